package delegates;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the adapter-delegates library: creates and binds the rows of one view type.
 */
public abstract class ViewTypeDelegate {
    public abstract boolean isForViewType(Object item);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, Object item);
}

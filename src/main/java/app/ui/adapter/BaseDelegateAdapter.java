/*
 * RecyclerView list adapter that routes each item to a view-type delegate. The delegate manager
 * maps an item to an integer type. The same integer then selects the delegate that creates the
 * view holder, and the one that binds it.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;

import delegates.ViewTypeDelegates;

import e.d.a.a.a.b_2;

import h.k.b.i;

public abstract class BaseDelegateAdapter extends ListAdapter<b_2, RecyclerView.ViewHolder> {
    public final ViewTypeDelegates delegateManager;

    public BaseDelegateAdapter() {
        super(new e.d.a.a.a.a_2());
        this.delegateManager = new ViewTypeDelegates();
    }

    /** gets delegate's ID */
    @Override
    public int getItemViewType(int position) {
        Object obj = getItem(position);
        i.c(obj, "this.getItem(position)");
        return this.delegateManager.getItemViewType(obj);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        i.d(holder, "holder");
        ViewTypeDelegates manager = this.delegateManager;
        Object obj = getItem(position);

        // The type is computed again from the item, not read from the holder, so the item must map
        // to the same type as when its holder was created.
        int type = manager.getItemViewType(obj);
        manager.delegates.get(type).onBindViewHolder(holder, obj);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        i.d(viewGroup, "parent");
        // Inflating with the parent's context keeps the parent's theme.
        RecyclerView.ViewHolder holder = this.delegateManager.delegates.get(viewType).onCreateViewHolder(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        i.c(holder, "mManager.onCreateViewHolder(parent, viewType)");
        return holder;
    }
}

package e.d.a.a.a;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Stand-in under a shrunk name for the delegate adapter's diff callback: items are compared by
 * equality.
 */
public final class a_2 extends DiffUtil.ItemCallback<b_2> {
    @Override
    public boolean areItemsTheSame(b_2 oldItem, b_2 newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(b_2 oldItem, b_2 newItem) {
        return oldItem.equals(newItem);
    }
}

package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import d.q.b.v;

import e.d.a.a.a.b_2;

import h.k.b.i;

/**
 * Each item's view type is its delegate key from delegateManager. Creating and binding a holder
 * look up that same key, so an item is created and bound by the same delegate.
 */
public abstract class BaseDelegateAdapter extends v<b_2, RecyclerView.a0> {
    public final e.d.a.a.b.a_2 delegateManager;

    public BaseDelegateAdapter() {
        super(new e.d.a.a.a.a_2());
        this.delegateManager = new e.d.a.a.b.a_2();
    }

    /** gets delegate's ID */
    @Override
    public int c(int position) {
        Object obj = c.g.get(position);
        i.c(obj, "this.getItem(position)");
        return this.delegateManager.a(obj);
    }

    @Override
    public void d(RecyclerView.a0 holder, int position) {
        i.d(holder, "holder");
        e.d.a.a.b.a_2 manager = this.delegateManager;
        Object obj = c.g.get(position);

        int type = manager.a(obj);
        manager.a.get(type).b(holder, obj);
    }

    @Override
    public RecyclerView.a0 e(ViewGroup viewGroup, int viewType) {
        i.d(viewGroup, "parent");
        RecyclerView.a0 holder = this.delegateManager.a.get(viewType).c(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        i.c(holder, "mManager.onCreateViewHolder(parent, viewType)");
        return holder;
    }
}

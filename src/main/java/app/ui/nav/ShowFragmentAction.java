package app.ui.nav;

import com.zalvira.chimetime.ui.common.navigation.fragment.FragNavDelegate;

import d.l.b.c0;
import d.l.b.m;

import h.g_2;
import h.k.a.a_2;
import h.k.b.i;
import h.k.b.j;

// show fragment in the delegate's container
public final class ShowFragmentAction extends j implements a_2<g_2> {
    public final FragNavDelegate delegate;
    public final m fragment;

    public ShowFragmentAction(FragNavDelegate delegate, m fragment) {
        super(0);
        this.delegate = delegate;
        this.fragment = fragment;
    }

    /**
     * Needs the delegate to hold a fragment manager first; without one this never returns
     * normally. The transaction targets the delegate's containerId.
     */
    @Override
    public g_2 b() {
        c0 fragmentManager = this.delegate.fragmentManager;
        if (fragmentManager != null) {
            d.l.b.a_2 transaction = new d.l.b.a_2(fragmentManager);
            transaction.e(this.delegate.containerId, this.fragment);
            transaction.c();
            return g_2.a;
        }
        i.f("fragmentManager");
        throw null;
    }
}

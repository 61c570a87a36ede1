package app.ui.nav;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvira.chimetime.ui.common.navigation.fragment.FragNavDelegate;

import app.ui.callback.DelayedActionGuard;

import d.l.b.c0;
import d.l.b.m;
import d.l.b.p;
import d.o.l;
import d.o.s;

import h.k.b.i;

/**
 * Every controller call is forwarded to navDelegate, so this fragment keeps no navigation state of
 * its own.
 */
public final class HostFragment extends m implements NavigableHost {
    // all navigation calls are forwarded to this delegate
    public final FragNavDelegate navDelegate = new FragNavDelegate();

    @Override
    public void Y(Bundle bundle) {
        super.Y(bundle);
        s lifecycle = this.c0_2;
        i.c(lifecycle, "lifecycle");

        // Uses the child fragment manager so screens shown here stay nested in this fragment
        // rather than in the activity's manager.
        c0 child_manager = this.p();
        i.c(child_manager, "childFragmentManager");

        // The tab listener and guard come from the activity only when it implements those
        // interfaces; otherwise null is passed. No fragment factory is given.
        p activity = this.m();
        FragNavController.TabListener tabListener = activity instanceof FragNavController.TabListener
                ? (FragNavController.TabListener) activity : null;
        p guardActivity = this.m();
        e.b.b.c.a_2.g(
                this,
                lifecycle,
                child_manager,
                com.zalvira.chimetime.R.id.content_root,
                /* frag_factory = */
                null,
                tabListener,
                /* guardInvoker = */
                guardActivity instanceof DelayedActionGuard ? (DelayedActionGuard) guardActivity : null,
                8,
                null
        );
    }

    @Override
    public void addFragment(m fragment) {
        i.d(fragment, "fragment");
        navDelegate.addFragment(fragment);
    }

    /*********************************
     * Lifecycle:
     *******************************/
    @Override
    public View b0(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                  Bundle bundle) {
        // The parent only supplies layout params; false leaves attaching the returned view to the
        // caller.
        i.d(layoutInflater, "inflater");
        return layoutInflater.inflate(com.zalvira.chimetime.R.layout.fragment_host, viewGroup, false);
    }

    @Override
    public void init(l lifecycle, c0 fragmentManager,
            int containerId,
            FragmentFactory frag_factory,
            TabListener tab_listener,
            DelayedActionGuard guardInvoker) {
        // Only the lifecycle and fragment manager are required. The factory, tab listener and
        // guard go to the delegate as given, possibly null.
        i.d(lifecycle, "lifecycle");
        i.d(fragmentManager, "fragmentManager");
        navDelegate.init(lifecycle, fragmentManager, containerId, frag_factory, tab_listener, guardInvoker);
    }

    @Override
    public void previous() {
        this.navDelegate.previous();
    }

    /*********************************
     * Controller methods:
     *******************************/
    @Override
    public boolean handleBackPress() {
        return navDelegate.handleBackPress();
    }

    @Override
    public void removeFragment(m fragment) {
        i.d(fragment, "fragment");
        navDelegate.removeFragment(fragment);
    }

    @Override
    public void resetStack() {
        navDelegate.resetStack();
    }
}

/*
 * Fragment that hosts nested navigation in its own child fragment manager and forwards every
 * navigation call to one FragNavDelegate. onCreate calls init with this fragment's lifecycle, its
 * child fragment manager, the content_root container and no fragment factory. It also passes the
 * activity as tab listener and as guard when the activity implements those interfaces. Navigation
 * that needs the fragment manager must come after init, since ShowFragmentAction throws when the
 * delegate has no fragment manager.
 */
package app.ui.nav;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvira.chimetime.ui.common.navigation.fragment.FragNavDelegate;

import app.ui.callback.DelayedActionGuard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import h.k.b.i;

public final class HostFragment extends Fragment implements NavigableHost {
    // all navigation calls are forwarded to this delegate
    public final FragNavDelegate navDelegate = new FragNavDelegate();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Lifecycle lifecycle = getLifecycle();
        i.c(lifecycle, "lifecycle");

        // The child manager ties the navigated fragments to this host, so they are saved, restored
        // and destroyed with it and not with the activity.
        FragmentManager child_manager = getChildFragmentManager();
        i.c(child_manager, "childFragmentManager");

        FragmentActivity activity = getActivity();
        // Both interfaces are optional: an activity that does not implement one yields null, and
        // the delegate is initialised without that callback.
        FragNavController.TabListener tabListener = activity instanceof FragNavController.TabListener
                ? (FragNavController.TabListener) activity : null;
        FragmentActivity guardActivity = getActivity();
        init(
                lifecycle,
                child_manager,
                com.zalvira.chimetime.R.id.content_root,
                /* frag_factory = */
                null,
                tabListener,
                /* guardInvoker = */
                guardActivity instanceof DelayedActionGuard ? (DelayedActionGuard) guardActivity : null
        );
    }

    @Override
    public void addFragment(Fragment fragment) {
        i.d(fragment, "fragment");
        navDelegate.addFragment(fragment);
    }

    /*********************************
     * Lifecycle:
     *******************************/
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                  Bundle bundle) {
        i.d(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(com.zalvira.chimetime.R.layout.fragment_host, viewGroup, false);
    }

    @Override
    public void init(Lifecycle lifecycle, FragmentManager fragmentManager,
            int containerId,
            FragmentFactory frag_factory,
            TabListener tab_listener,
            DelayedActionGuard guardInvoker) {
        i.d(lifecycle, "lifecycle");
        i.d(fragmentManager, "fragmentManager");
        // Only the delegate keeps these values; the delegate is this fragment's only field.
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
        // Returns the delegate's answer, which is true when it consumed the back press.
        return navDelegate.handleBackPress();
    }

    @Override
    public void removeFragment(Fragment fragment) {
        i.d(fragment, "fragment");
        navDelegate.removeFragment(fragment);
    }

    @Override
    public void resetStack() {
        navDelegate.resetStack();
    }
}

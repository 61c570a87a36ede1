/*
 * Extends FragNavController with an init step that gives the host its lifecycle, fragment manager,
 * container id, optional fragment factory, tab listener and action guard.
 */
package app.ui.nav;

import app.ui.callback.DelayedActionGuard;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public interface NavigableHost extends FragNavController {

    void init(
        Lifecycle lifecycle,
        FragmentManager fragmentManager,
        int containerId,
        FragNavController.FragmentFactory frag_factory,
        FragNavController.TabListener callback,
        DelayedActionGuard guardInvoker);
}

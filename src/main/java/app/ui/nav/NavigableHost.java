package app.ui.nav;

import app.ui.callback.DelayedActionGuard;

import d.l.b.c0;
import d.o.l;

public interface NavigableHost extends FragNavController {

    /**
     * The listener and guard may be null; HostFragment passes null when its activity implements
     * neither.
     */
    void init(
        l lifecycle,
        c0 fragmentManager,
        int containerId,
        FragNavController.FragmentFactory frag_factory,
        FragNavController.TabListener callback,
        DelayedActionGuard guardInvoker);
}

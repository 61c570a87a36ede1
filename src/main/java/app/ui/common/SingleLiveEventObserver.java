package app.ui.common;

import d.o.b0;

/**
 * Wraps the observer with pending delivery tracking.
 * */
public final class SingleLiveEventObserver implements b0 {

    public SingleLiveEventObserver(SingleLiveEvent owner, b0 observer) {
        this.owner = owner;
        this.observer = observer;
    }

    /**
     * @see SingleLiveEvent
     * */
    public final SingleLiveEvent owner;

    /**
     * The callback.
     * */
    public final b0 observer;

    @Override
    public final void a(Object t) {
        // Atomic test-and-clear: only the first callback after a new value reaches the wrapped
        // observer, and replays find the flag already cleared.
        if (owner.pendingDelivery.compareAndSet(true, false)) {
            observer.a(t);
        }
    }
}

/*
 * Forwards a change to the wrapped observer only when the owning SingleLiveEvent has a pending
 * value.
 */
package app.ui.common;

import androidx.lifecycle.Observer;

/**
 * Wraps the observer with pending delivery tracking.
 * */
public final class SingleLiveEventObserver implements Observer {

    public SingleLiveEventObserver(SingleLiveEvent owner, Observer observer) {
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
    public final Observer observer;

    @Override
    public final void onChanged(Object t) {
        // compareAndSet clears the shared flag atomically, so only one wrapper delivers each
        // setValue, and redeliveries after re-subscription are dropped.
        if (owner.pendingDelivery.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }
}

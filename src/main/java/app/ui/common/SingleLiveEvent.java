package app.ui.common;

import android.util.Log;

import d.o.a0;
import d.o.b0;
import d.o.r;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData class that delivers each set value only once.
 *
 * This avoids a common problem with events: on configuration change (like rotation)
 * an update can be emitted if the observer is active. This LiveData only calls the observer
 * after an explicit call to setValue().
 *
 * Note that only one observer is going to be notified of changes.
 */
public final class SingleLiveEvent<T> extends a0<T> {
    /**
     * Track the calls to propagate them to only one observer
     * */
    public final AtomicBoolean pendingDelivery = new AtomicBoolean(false);

    /**
     * Notify only one subscriber
     * */
    @Override
    public void e(r owner, b0<? super T> observer) {
        // This only warns. Registration still proceeds, but all wrapped observers share one
        // pending flag, and whichever sees the value first clears it.
        if (d()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Wrap the observer to deliver each value only once
        super.e(owner, new SingleLiveEventObserver(this, observer));
    }

    @Override
    public void j(T t) {
        // Raised before dispatch so that a wrapper lets this value through. Each call arms one
        // delivery, independent of earlier values.
        pendingDelivery.set(true);
        super.j(t);
    }
}

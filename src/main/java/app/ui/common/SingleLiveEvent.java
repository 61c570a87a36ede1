package app.ui.common;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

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
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * Track the calls to propagate them to only one observer
     * */
    public final AtomicBoolean pendingDelivery = new AtomicBoolean(false);

    /**
     * Notify only one subscriber
     * */
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // This only warns. Registration still proceeds, but all wrapped observers share one
        // pending flag, and whichever sees the value first clears it.
        if (hasObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Wrap the observer to deliver each value only once
        super.observe(owner, new SingleLiveEventObserver(this, observer));
    }

    @Override
    public void setValue(T t) {
        // Raised before dispatch so that a wrapper lets this value through. Each call arms one
        // delivery, independent of earlier values.
        pendingDelivery.set(true);
        super.setValue(t);
    }
}

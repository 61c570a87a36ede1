/*
 * Deferred action that, when invoked, puts a fragment into the FragNavDelegate's container and
 * replaces whatever fragment was there.
 */
package app.ui.nav;

import com.zalvira.chimetime.ui.common.navigation.fragment.FragNavDelegate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import h.k.b.i;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// show fragment in the delegate's container
public final class ShowFragmentAction extends Lambda<Unit> implements Function0<Unit> {
    public final FragNavDelegate delegate;
    public final Fragment fragment;

    public ShowFragmentAction(FragNavDelegate delegate, Fragment fragment) {
        // Arity 0, matching Function0.
        super(0);
        this.delegate = delegate;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // The fields are read when invoke runs, so the delegate may be initialised after this
        // action is created, as long as that happens before the action runs.
        FragmentManager fragmentManager = this.delegate.fragmentManager;
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(this.delegate.containerId, this.fragment);
            // commit schedules the transaction, so the new fragment is not yet in place when
            // invoke returns.
            transaction.commit();
            return Unit.INSTANCE;
        }
        i.f("fragmentManager");
        // Without a fragment manager the action ends by throwing null, which raises
        // NullPointerException.
        throw null;
    }
}

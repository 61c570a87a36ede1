package app.ui.base;

import android.content.Context;
import android.util.Log;

import d.l.b.m;
import d.l.b.p;

/**
 * A base fragment supporting member injection from the nearest injector in the parent tree.
 * */
public abstract class InjectableFragment extends m implements f.a.c_2 {

    public f.a.b_2<Object> androidInjector;

    /**
     * Injection completes before super.V(context) runs, so fields are set before the superclass
     * continues attaching.
     */
    @Override
    public void V(Context context) {
        m fragment = this;
        Object object;

        // Find the closest parent fragment, activity or application holding an injector
        do {
            // Each pass follows J one level up. When the chain ends, the value of m() is tried,
            // then its application; if none owns an injector, this throws.
            fragment = fragment.J;
            object = fragment;
            if (object == null) {
                p activity = m();
                object = activity;

                if (!(object instanceof f.a.c_2)) {
                    if (!(activity.getApplication() instanceof f.a.c_2)) {
                        throw new IllegalArgumentException(String.format("No injector was found for %s", getClass().getCanonicalName()));
                    } else {
                        object = activity.getApplication();
                    }
                }

                break;
            }

        } while (!(object instanceof f.a.c_2));

        f.a.c_2 injectorOwner = (f.a.c_2) object;
        // Level 3 is Log.DEBUG, so this message is only formatted when debug logging is enabled
        // for the tag.
        if (Log.isLoggable("dagger.android.support", 3)) {
            Log.d("dagger.android.support", String.format("An injector for %s was found in %s", getClass().getCanonicalName(), injectorOwner.getClass().getCanonicalName()));
        }

        f.a.a_2<Object> injector = injectorOwner.e();
        e.b.b.c.a_2.q(injector, "%s.androidInjector() returned null", injectorOwner.getClass());
        injector.a(this);

        super.V(context);
    }

    @Override
    public f.a.a_2<Object> e() {
        return androidInjector;
    }
}

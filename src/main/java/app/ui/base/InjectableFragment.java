/*
 * Performs member injection for fragments. On attach, it searches upward for the nearest owner of
 * an injector, asks that owner for its injector and injects this fragment, and then continues the
 * normal attach. It also exposes its own injected DispatchingAndroidInjector, so child fragments
 * can find it during their own search.
 */
package app.ui.base;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.internal.Preconditions;

/**
 * A base fragment supporting member injection from the nearest injector in the parent tree.
 * */
public abstract class InjectableFragment extends Fragment implements HasAndroidInjector {

    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onAttach(Context context) {
        Fragment fragment = this;
        Object object;

        // Find the closest parent fragment, activity or application holding an injector
        do {
            // Climbs one level on each pass; the loop stops at the first ancestor fragment that
            // implements HasAndroidInjector.
            fragment = fragment.getParentFragment();
            object = fragment;
            // No ancestor fragment qualifies, so the search tries the host activity, then its
            // application, and fails with IllegalArgumentException if neither owns an injector.
            if (object == null) {
                FragmentActivity activity = getActivity();
                object = activity;

                if (!(object instanceof HasAndroidInjector)) {
                    if (!(activity.getApplication() instanceof HasAndroidInjector)) {
                        throw new IllegalArgumentException(String.format("No injector was found for %s", getClass().getCanonicalName()));
                    } else {
                        object = activity.getApplication();
                    }
                }

                break;
            }

        } while (!(object instanceof HasAndroidInjector));

        HasAndroidInjector injectorOwner = (HasAndroidInjector) object;
        if (Log.isLoggable("dagger.android.support", 3)) {
            Log.d("dagger.android.support", String.format("An injector for %s was found in %s", getClass().getCanonicalName(), injectorOwner.getClass().getCanonicalName()));
        }

        AndroidInjector<Object> injector = injectorOwner.androidInjector();
        Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", injectorOwner.getClass());
        // Injection happens before super.onAttach, so injected fields are already set when the
        // base fragment's attach logic runs.
        injector.inject(this);

        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}

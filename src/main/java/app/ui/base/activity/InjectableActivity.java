/*
 * Injects each activity from the application's injector when it is created, and exposes its own
 * injected DispatchingAndroidInjector. InjectableFragment reaches that injector through
 * getActivity() when no parent fragment holds one.
 */
package app.ui.base.activity;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.internal.Preconditions;

/**
 * A base activity supporting member injection from the component tree.
 *
 * See InjectableFragment for the implementation example.
 * */
public abstract class InjectableActivity extends AppCompatActivity implements HasAndroidInjector {

    /**
     * The backing injector object.
     * */
    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Application application = getApplication();
        if (application instanceof HasAndroidInjector) {
            HasAndroidInjector injectorOwner = (HasAndroidInjector) application;
            AndroidInjector<Object> injector = injectorOwner.androidInjector();
            Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", injectorOwner.getClass());
            // Injection runs before super.onCreate, so injected members are ready for any
            // fragments created or restored during the base onCreate.
            injector.inject(this);

            super.onCreate(savedInstanceState);
        } else {
            // The application must implement HasAndroidInjector; otherwise creation stops here
            // with a RuntimeException that names both classes.
            throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
        }
    }
}

package app.ui.base.activity;

import android.app.Application;
import android.os.Bundle;

import d.b.c.j;

/**
 * A base activity supporting member injection from the component tree.
 *
 * See InjectableFragment for the implementation example.
 * */
public abstract class InjectableActivity extends j implements f.a.c_2 {

    /**
     * The backing injector object.
     * */
    public f.a.b_2<Object> androidInjector;

    @Override
    public f.a.a_2<Object> e() {
        return androidInjector;
    }

    /**
     * Members are injected before super.onCreate, so they are already set for anything the
     * superclass triggers during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Application application = getApplication();
        if (application instanceof f.a.c_2) {
            f.a.c_2 injectorOwner = (f.a.c_2) application;
            f.a.a_2<Object> injector = injectorOwner.e();
            e.b.b.c.a_2.q(injector, "%s.androidInjector() returned null", injectorOwner.getClass());
            injector.a(this);

            super.onCreate(savedInstanceState);
        } else {
            // The application must own an injector. Otherwise the activity fails at creation
            // instead of running with uninjected fields.
            throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), f.a.c_2.class.getCanonicalName()));
        }
    }
}

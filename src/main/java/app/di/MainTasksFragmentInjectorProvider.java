/*
 * Hands out a new TasksFragmentInjectorFactory bound to the given MainActivityInjector on every
 * get, keyed there by TasksFragment.class.
 */
package app.di;

import javax.inject.Provider;

public class MainTasksFragmentInjectorProvider implements Provider {
    public final AppComponent.MainActivityInjector injector;

    @Override
    public Object get() {
        return injector.new TasksFragmentInjectorFactory(null);
    }

    public MainTasksFragmentInjectorProvider(AppComponent.MainActivityInjector injector) {
        this.injector = injector;
    }
}

/*
 * Hands out a new TasksFragmentInjectorFactory, bound to the given bottom navigation injector, on
 * every get. That injector stores this provider under TasksFragment.class.
 */
package app.di;

import javax.inject.Provider;

public class BottomNavTasksFragmentInjectorProvider implements Provider {
    public final AppComponent.BottomNavigationActivityInjector injector;

    @Override
    public Object get() {
        return injector.new TasksFragmentInjectorFactory(null);
    }

    public BottomNavTasksFragmentInjectorProvider(AppComponent.BottomNavigationActivityInjector injector) {
        this.injector = injector;
    }
}

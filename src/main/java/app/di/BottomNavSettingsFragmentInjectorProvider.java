/*
 * Hands out a new TaskDetailsFragmentInjectorFactory, bound to the given bottom navigation
 * injector, on every get. That injector stores this provider under TaskDetailsFragment.class.
 */
package app.di;

import javax.inject.Provider;

public class BottomNavSettingsFragmentInjectorProvider implements Provider {
    public final AppComponent.BottomNavigationActivityInjector injector;

    @Override
    public Object get() {
        return injector.new TaskDetailsFragmentInjectorFactory(null);
    }

    public BottomNavSettingsFragmentInjectorProvider(AppComponent.BottomNavigationActivityInjector injector) {
        this.injector = injector;
    }
}

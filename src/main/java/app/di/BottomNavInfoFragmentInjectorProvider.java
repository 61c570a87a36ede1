/*
 * Hands out a new SettingsFragmentInjectorFactory, bound to the given bottom navigation injector,
 * on every get. That injector stores this provider under SettingsFragment.class.
 */
package app.di;

import javax.inject.Provider;

public class BottomNavInfoFragmentInjectorProvider implements Provider {
    public final AppComponent.BottomNavigationActivityInjector injector;

    @Override
    public Object get() {
        return injector.new SettingsFragmentInjectorFactory(null);
    }

    public BottomNavInfoFragmentInjectorProvider(AppComponent.BottomNavigationActivityInjector injector) {
        this.injector = injector;
    }
}

/*
 * Hands out a new SettingsFragmentInjectorFactory bound to the given MainActivityInjector on every
 * get, keyed there by SettingsFragment.class.
 */
package app.di;

import javax.inject.Provider;

public class MainInfoFragmentInjectorProvider implements Provider {
    public final AppComponent.MainActivityInjector injector;

    @Override
    public Object get() {
        return injector.new SettingsFragmentInjectorFactory(null);
    }

    public MainInfoFragmentInjectorProvider(AppComponent.MainActivityInjector injector) {
        this.injector = injector;
    }
}

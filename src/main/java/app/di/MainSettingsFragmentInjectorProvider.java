/*
 * Hands out a new TaskDetailsFragmentInjectorFactory bound to the given MainActivityInjector on
 * every get, keyed there by TaskDetailsFragment.class.
 */
package app.di;

import javax.inject.Provider;

public class MainSettingsFragmentInjectorProvider implements Provider {
    public final AppComponent.MainActivityInjector injector;

    @Override
    public Object get() {
        return injector.new TaskDetailsFragmentInjectorFactory(null);
    }

    public MainSettingsFragmentInjectorProvider(AppComponent.MainActivityInjector injector) {
        this.injector = injector;
    }
}

/*
 * Returns a new MainActivityInjectorFactory for its component on every get; the component keys it
 * by MainActivity.class.
 */
package app.di;

import javax.inject.Provider;

public class MainActivityInjectorProvider implements Provider {
    public final AppComponent component;

    @Override
    public Object get() {
        return component.new MainActivityInjectorFactory(null);
    }

    public MainActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }
}

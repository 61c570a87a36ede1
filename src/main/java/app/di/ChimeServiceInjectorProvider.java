/*
 * Returns a new ChimeServiceInjectorFactory for its component on every get; the component keys it
 * by ChimeService.class.
 */
package app.di;

import javax.inject.Provider;

public class ChimeServiceInjectorProvider implements Provider {
    public final AppComponent component;

    @Override
    public Object get() {
        return component.new ChimeServiceInjectorFactory(null);
    }

    public ChimeServiceInjectorProvider(AppComponent component) {
        this.component = component;
    }
}

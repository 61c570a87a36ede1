/*
 * Returns a new BottomNavigationActivityInjectorFactory for its component on every get; the
 * component keys it by BottomNavigationActivity.class.
 */
package app.di;

import javax.inject.Provider;

public class BottomNavigationInjectorProvider implements Provider {
    public final AppComponent component;

    @Override
    public Object get() {
        return component.new BottomNavigationActivityInjectorFactory(null);
    }

    public BottomNavigationInjectorProvider(AppComponent component) {
        this.component = component;
    }
}

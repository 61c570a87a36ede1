/*
 * Supplies the application object as the Context. get reads the App provider, requires a non-null
 * module and returns the App unchanged. AppComponent caches this provider, so every Context
 * consumer shares it.
 */
package app.di;

import com.zalvira.chimetime.App;

import java.util.Objects;

import javax.inject.Provider;

public final class AppProviderFactory implements Provider {
    public final AppModule module;
    public final Provider<App> appProvider;

    @Override
    public Object get() {
        AppModule module = this.module;
        App app = appProvider.get();
        Objects.requireNonNull(module);
        h.k.b.i.d(app, "context");
        return app;
    }

    public AppProviderFactory(AppModule module, Provider<App> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }
}

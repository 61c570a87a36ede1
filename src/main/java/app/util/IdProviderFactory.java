package app.util;

import javax.inject.Provider;

/**
 * Holds no state and returns a new IdProvider on every get().
 */
public final class IdProviderFactory implements Provider {
    @Override
    public Object get() {
        return new IdProvider();
    }

    public static final class InstanceHolder {
        public static final IdProviderFactory INSTANCE = new IdProviderFactory();
    }
}

/*
 * Dagger factory in which every get() or create() call builds a new ProvidedService, while the
 * factory itself is a single instance held in a nested holder class.
 */
package o;

import app.ProvidedService;
import dagger.internal.Factory;

public final class ProvidedServiceFactory implements Factory {
    @Override
    public final Object get() {
        return create();
    }

    public static ProvidedService create() {
        return createBuffer();
    }

    public static ProvidedServiceFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static ProvidedService createBuffer() {
        return new ProvidedService();
    }

    /**
     * The holder class is initialised on the first getInstance call, so the instance is created
     * lazily and only once.
     */
    static final class SingletonHolder {
        private static final ProvidedServiceFactory INSTANCE = new ProvidedServiceFactory();
    }
}

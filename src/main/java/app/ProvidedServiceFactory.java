/*
 * Hands out a new ProvidedService on every get() or newInstance() call, while create() always
 * returns the one factory object held in the nested holder class.
 */
package app;

public final class ProvidedServiceFactory implements dagger.internal.Factory {

    public static ProvidedService provideInstance() {
        return newInstance();
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public static ProvidedServiceFactory create() {
        return InstanceHolder.instance();
    }

    public static ProvidedService newInstance() {
        return new ProvidedService();
    }

    static final class InstanceHolder {
        private static final ProvidedServiceFactory INSTANCE = new ProvidedServiceFactory();

        static ProvidedServiceFactory instance() {
            return INSTANCE;
        }
    }
}

/*
 * Wraps Info, Node and Callback providers so that get, through provide, pulls one value from each
 * and hands them to the static combine, which calls the Service constructor; of is a static
 * shortcut for the constructor.
 */
package app;

import javax.inject.Provider;

// Builds Service instances from the injected providers.
public final class ServiceFactory implements dagger.internal.Factory {
    private final Provider<Info> infoProvider;
    private final Provider<Node> nodeProvider;
    private final Provider<Callback> callbackProvider;

    @Override
    public Object get() {
        return provide();
    }

    public ServiceFactory(Provider<Info> provider, Provider<Node> provider2, Provider<Callback> provider3) {
        infoProvider = provider;
        nodeProvider = provider2;
        callbackProvider = provider3;
    }

    public Service provide() {
        // The providers are queried on every call, in argument order.
        return ServiceFactory.combine(infoProvider.get(), nodeProvider.get(), callbackProvider.get());
    }

    public static ServiceFactory of(Provider<Info> provider, Provider<Node> provider2, Provider<Callback> provider3) {
        return new ServiceFactory(provider, provider2, provider3);
    }

    public static Service combine(Info info, Node node, Callback callback) {
        return new Service(info, node, callback);
    }
}

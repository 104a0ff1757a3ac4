/*
 * Dagger factory that builds the network component from a NetworkModule plus a dependency taken
 * from a Provider. get and provideComponent pass both to the static provideFor, which calls the
 * module and rejects a null component through Preconditions.checkNotNull.
 */
package o;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

public final class NetworkModuleFactory implements dagger.internal.Factory {
    private final NetworkModule module;
    private final Provider<NetworkDependency> provider;

    public NetworkModuleFactory(NetworkModule networkModule, Provider<NetworkDependency> provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideComponent();
    }

    public NetworkComponent provideComponent() {
        // provider.get() runs on every call, so whether the same dependency comes back depends on
        // that provider's scope.
        return provideFor(this.module, this.provider.get());
    }

    public static NetworkModuleFactory create(NetworkModule networkModule, Provider<NetworkDependency> provider) {
        return new NetworkModuleFactory(networkModule, provider);
    }

    public static NetworkComponent provideFor(NetworkModule networkModule, NetworkDependency dependency) {
        return dagger.internal.Preconditions.checkNotNull(networkModule.provideNetworkComponent(dependency));
    }
}

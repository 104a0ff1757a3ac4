/*
 * A Dagger factory over NetworkModule: the component calls get whenever it needs a NetworkConfig,
 * and create builds the factory.
 */
package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;
import common.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The core component's network config, from the network module on each get.
 */
public final class CoreNetworkFactory implements Factory<NetworkConfig> {
    private final NetworkModule module;

    public CoreNetworkFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public NetworkConfig get() {
        // Asks the module anew on each call, so any reuse is up to the module, and a null config
        // throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideNetworkConfig());
    }

    public static CoreNetworkFactory create(NetworkModule module) {
        return new CoreNetworkFactory(module);
    }
}

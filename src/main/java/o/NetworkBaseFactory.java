package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The core component's HTTP client (base address and timeout from the config), from the network module on each get.
 */
public final class NetworkBaseFactory implements Factory<ApiClient> {
    private final NetworkModule module;

    public NetworkBaseFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public ApiClient get() {
        return Preconditions.checkNotNullFromProvides(module.provideNetworkClient());
    }

    public static NetworkBaseFactory create(NetworkModule module) {
        return new NetworkBaseFactory(module);
    }
}

package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.network.IApi;

import common.RetryNetworkApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The core component's API: the endpoints with the config's retries; the endpoints are asked for
 * only when the module needs them.
 */
public final class ApiFactory implements Factory<RetryNetworkApi> {
    private final NetworkModule module;
    private final Provider<IApi> api;

    public ApiFactory(NetworkModule module, Provider<IApi> api) {
        this.module = module;
        this.api = api;
    }

    @Override
    public RetryNetworkApi get() {
        return Preconditions.checkNotNullFromProvides(module.provideRetryNetworkApi(DoubleCheck.lazy(api)));
    }

    public static ApiFactory create(NetworkModule module, Provider<IApi> api) {
        return new ApiFactory(module, api);
    }
}

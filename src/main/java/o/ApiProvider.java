/*
 * Dagger factory for IApi. get returns getApi, which passes the NetworkModule a Lazy over the
 * Retrofit provider, and provideApi uses checkNotNullFromProvides to reject a null result from the
 * module.
 */
package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.network.IApi;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import retrofit2.Retrofit;

public final class ApiProvider implements Factory {
    private final NetworkModule module;
    private final Provider<Retrofit> provider;

    @Override
    public Object get() {
        return getApi();
    }

    public ApiProvider(NetworkModule networkModule, Provider<Retrofit> provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public IApi getApi() {
        // DoubleCheck.lazy defers building Retrofit until the module calls get; each getApi call
        // creates a new Lazy.
        return provideApi(module, DoubleCheck.lazy(provider));
    }

    public static ApiProvider create(NetworkModule networkModule, Provider<Retrofit> provider) {
        return new ApiProvider(networkModule, provider);
    }

    public static IApi provideApi(NetworkModule networkModule, Lazy<Retrofit> lazy) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideApi(lazy));
    }
}

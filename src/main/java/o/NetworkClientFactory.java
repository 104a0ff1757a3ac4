package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The core component's Retrofit over the HTTP client; the client is asked for only when the
 * module needs it.
 */
public final class NetworkClientFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<ApiClient> client;

    public NetworkClientFactory(NetworkModule module, Provider<ApiClient> client) {
        this.module = module;
        this.client = client;
    }

    @Override
    public Retrofit get() {
        return Preconditions.checkNotNullFromProvides(module.provideRetrofit(DoubleCheck.lazy(client)));
    }

    public static NetworkClientFactory create(NetworkModule module, Provider<ApiClient> client) {
        return new NetworkClientFactory(module, client);
    }
}

/*
 * Dagger module that builds the networking chain from a NetworkConfig and a Context. ApiClient is
 * constructed from the config's base URL and timeout. The OkHttpClient and Retrofit bindings are
 * read off an ApiClient, IApi is created from Retrofit, and RetryNetworkApi wraps IApi with the
 * retry and logging settings. Upstream dependencies arrive as Lazy, so none is built until a
 * provider calls get().
 */
package com.dream.sports.pluggermodule.base.di;

import android.content.Context;

import com.dream.sports.pluggermodule.network.IApi;
import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy;

import dagger.Lazy;

import kotlin.jvm.internal.Intrinsics;
import o.ApiClient;
import dagger.Provides;
import common.RetryNetworkApi;
import common.NetworkConfig;
import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

public final class NetworkModule {
    private final NetworkConfig config;
    private final Context context;

    public NetworkModule(NetworkConfig config, Context context) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(context, "context");
        this.config = config;
        this.context = context;
    }

    @Provides
    public ApiClient provideNetworkClient() {
        return new ApiClient(context, config.getConfig().getBaseUrl(), config.getConfig().getTimeoutConfig().getTimeout());
    }

    @Provides
    public NetworkConfig provideNetworkConfig() {
        return config;
    }

    @Provides
    public OkHttpClient provideOkHttpClient(Lazy<ApiClient> networkClient) {
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        return networkClient.get().getOkHttpClient();
    }

    @Provides
    public Retrofit provideRetrofit(Lazy<ApiClient> networkClient) {
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        return networkClient.get().getRetrofit();
    }

    @Provides 
    public IApi provideApi(Lazy<Retrofit> retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit's create returns a proxy implementing IApi; the non-null check and cast hand it
        // back typed.
        Object create = retrofit.get().create(IApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.get().create(IApi::class.java)");
        return (IApi) create;
    }

    @Provides 
    public RetryNetworkApi provideRetryNetworkApi(Lazy<IApi> httpInterface) {
        Intrinsics.checkNotNullParameter(httpInterface, "httpInterface");
        IApi iApi = httpInterface.get();
        boolean isLoggingEnabled = config.getConfig().isDebug();
        int retryCount = config.getConfig().getRetryConfig().getRetryCount();
        NetworkRetrialPolicy retrialPolicy = config.getConfig().getRetryConfig().getPolicyConfig().getPolicy();
        Intrinsics.checkNotNullExpressionValue(iApi, "get()");
        // The constructor takes the retrial policy before the retry count, the reverse of the
        // order they are read above, followed by the retry delay, the config's plugins and the
        // retry status codes.
        return new RetryNetworkApi(iApi, isLoggingEnabled, retrialPolicy, retryCount, config.getConfig().getRetryConfig().getPolicyConfig().getRetryDelay(), config.getPlugins(), config.getConfig().getRetryConfig().getRetryStatusCodes());
    }
}

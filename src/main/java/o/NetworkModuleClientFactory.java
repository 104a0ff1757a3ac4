/*
 * Acts as a Dagger factory for a NetworkClient. get delegates to provide, which pulls a Context
 * from the injected provider on every call and asks the module's provideClient for a client.
 * checkNotNullFromProvides throws on a null result instead of returning it.
 */
package o;

import android.content.Context;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

public final class NetworkModuleClientFactory implements dagger.internal.Factory {
  private final NetworkModule networkModule;

  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    return provide();
  }

  public NetworkModuleClientFactory(NetworkModule networkModule, Provider<Context> contextProvider) {
    this.networkModule = networkModule;
    this.contextProvider = contextProvider;
  }

  public NetworkClient provide() {
    return provide(networkModule, contextProvider.get());
  }

  public static NetworkModuleClientFactory create(NetworkModule networkModule,
      Provider<Context> contextProvider) {
    return new NetworkModuleClientFactory(networkModule, contextProvider);
  }

  public static NetworkClient provide(NetworkModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideClient(context));
  }
}

/*
 * Dagger-style factory that builds a NetworkService by calling the module's provideNetworkService.
 * It passes values pulled from three providers: settings, API config and environment. get() and
 * provideInstance() give the instance for injection, and the static create and provide serve
 * generated wiring.
 */
package o;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

public final class NetworkModuleProvideFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final Provider<NetworkSettings> attributesTypeProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<NetworkEnvironment> parcelProvider;

  public NetworkModuleProvideFactory(
      NetworkModule module,
      Provider<NetworkSettings> attributesTypeProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<NetworkEnvironment> parcelProvider) {
    this.module = module;
    this.attributesTypeProvider = attributesTypeProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.parcelProvider = parcelProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public NetworkService provideInstance() {
    // Each call pulls fresh values from all three providers and asks the module for a new service;
    // nothing is cached here.
    return provide(module, attributesTypeProvider.get(), apiConfigProvider.get(), parcelProvider.get());
  }

  public static NetworkModuleProvideFactory create(
      NetworkModule module,
      Provider<NetworkSettings> attributesTypeProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<NetworkEnvironment> parcelProvider) {
    return new NetworkModuleProvideFactory(
        module, attributesTypeProvider, apiConfigProvider, parcelProvider);
  }

  public static NetworkService provide(
      NetworkModule instance,
      NetworkSettings attributesType,
      ApiConfig apiConfig,
      NetworkEnvironment parcel) {
    // A null returned by the module is turned into an exception by Dagger's
    // checkNotNullFromProvides instead of being handed to the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNetworkService(
      attributesType, apiConfig, parcel));
  }
}

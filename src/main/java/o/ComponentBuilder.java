/*
 * Builder collects three parts, and the private constructor turns them into caching providers that
 * pass their dependencies on to each other as Lazy values. inject then gives each ServiceFactory
 * field its own Lazy over one of these providers. Asking a field for its service builds only the
 * providers that service reaches, in the order its factory methods call get(). inject may be
 * called on more than one factory, and those factories then share the cached instances, except for
 * the remote config service.
 */
package o;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IEventDataProvider;

import java.util.Collections;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import shared.CoreComponent;
import shared.Device;
import shared.EventService;

/**
 * ServiceFactory's service graph, written by hand in the form dagger generates for a component
 * (its annotation processor does not run in this build). The builder takes the core component and
 * the two modules; inject fills the factory's Lazy fields. Each service is made on its first get()
 * and then kept, one per graph, so building and injecting the graph makes no service and calls
 * out to no server.
 */
public final class ComponentBuilder {
    private final Provider<HttpClient> httpClientProvider;
    private final Provider<AppService> appServiceProvider;
    private final Provider<PlatformService> platformServiceProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<EventServices> eventServicesProvider;
    private final Provider<ExperimentServices> experimentServicesProvider;
    private final Provider<DeviceService> deviceServiceProvider;
    private final Provider<ChatService> chatServiceProvider;
    private final Provider<ExternalService> externalServiceProvider;
    private final Provider<GameConfigService> gameConfigServiceProvider;
    private final Provider<UrlPreviewService> urlPreviewServiceProvider;
    private final Provider<CallbackHandler> graphQLRepositoryProvider;
    private final Provider<GraphQLClient> graphQLClientProvider;
    private final Provider<ApiService> apiServiceProvider;

    private ComponentBuilder(CoreComponent coreComponent, NetworkModule networkModule, ServiceModule serviceModule) {
        // The core component keeps the one Device of the process, so it is not cached again here.
        Provider<Device> device = coreComponent::device;
        // Wrapped in DoubleCheck, so eventDataProvider runs at most once per graph.
        Provider<IEventDataProvider> eventData = DoubleCheck.provider(networkModule::eventDataProvider);
        // The network library's singletons; the application's start has initialised them.
        Provider<ModuleInitializer> infrastructure = () -> ModuleInitializerImpl.INSTANCE;
        // One network client per graph, shared by the REST client below and by graphQLClient.
        Provider<ApiConfig> networkClient = DoubleCheck.provider(() -> networkModule.networkClient(device.get(), infrastructure.get()));
        // The REST client's Retrofit (the one HttpClient.httpInterface reads) is made with the client.
        Provider<HttpClient> httpClient = DoubleCheck.provider(() -> {
            // networkClient goes in as a Lazy, so it is built only if retrofit calls get() on it.
            // This call runs inside the cached provider ahead of defaultClient, so it happens
            // once, on the first request for the HttpClient.
            networkModule.retrofit(DoubleCheck.lazy(networkClient));
            return networkModule.defaultClient(new HttpClient.Default());
        });
        // The HttpClient and the Device go in as lazies, so making the AppService does not by
        // itself make either of them.
        Provider<AppService> appService = DoubleCheck.provider(() -> serviceModule.provideAppService(DoubleCheck.lazy(httpClient), DoubleCheck.lazy(device)));
        Provider<PlatformService> platformService = DoubleCheck.provider(() -> serviceModule.providePlatformService(DoubleCheck.lazy(device)));
        Provider<AnalyticsService> analyticsService = DoubleCheck.provider(() -> serviceModule.provideAnalyticsService(DoubleCheck.lazy(device), DoubleCheck.lazy(appService), DoubleCheck.lazy(httpClient)));
        // Kept only as a local because nothing injects it directly; it is reached through
        // eventServicesProvider below.
        Provider<EventService> eventService = DoubleCheck.provider(() -> serviceModule.provideEventService(DoubleCheck.lazy(device), DoubleCheck.lazy(eventData), DoubleCheck.lazy(appService), DoubleCheck.lazy(platformService), DoubleCheck.lazy(analyticsService)));
        // This local shadows the field of the same name and is of a different type. The field
        // receives graphQLClient two lines down, not this provider.
        Provider<GraphQLClientProvider> graphQLClientProvider = DoubleCheck.provider(() -> networkModule.attributes(infrastructure.get()));
        // Reuses the cached network client, so the GraphQL and REST clients share one instance of
        // it.
        Provider<GraphQLClient> graphQLClient = DoubleCheck.provider(() -> networkModule.wave(graphQLClientProvider.get(), networkClient.get(), device.get()));
        this.graphQLClientProvider = graphQLClient;
        this.httpClientProvider = httpClient;
        this.appServiceProvider = appService;
        this.platformServiceProvider = platformService;
        this.analyticsServiceProvider = analyticsService;
        // Cached in its own right, so every request for it returns the same EventServices around
        // the one EventService.
        this.eventServicesProvider = DoubleCheck.provider(() -> new EventServices(eventService.get()));
        // The repository and its empty list are created inside the cached provider, so there is
        // one of each per graph.
        this.experimentServicesProvider = DoubleCheck.provider(() -> new ExperimentServices(new ExperimentRepository(httpClient.get(), device.get(), Collections.<String>emptyList())));
        // These services take no dependencies, but they are still cached, so each has one instance
        // per graph.
        this.deviceServiceProvider = DoubleCheck.provider(DeviceService::new);
        this.chatServiceProvider = DoubleCheck.provider(ChatService::new);
        this.externalServiceProvider = DoubleCheck.provider(ExternalService::new);
        this.gameConfigServiceProvider = DoubleCheck.provider(() -> new GameConfigService(httpClient.get(), device.get()));
        this.urlPreviewServiceProvider = DoubleCheck.provider(UrlPreviewService::new);
        // The graphQLRepository field gets the CallbackHandler that networkModule.graphQLClient
        // builds from the cached GraphQL client.
        this.graphQLRepositoryProvider = DoubleCheck.provider(() -> networkModule.graphQLClient(graphQLClient.get(), device.get()));
        // The ChatApiImpl is made inside the cached provider, so each ApiService has exactly one.
        this.apiServiceProvider = DoubleCheck.provider(() -> new ApiService(new ChatApiImpl(graphQLClient.get())));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only Lazy wrappers are assigned here. No service is built until code calls get() on one of
     * the factory's fields.
     */
    public void inject(ServiceFactory instance) {
        instance.apiService = DoubleCheck.lazy(apiServiceProvider);
        instance.appService = DoubleCheck.lazy(appServiceProvider);
        instance.chatService = DoubleCheck.lazy(chatServiceProvider);
        instance.device = DoubleCheck.lazy(deviceServiceProvider);
        instance.eventServices = DoubleCheck.lazy(eventServicesProvider);
        // The eventServicesManager field receives the analytics service. The eventServices field
        // is set from eventServicesProvider just above.
        instance.eventServicesManager = DoubleCheck.lazy(analyticsServiceProvider);
        instance.experimentServices = DoubleCheck.lazy(experimentServicesProvider);
        instance.externalServices = DoubleCheck.lazy(externalServiceProvider);
        instance.gameConfigService = DoubleCheck.lazy(gameConfigServiceProvider);
        instance.graphQLRepository = DoubleCheck.lazy(graphQLRepositoryProvider);
        instance.graphQLClient = DoubleCheck.lazy(graphQLClientProvider);
        instance.httpClient = DoubleCheck.lazy(httpClientProvider);
        instance.platformService = DoubleCheck.lazy(platformServiceProvider);
        // This service has no provider in the graph. A new lazy is made on each inject call, so
        // each injected factory gets its own instance, unlike the other fields.
        instance.remoteConfigService = DoubleCheck.lazy(RemoteConfigService::new);
        instance.urlPreviewService = DoubleCheck.lazy(urlPreviewServiceProvider);
    }

    /**
     * Each setter rejects a null argument at once, and build rejects a part that was never set.
     */
    public static final class Builder {
        private CoreComponent coreComponent;
        private NetworkModule networkModule;
        private ServiceModule serviceModule;

        private Builder() {
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            // Preconditions.checkNotNull throws NullPointerException on null.
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        /** Fails when a part was not given, as a generated builder does. */
        public ComponentBuilder build() {
            // Throws IllegalStateException naming the missing class, so no graph is built with a
            // part left out.
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
            Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
            return new ComponentBuilder(coreComponent, networkModule, serviceModule);
        }
    }
}

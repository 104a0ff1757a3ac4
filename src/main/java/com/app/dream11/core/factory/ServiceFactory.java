/*
 * Holds one process-wide set of services. initialize creates a factory, lets a Dagger component
 * fill its Lazy fields, then publishes it for getInstance to return. Callers get services through
 * the ServiceProvider returned by getServiceProvider, or through the getters that call get on a
 * Lazy field. ServiceManager and LaunchServices are built on first request and cached. Both share
 * the factory's single SessionService. initialize must run before getInstance returns anything but
 * null.
 */
package com.app.dream11.core.factory;

import android.app.Application;

import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IAppDataProvider;
import com.google.gson.Gson;

import dagger.Lazy;

import o.AnalyticsService;
import app.SendbirdInitializer;
import o.ApiService;
import o.AppService;
import o.ChatService;
import o.ComponentBuilder;
import o.CoreComponentProvider;
import o.DeviceService;
import o.EventServices;
import o.ExperimentServices;
import o.ExternalService;
import o.FullyDrawnReporter;
import o.GameConfigService;
import o.HttpClient;
import javax.inject.Inject;
import o.LaunchHandler;
import o.LaunchServices;
import o.PlatformService;
import o.RemoteConfigService;
import o.ServiceManager;
import o.CallbackHandler;
import o.FeatureFlags;
import o.GraphQLClient;
import o.ServiceProvider;
import o.ServiceRegistry;
import o.SessionService;
import o.UrlPreviewService;
import dagger.internal.DoubleCheck;

public class ServiceFactory {
    /**
     * Set by initialize and read by getInstance; it stays null until initialize runs.
     */
    private static ServiceFactory instance;
    /**
     * Each Lazy field here is filled by the component's inject call. get then creates the service
     * only when first asked, and Dagger's Lazy returns that same instance afterwards.
     */
    @Inject
    public Lazy<AppService> appService;
    @Inject
    public Lazy<ChatService> chatService;
    @Inject
    public Lazy<DeviceService> device;
    @Inject
    public Lazy<EventServices> eventServices;
    @Inject
    public Lazy<AnalyticsService> eventServicesManager;
    @Inject
    public Lazy<ExperimentServices> experimentServices;
    @Inject
    public Lazy<ExternalService> externalServices;
    @Inject
    public Lazy<GameConfigService> gameConfigService;
    @Inject
    public Lazy<HttpClient> httpClient;
    @Inject
    public Lazy<PlatformService> platformService;
    @Inject
    public Lazy<RemoteConfigService> remoteConfigService;
    /**
     * Not injected: the constructor sets it to the inner provider, which reads the Lazy fields
     * only when one of its methods is called.
     */
    public ServiceProvider serviceProvider;
    @Inject
    public Lazy<ApiService> apiService;
    @Inject
    public Lazy<UrlPreviewService> urlPreviewService;
    @Inject
    public Lazy<CallbackHandler> graphQLRepository;
    @Inject
    public Lazy<GraphQLClient> graphQLClient;
    /**
     * One instance per factory, shared by the ServiceManager and the LaunchHandler created below.
     */
    private final SessionService sessionService = new SessionService();
    private ServiceManager serviceManager;
    private LaunchServices launchServices;
    private final IAppDataProvider dataProvider;

    private ServiceFactory(IAppDataProvider iAppDataProvider) {
        new Gson();
        iAppDataProvider.getEventData();
        this.dataProvider = iAppDataProvider;
        this.serviceProvider = new ServiceProviderImpl();
    }

    /**
     * A second call builds a new factory and component and replaces the instance, so callers that
     * already hold the old factory keep using it.
     */
    public static void initialize(Application application, IAppDataProvider iAppDataProvider, FullyDrawnReporter fullyDrawnReporter) {
        ServiceFactory factory = new ServiceFactory(iAppDataProvider);
        // The application must implement CoreComponentProvider or this cast throws; inject fills
        // every @Inject field of the instance.
        ComponentBuilder.builder().coreComponent(((CoreComponentProvider) application).provideCoreComponent()).networkModule(new NetworkModule(application, iAppDataProvider.getEventData())).serviceModule(new ServiceModule(application, iAppDataProvider, fullyDrawnReporter)).build().inject(factory);
        // Published only after inject has filled the fields.
        instance = factory;
    }

    /**
     * Returns null if initialize has not run.
     */
    public static ServiceFactory getInstance() {
        ServiceFactory serviceFactory;
        synchronized (ServiceFactory.class) {
            serviceFactory = instance;
        }
        return serviceFactory;
    }

    public DeviceService getDeviceService() {
        return this.device.get();
    }

    public ServiceProvider getServiceProvider() {
        return this.serviceProvider;
    }

    /** The app's GraphQL client (the profile's queries go through it). */
    public GraphQLClient getGraphQLClient() {
        return this.graphQLClient.get();
    }

    /** The feature flags the automation server sends. */
    public FeatureFlags getFeatureFlags() {
        return FeatureFlags.instance;
    }

    /**
     * Built on the first call and then cached; synchronized so that concurrent first calls share
     * one ServiceManager. It gets the Lazy wrappers themselves, so those services stay unbuilt
     * until it asks for them.
     */
    public synchronized ServiceManager getServiceManager() {
        if (serviceManager == null) {
            serviceManager = new ServiceManager(experimentServices, eventServices, sessionService);
        }
        return serviceManager;
    }

    /**
     * Same first-call caching. DoubleCheck.lazy also ensures the LaunchHandler is created at most
     * once, on the first get.
     */
    public synchronized LaunchServices getLaunchServices() {
        if (launchServices == null) {
            launchServices = new LaunchServices(DoubleCheck.lazy(() -> new LaunchHandler(sessionService)));
        }
        return launchServices;
    }

    /**
     * An inner class, so every method reads the enclosing factory's current fields; each call
     * dereferences an injected field, which is set only once inject has run.
     */
    class ServiceProviderImpl implements ServiceProvider {
        private ServiceProviderImpl() {
        }

        @Override // o.ServiceProvider
        public PlatformService platformService() {
            return ServiceFactory.this.platformService.get();
        }

        @Override // o.ServiceProvider
        public ChatService chatService() {
            return ServiceFactory.this.chatService.get();
        }

        /**
         * Backed by the field named eventServicesManager, not by eventServices.
         */
        @Override // o.ServiceProvider
        public AnalyticsService analyticsService() {
            return ServiceFactory.this.eventServicesManager.get();
        }

        @Override // o.ServiceProvider
        public HttpClient httpClient() {
            return ServiceFactory.this.httpClient.get();
        }

        @Override // o.ServiceProvider
        public AppService appService() {
            return ServiceFactory.this.appService.get();
        }

        @Override // o.ServiceProvider
        public ExperimentServices experimentServices() {
            return ServiceFactory.this.experimentServices.get();
        }

        @Override // o.ServiceProvider
        public UrlPreviewService urlPreviewService() {
            return ServiceFactory.this.urlPreviewService.get();
        }

        @Override // o.ServiceProvider
        public GameConfigService gameConfigService() {
            return ServiceFactory.this.gameConfigService.get();
        }

        @Override // o.ServiceProvider
        public EventServices eventServices() {
            return ServiceFactory.this.eventServices.get();
        }

        @Override // o.ServiceProvider
        public ApiService getApiService() {
            return ServiceFactory.this.apiService.get();
        }

        /**
         * Each call returns a new ServiceRegistry.
         */
        @Override // o.ServiceProvider
        public ServiceRegistry getServiceRegistry() {
            // The repository is read when a request is made, after the component filled it.
            return new ServiceRegistry(() -> ServiceFactory.this.graphQLRepository.get());
        }

        /**
         * Each call builds a new SendbirdInitializer from the data provider's device and the
         * lazily created AppService.
         */
        @Override // o.ServiceProvider
        public SendbirdInitializer sendBirdService() {
            return new SendbirdInitializer(ServiceFactory.this.dataProvider.getDevice(), appService());
        }
    }
}

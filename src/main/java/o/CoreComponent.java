package o;

import android.content.Context;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.base.di.CoreModule;
import com.dream.sports.pluggermodule.base.di.DatabaseModule;
import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.base.di.ServiceModule;
import com.google.gson.Gson;

import common.DatabaseInjector;
import common.NetworkConfig;
import common.RetryNetworkApi;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreComponent implements CoreInjector {
    private Provider<NetworkConfig> coreNetworkProvider;
    private Provider<Context> contextProvider;
    private Provider<CoreClient> coreClientProvider;
    private Provider<DatabaseInjector> databaseProvider;
    private Provider<Gson> gsonProvider;
    private Provider<RetryNetworkApi> apiProvider;

    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException for anything that is not a CoreClient.
        inject((CoreClient) instance);
    }

    /**
     * The byte argument is ignored. It only gives Builder a package-visible way to reach the
     * private constructor.
     */
    CoreComponent(CoreModule coreModule, ServiceModule serviceModule, DatabaseModule databaseModule, NetworkModule networkModule, byte b) {
        this(coreModule, serviceModule, databaseModule, networkModule);
    }

    static final class Builder implements CoreInjector.Builder {
        private ServiceModule serviceModule;
        private NetworkModule networkModule;
        private DatabaseModule databaseModule;

        private Builder() {
        }

        Builder(byte b) {
            this();
        }

        /**
         * The interface's overloaded setModule methods delegate to the typed setters, so both ways
         * of setting a module share the same null check.
         */
        @Override
        public final CoreInjector.Builder setModule(NetworkModule networkModule) {
            return setNetworkModule(networkModule);
        }

        @Override
        public final CoreInjector.Builder setModule(ServiceModule serviceModule) {
            return setServiceModule(serviceModule);
        }

        @Override
        public final CoreInjector.Builder setModule(DatabaseModule databaseModule) {
            return setDatabaseModule(databaseModule);
        }

        public final Builder setServiceModule(ServiceModule serviceModule) {
            // Rejects null at once, so a bad module is reported where it is set rather than inside
            // build.
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        public final Builder setDatabaseModule(DatabaseModule databaseModule) {
            this.databaseModule = Preconditions.checkNotNull(databaseModule);
            return this;
        }

        public final Builder setNetworkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        @Override
        public final CoreInjector build() {
            // build fails if any of the three modules was never set. CoreModule takes no arguments
            // and is always created fresh here.
            Preconditions.checkBuilderRequirement(this.serviceModule, ServiceModule.class);
            Preconditions.checkBuilderRequirement(this.databaseModule, DatabaseModule.class);
            Preconditions.checkBuilderRequirement(this.networkModule, NetworkModule.class);
            return new CoreComponent(new CoreModule(), this.serviceModule, this.databaseModule, this.networkModule, (byte) 0);
        }
    }

    public static CoreInjector.Builder builder() {
        return new Builder((byte) 0);
    }

    private CoreComponent(CoreModule coreModule, ServiceModule serviceModule, DatabaseModule databaseModule, NetworkModule networkModule) {
        initialize(coreModule, serviceModule, databaseModule, networkModule);
    }

    /**
     * Every provider is wrapped in DoubleCheck, so each dependency is built once per component.
     */
    private void initialize(CoreModule coreModule, ServiceModule serviceModule, DatabaseModule databaseModule, NetworkModule networkModule) {
        // The context is read from ServiceModule once, while the component is being constructed.
        this.contextProvider = DoubleCheck.provider(InstanceFactory.create(serviceModule.provideContext()));
        this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(databaseModule));
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(databaseModule));
        // The API provider sits on nested providers from the network module. The innermost base
        // provider is passed into NetworkClientFactory, that provider into ApiProvider, and that
        // one into ApiFactory. Each level is wrapped in DoubleCheck on its own.
        this.apiProvider = DoubleCheck.provider(ApiFactory.create(networkModule, DoubleCheck.provider(ApiProvider.create(networkModule, DoubleCheck.provider(NetworkClientFactory.create(networkModule, DoubleCheck.provider(NetworkBaseFactory.create(networkModule))))))));
        this.coreNetworkProvider = DoubleCheck.provider(CoreNetworkFactory.create(networkModule));
        this.coreClientProvider = DoubleCheck.provider(CoreClientFactory.create(coreModule));
    }

    public final void inject(CoreClient coreClient) {
        injectCoreClient(coreClient);
    }

    /** The app's context that the component hands its clients. */
    public final Context getContext() {
        // Reads the current provider on each call, so a context passed to setContext is also what
        // this returns.
        return this.contextProvider.get();
    }

    /** Clients injected from now on get this context. */
    public final void setContext(Context context) {
        this.contextProvider = InstanceFactory.create(context);
    }

    @Override
    public final CoreClient get() {
        return this.coreClientProvider.get();
    }

    private CoreClient injectCoreClient(CoreClient coreClient) {
        // Each call pulls from the current providers. Every injected client therefore shares the
        // same scoped database, Gson, API and network instances, and the context follows any
        // earlier setContext.
        CoreClientInjector.injectContext(coreClient, this.contextProvider.get());
        CoreClientInjector.injectDatabase(coreClient, this.databaseProvider.get());
        CoreClientInjector.injectGson(coreClient, this.gsonProvider.get());
        CoreClientInjector.injectApi(coreClient, this.apiProvider.get());
        CoreClientInjector.injectNetwork(coreClient, this.coreNetworkProvider.get());
        return coreClient;
    }
}

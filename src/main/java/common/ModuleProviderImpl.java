package common;

import android.content.Context;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.database.EventDatabase;
import com.dream.sports.pluggermodule.network.IApi;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import o.EventsApi;
import o.EventsApiImpl;
import o.EventsClient;
import o.EventsConfigProvider;
import o.PluggerEventStore;
import o.ApiProvider;
import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import dagger.internal.DoubleCheck;
import java.util.Collections;

/**
 * The events module's parts around its core client: the app's event database, the events server's
 * endpoints at the client's address, the client over both, and the API over that client; each is
 * made on first use.
 */
public final class ModuleProviderImpl implements ModuleProvider {
    private final CoreClient coreClient;
    private final EventsConfig config;
    private final EventsConfigProvider network;
    private PluggerEventStore eventStore;
    private EventsClient client;
    private EventsApi eventsApi;

    public ModuleProviderImpl(CoreClient coreClient, EventsConfig config) {
        this.coreClient = coreClient;
        this.config = config;
        this.network = new EventsConfigProvider(coreClient);
    }

    @Override
    public Object getConfig() {
        return config;
    }

    @Override
    public EventsConfig getStore() {
        return config;
    }

    @Override
    public Context getContext() {
        return coreClient.getContext();
    }

    @Override
    public synchronized PluggerEventStore getEventStore() {
        if (eventStore == null) {
            eventStore = EventDatabase.Companion.getDatabase(coreClient.getContext(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO())).eventDao();
        }
        return eventStore;
    }

    @Override
    public synchronized EventsApi getEventsApi() {
        if (eventsApi == null) {
            eventsApi = new EventsApiImpl(this);
        }
        return eventsApi;
    }

    @Override
    public synchronized EventsClient getClient() {
        if (client == null) {
            // The endpoints come from the plugger's network module, as its component chains
            // them: client, Retrofit, the endpoints, and the retrying calls over those.
            NetworkModule networkModule = new NetworkModule(networkConfig(), coreClient.getContext());
            ApiProvider apiProvider = ApiProvider.create(networkModule,
                    () -> networkModule.provideRetrofit(DoubleCheck.lazy(networkModule::provideNetworkClient)));
            IApi api = networkModule.provideRetryNetworkApi(DoubleCheck.lazy(apiProvider::getApi));
            client = new EventsClient(coreClient.getContext(), getEventStore(), api);
        }
        return client;
    }

    /**
     * The events server at the client's address, with the plugger's http defaults (those its
     * React setup falls back on): a 5 s call timeout and no retry (a batch that fails is kept and
     * sent again by the module itself).
     */
    private NetworkConfig networkConfig() {
        NetworkConfig.Retry retry = new NetworkConfig.Retry(0, new NetworkConfig.Policy(NetworkRetrialPolicy.LINEAR, 500L), Collections.emptySet());
        return new NetworkConfig(new NetworkConfig.Http(coreClient.getBaseUrl(), false, new NetworkConfig.Timeout(5000L), retry), Plugins.EVENTS);
    }

    @Override
    public EventsConfigProvider getNetwork() {
        return network;
    }

    @Override
    public CoreClient getAuth() {
        return coreClient;
    }
}

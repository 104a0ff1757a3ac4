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
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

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
            IApi api = new Retrofit.Builder().baseUrl(coreClient.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(IApi.class);
            client = new EventsClient(coreClient.getContext(), getEventStore(), api);
        }
        return client;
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

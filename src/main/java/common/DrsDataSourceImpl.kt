package common

import android.content.Context
import app.ClientConfigResult
import com.dream.sports.events.EventBatch
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import o.DbEvent

/**
 * Keeps events in the event database, posts batches and fetches the client config through the
 * events API, and keeps the last client config in shared preferences.
 */
class DrsDataSourceImpl(private val moduleProvider: ModuleProvider) : DrsDataSource {

    private val store get() = moduleProvider.getEventStore()

    override fun init() {
        moduleProvider.getEventsApi()
    }

    override fun getEnvironment(): ModuleProvider = moduleProvider

    override suspend fun sendEventBatch(eventBatch: EventBatch) {
        moduleProvider.getEventsApi().postEvents(eventBatch)
    }

    override suspend fun insert(scope: CoroutineScope, events: List<DbEvent>) {
        store.upsertAll(events)
    }

    override suspend fun loadFiltered(scope: CoroutineScope, excludedIds: ArrayList<String>): List<DbEvent> =
        store.getEvents("FILTERED", excludedIds)

    override suspend fun loadUnfiltered(scope: CoroutineScope, excludedIds: ArrayList<String>): List<DbEvent> =
        store.getEvents("UNFILTERED", excludedIds)

    override suspend fun deleteEvents(scope: CoroutineScope, ids: ArrayList<String>, eventType: String, status: Int) {
        store.deleteByIdsAndStatus(ids, eventType, status)
    }

    override suspend fun getClientConfigData(params: Map<String, String>): ClientConfigResult =
        try {
            ClientConfigResult.Success(moduleProvider.getEventsApi().postClientConfig(params))
        } catch (e: IOException) {
            ClientConfigResult.NetworkError(e)
        } catch (e: Exception) {
            ClientConfigResult.Error(e)
        }

    override fun saveClientConfig(config: String) {
        preferences()?.edit()?.putString(CLIENT_CONFIG_KEY, config)?.apply()
    }

    override fun getSavedClientConfig(): String = preferences()?.getString(CLIENT_CONFIG_KEY, "") ?: ""

    private fun preferences() = moduleProvider.getContext()?.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    companion object {
        private const val PREFERENCES = "plugger_events"
        private const val CLIENT_CONFIG_KEY = "Plugger_Events_Client_Config"
    }
}

/*
 * Each call goes straight to the module provider: event rows go to its event store, and batches
 * and the client config go to its events API. Only the config fetch turns failures into results;
 * the other calls let store or API exceptions reach the caller, which is how a failed batch send
 * shows.
 */
package common

import app.ClientConfigResult
import com.dream.sports.events.EventBatch
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import o.DbEvent
import o.EventsPayload

/**
 * Keeps events in the event database, and posts batches, fetches the client config and keeps the
 * last one through the events API.
 */
class DrsDataSourceImpl(private val moduleProvider: ModuleProvider) : DrsDataSource {

    /**
     * This is a getter, so the store is asked of the provider on every use rather than cached.
     */
    private val store get() = moduleProvider.getEventStore()

    override fun init() {
        moduleProvider.getEventsApi()
    }

    override fun getEnvironment(): ModuleProvider = moduleProvider

    override suspend fun sendEventBatch(eventBatch: EventBatch) {
        moduleProvider.getEventsApi().postEvents(EventsPayload(eventBatch))
    }

    override suspend fun insert(scope: CoroutineScope, events: List<DbEvent>) {
        store.upsertAll(events)
    }

    /**
     * The two loads differ only in the set name passed to the store, "FILTERED" or "UNFILTERED".
     */
    override suspend fun loadFiltered(scope: CoroutineScope, excludedIds: ArrayList<String>): List<DbEvent> =
        store.getEvents("FILTERED", excludedIds)

    override suspend fun loadUnfiltered(scope: CoroutineScope, excludedIds: ArrayList<String>): List<DbEvent> =
        store.getEvents("UNFILTERED", excludedIds)

    override suspend fun deleteEvents(scope: CoroutineScope, ids: ArrayList<String>, eventType: String, status: Int) {
        store.deleteByIdsAndStatus(ids, eventType, status)
    }

    override suspend fun getClientConfigData(params: Map<String, String>): ClientConfigResult =
        try {
            ClientConfigResult.Success(moduleProvider.getEventsApi().postClientConfig(params).body)
        } catch (e: IOException) {
            ClientConfigResult.NetworkError(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ClientConfigResult.Error(e)
        }

    override fun saveClientConfig(config: String) {
        moduleProvider.getEventsApi().saveClientConfig(config)
    }

    override fun getSavedClientConfig(): String = moduleProvider.getEventsApi().getClientConfig() as String
}

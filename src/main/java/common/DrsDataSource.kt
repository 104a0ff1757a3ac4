/*
 * Puts the events mediator's data work behind one interface: suspend calls store, load and delete
 * events and reach the network, while the client config is saved and read back as plain text
 * through two non-suspend calls.
 */
package common

import app.ClientConfigResult
import com.dream.sports.events.EventBatch
import kotlinx.coroutines.CoroutineScope
import o.DbEvent

/** Storage and network calls of the events mediator. */
interface DrsDataSource {
    fun init()

    fun getEnvironment(): ModuleProvider

    /** Throws when the batch could not be sent. */
    suspend fun sendEventBatch(eventBatch: EventBatch)

    suspend fun insert(scope: CoroutineScope, events: List<DbEvent>)

    suspend fun loadFiltered(scope: CoroutineScope, excludedIds: ArrayList<String>): List<DbEvent>

    suspend fun loadUnfiltered(scope: CoroutineScope, excludedIds: ArrayList<String>): List<DbEvent>

    suspend fun deleteEvents(scope: CoroutineScope, ids: ArrayList<String>, eventType: String, status: Int)

    /**
     * Fetch failures come back as a result type rather than being thrown, unlike sendEventBatch.
     */
    suspend fun getClientConfigData(params: Map<String, String>): ClientConfigResult

    fun saveClientConfig(config: String)

    fun getSavedClientConfig(): String
}

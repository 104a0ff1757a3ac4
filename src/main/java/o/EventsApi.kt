package o

import common.EventsConfig

/**
 * The events module's API, as [EventsApiImpl] runs it through the module's client: the event
 * store's rows, the saved client config, the module's config, and the events server's calls
 * (posting a batch of events, fetching the client config), which throw on a failed call (an
 * IOException when the server can't be reached or refuses).
 */
interface EventsApi {
    fun filterEvents(column: EventColumn, items: ArrayList<String>): Any?

    fun unfilterEvents(column: EventColumn, items: ArrayList<String>): Any?

    fun getClientConfig(): Any?

    fun saveClientConfig(config: String): Any?

    fun getConfig(): EventsConfig

    suspend fun postClientConfig(params: Map<String, String>): EventsResponse<out Any>

    suspend fun postEvents(payload: EventsPayload): EventsResponse<out Any>

    suspend fun saveEvents(column: EventColumn, events: List<@JvmSuppressWildcards DbEvent>)

    fun updateApiKey()

    suspend fun fetchEvents(column: EventColumn, items: ArrayList<String>, value: String, count: Int): Int

    suspend fun fetchEventsBatch(column: EventColumn, items: ArrayList<String>, value: String): Int
}

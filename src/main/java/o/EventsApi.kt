package o

import com.dream.sports.events.EventBatch

/**
 * The events server's calls: posting a batch of events, and fetching the events client config.
 * Both throw on a failed call (an IOException when the server can't be reached).
 */
interface EventsApi {
    suspend fun postEvents(payload: EventBatch)

    suspend fun postClientConfig(params: Map<String, String>): Any?
}

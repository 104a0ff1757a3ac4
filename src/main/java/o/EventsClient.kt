package o

import android.content.Context
import com.dream.sports.pluggermodule.network.IApi
import com.dream.sports.pluggermodule.network.RequestType
import java.io.IOException
import retrofit2.Response

/**
 * The events module's client, as [EventsApiImpl] runs its calls: rows of the event store selected by
 * type (leaving out the given ids), strings kept in the module's preferences, and requests sent to
 * the events server through [IApi]. A request the server doesn't accept throws an IOException.
 */
class EventsClient(private val context: Context?, private val store: PluggerEventStore, private val api: IApi) {

    fun queryEvents(column: EventColumn, value: String, excludedIds: ArrayList<String>): List<DbEvent> =
        store.getEvents(value, excludedIds)

    suspend fun saveEvents(column: EventColumn, events: List<@JvmSuppressWildcards DbEvent>) {
        store.upsertAll(events)
    }

    /** How many rows of that type are there (outside the given ids), at most [count]. */
    suspend fun fetchEvents(column: EventColumn, excludedIds: ArrayList<String>, value: String, count: Int): Int =
        minOf(count, store.getEvents(value, excludedIds).size)

    suspend fun fetchEventsBatch(column: EventColumn, excludedIds: ArrayList<String>, value: String): Int =
        store.getEvents(value, excludedIds).size

    fun getString(key: String): String = preferences()?.getString(key, "") ?: ""

    fun saveString(key: String, value: String) {
        preferences()?.edit()?.putString(key, value)?.apply()
    }

    suspend fun send(request: EventsRequest): EventsResponse<out Any> = when (request.type) {
        RequestType.POST_EVENTS -> accepted(api.postEvents(request.headers, request.payload.batch)).let {
            it.body()?.close()
            EventsResponse(it.code(), null)
        }
        RequestType.EVENTS_CLIENT_CONFIG -> accepted(api.postClientConfig(request.headers, request.params)).let {
            EventsResponse(it.code(), it.body())
        }
        // The feature flags' fetch goes through the feature-flag module's client, not the events one.
        RequestType.FETCH_FEATURE_FLAGS_POST -> throw IllegalArgumentException("not an events request: " + request.type)
    }

    private fun <T> accepted(response: Response<T>): Response<T> {
        if (!response.isSuccessful) {
            response.errorBody()?.close()
            throw IOException("HTTP " + response.code())
        }
        return response
    }

    private fun preferences() = context?.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    companion object {
        private const val PREFERENCES = "plugger_events"
    }
}

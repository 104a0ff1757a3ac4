package o

import com.dream.sports.pluggermodule.base.CoreClient
import java.util.concurrent.ConcurrentHashMap

/** The events module's network side: the client it sends for, and the headers each request carries. */
class EventsConfigProvider(private val client: CoreClient) {
    private val config = RequestHeaders()

    fun getClient(): CoreClient = client

    fun getConfig(): RequestHeaders = config

    /** Headers set here go with every request built afterwards. */
    class RequestHeaders {
        private val headers = ConcurrentHashMap<String, String>()

        fun getHeaders(): Map<String, String> = HashMap(headers)

        fun put(key: String, value: String) {
            headers[key] = value
        }
    }
}

package o

import android.app.Application
import android.content.Context
import app.LifecycleListener
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app's event pipeline: tracked events are batched by [EventBatcher] and each batch is posted
 * as one JSON array to the base URL (or, without one, to the Pub/Sub URL); a failed post goes to
 * the error callback. Events still queued when the app goes to the background are kept in the
 * batcher's database and queued again when it comes back.
 */
class Transport {
    companion object {
        private var batcher: EventBatcher? = null

        var batchSize: Int = 10
            set(value) {
                field = value
                batcher?.setBatchSize(value)
            }

        /** Seconds between flushes. */
        var flushInterval: Long = 3
            set(value) {
                field = value
                batcher?.setFlushIntervalSeconds(value)
            }

        /** Set by the caller; the batcher arms its own flush timer as events arrive. */
        var running: Boolean = false

        fun initBoxed(context: Context, errorCallback: ErrorCallback, pubSubUrl: String?, disablePlugger: Boolean?, sendToGcp: Boolean?) {
            init(context, errorCallback, null, pubSubUrl, disablePlugger == true, sendToGcp == true)
        }

        fun init(context: Context, errorCallback: ErrorCallback, baseUrl: String?, pubSubUrl: String?, disablePlugger: Boolean, sendToGcp: Boolean) {
            val url = baseUrl ?: pubSubUrl
            batcher = EventBatcher(context, CrashReporter) { batch ->
                if (url != null) {
                    try {
                        post(url, batch.joinToString(",", "[", "]"))
                    } catch (e: Exception) {
                        errorCallback.onError(e)
                    }
                }
            }.apply {
                setBatchSize(batchSize)
                setFlushIntervalSeconds(flushInterval)
            }
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(object : LifecycleListener {
                private var started = 0

                override fun getTimerId(): Int = started

                override fun setTimerId(timerId: Int) {
                    started = timerId
                }

                override fun onForeground() {
                    batcher?.drainDatabase()
                }

                override fun onBackground() {
                    batcher?.flushToDatabase()
                }
            })
        }

        /** Sends every queued event now. */
        fun flush() {
            batcher?.flush()
        }

        /** Events tracked before init are dropped. */
        fun track(eventName: String?, properties: Map<String, Any?>, flush: Boolean) {
            @Suppress("UNCHECKED_CAST")
            batcher?.track(eventName.orEmpty(), properties.filterValues { it != null } as Map<String, Any>)
            if (flush) batcher?.flush()
        }

        private fun post(url: String, body: String) {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
                if (connection.responseCode !in 200..299) {
                    throw java.io.IOException("HTTP " + connection.responseCode)
                }
            } finally {
                connection.disconnect()
            }
        }
    }
}

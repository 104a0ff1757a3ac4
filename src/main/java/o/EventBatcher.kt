/*
 * Collects event strings in an in-memory queue and passes them in batches to sendFunction; track
 * first turns a name and parameters into JSON. All queue work runs in tasks posted to one
 * dedicated HandlerThread, so the deque is only touched on that thread. A batch goes out when the
 * queue reaches batchSize or when the timed flush fires. flushToDatabase and drainDatabase move
 * queued items into and back out of a local database.
 */
package o

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.google.gson.Gson
import java.util.ArrayDeque

class EventBatcher(
    private val context: Context,
    private val crashReporter: CrashReporter,
    private val sendFunction: (Collection<String>) -> Unit
) {
    private val database by lazy { EventsDatabaseHelper(context) }


    private val handler: Handler
    private val queue = ArrayDeque<String>()
    private var batchSize: Int = 10
    private var flushIntervalMs: Long = 10000L
    /**
     * Set on the first scheduling and never set back here, so enqueue arms the timer only once.
     */
    public var isScheduled: Boolean = false
        private set

    init {
        val handlerThread = HandlerThread("EventBatchingThread")
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }

    private val gsonLazy = lazy { Gson() }

    // Sends a batch and re-arms itself, so the queue is flushed periodically
    private val flushRunnable = Runnable {
        sendBatch(batchSize)
        scheduleFlush()
    }

    private fun scheduleFlush() {
        isScheduled = true
        // Dropping the pending runnable keeps a single timed flush and restarts its delay.
        handler.removeCallbacks(flushRunnable)
        handler.postDelayed(flushRunnable, flushIntervalMs)
    }

    fun enqueue(item: String) {
        handler.post {
            queue.add(item)
            // With batchSize 10, the tenth queued item sends all ten at once.
            if (queue.size >= batchSize) {
                sendBatch(batchSize)
            } else if (!isScheduled) {
                scheduleFlush()
            }
        }

    }

    fun track(name: String, params: Map<String, Any>) {
        val eventData = EventBody(name, params)
        enqueue(getGson().toJson(eventData))
    }

    private fun sendBatch(force: Int) {
        try {
            // While offline nothing is removed, so items wait for a later attempt.
            if (NetworkUtils.isNetworkAvailable(context)) {
                // Takes at most `force` items from the head of the queue
                val batch = (0 until minOf(force, queue.size)).map { queue.remove() }
                if (batch.isNotEmpty()) {
                    sendFunction.invoke(batch)
                    scheduleFlush()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun flush() {
        // Int.MAX_VALUE makes sendBatch take the whole queue.
        handler.post { sendBatch(Int.MAX_VALUE) }
    }

    fun setBatchSize(size: Int) {
        batchSize = size
    }

    fun setFlushIntervalSeconds(seconds: Long) {
        // Takes effect at the next scheduling; 10 seconds gives 10000 ms.
        flushIntervalMs = seconds * 1000
    }

    fun flushToDatabase() {
        handler.post {
            database.insertEvents(queue.toList())
            queue.clear()

        }
    }

    fun drainDatabase() {
        handler.post {
            try {
                val items = database.getAllEvents()
                // Re-enqueued items are posted again, so they reach the queue after this task
                // ends.
                database.clearEvents()
                items.forEach { pair ->
                    enqueue(pair.second)
                }
            } catch (e: Exception) {
                crashReporter.report(e)
            }
        }
    }

    private fun getGson(): Gson {
        return gsonLazy.value
    }
}

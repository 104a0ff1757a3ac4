/*
 * Tests EventBatcher using a send callback that records each batch into a blocking queue. With a
 * batch size of two and an hourly timed flush, only a full batch or an explicit call can send
 * anything during a test.
 */
package o

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EventBatcherTest {
    private val sent = LinkedBlockingQueue<List<String>>()
    /**
     * toList() stores a snapshot, so the recorded batch stays as it was sent.
     */
    private val batcher = EventBatcher(RuntimeEnvironment.getApplication(), CrashReporter) { sent.add(it.toList()) }
        .apply {
            setBatchSize(2)
            // Long enough that no timed flush runs during a test.
            setFlushIntervalSeconds(3600)
        }

    /**
     * Waits up to 5 seconds and returns null if nothing was sent.
     */
    private fun next(): List<String>? = sent.poll(5, TimeUnit.SECONDS)

    @Test
    fun aFullBatchGoesOutAtOnceAndFlushSendsWhatIsLeft() {
        batcher.enqueue("a")
        batcher.enqueue("b")
        batcher.enqueue("c")
        // The second enqueue fills the batch of two, so "a" and "b" go out while "c" waits.
        assertEquals(listOf("a", "b"), next())
        // The short poll confirms that "c" alone did not cause a second send.
        assertNull(sent.poll(200, TimeUnit.MILLISECONDS))

        batcher.flush()
        assertEquals(listOf("c"), next())
    }

    @Test
    fun trackedEventsKeptInTheDatabaseAreQueuedAgainWhenDrained() {
        batcher.track("Opened", mapOf("screen" to "home"))
        batcher.flushToDatabase()
        batcher.flush()
        // A drained item is enqueued again; with room for one it goes out at once.
        batcher.setBatchSize(1)
        // Runs after the size change, so the one re-enqueued event fills a batch straight away.
        batcher.drainDatabase()

        // The drained item is the tracked event, serialised with eventName and props keys.
        assertEquals(listOf("{\"eventName\":\"Opened\",\"props\":{\"screen\":\"home\"}}"), next())
        assertNull(sent.poll(200, TimeUnit.MILLISECONDS))
    }
}

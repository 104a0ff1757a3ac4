/*
 * Runs CallbackDispatchCoroutine three times inside runBlocking, passing the coroutine scope as
 * its argument. Only the run holding a live soft reference delivers the event map to
 * sendEventToDestinations.
 */
package o

import com.dream.sports.events.IEventCallback
import common.EventData
import java.lang.ref.SoftReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CallbackDispatchCoroutineTest {

    @Test
    fun destinationEventsReachOnlyACallbackStillHeld() = runBlocking {
        val received = ArrayList<HashMap<String, EventData>>()
        val callback = object : IEventCallback {
            override fun sendEventToDestinations(eventDataMap: HashMap<String, EventData>) {
                received.add(eventDataMap)
            }

            override fun error(throwable: Throwable) {}
        }
        // One destination key maps to one event, and the same map is expected back unchanged.
        val events = hashMapOf("CLEVERTAP" to EventData("contest_joined", hashMapOf<String, Any>("contestId" to 7)))

        CallbackDispatchCoroutine(SoftReference(callback), events)(this)
        // A reference the collector has cleared, or none at all, drops the events silently.
        CallbackDispatchCoroutine(SoftReference<IEventCallback>(callback).apply { clear() }, events)(this)
        CallbackDispatchCoroutine(null, events)(this)

        // A single entry means the cleared-reference run and the null run delivered nothing.
        assertEquals(listOf(events), received)
    }
}

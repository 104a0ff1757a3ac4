/*
 * Checks that a DefEventTracker, invoked as a function, hands an event with its fixed name to the
 * feature's trackEvent. Its lambda fills the properties at each call. The anonymous feature
 * records events in a list instead of sending them.
 */
package o

import app.BaseFeature
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.Serializable

@RunWith(RobolectricTestRunner::class)
class DefEventTrackerTest {

    @Test
    fun eachInvokeSendsTheEventThroughTheFeatureWithPropertiesReadAtThatTime() {
        // A feature of the running app's registry, built on the app's providers, that keeps what it is asked to track.
        val registered = FeatureRegistry.getInstance().tracker
        val tracked = mutableListOf<NewEvents>()
        val feature = object : BaseFeature(registered.dataProvider, registered.serviceProvider) {
            override fun trackEvent(newEvents: NewEvents, vararg eventTrackerArr: EventTracker) {
                tracked += newEvents
            }
        }
        var taps = 0
        // The lambda increments taps before storing it. The first call records 1 and the second
        // records 2, and the later assertion shows each event keeps the value from its own call.
        val track = DefEventTracker(feature, "ShareTapped", EventCategory.`$UNKNOWN`) { it["taps"] = ++taps as Serializable }

        track()
        track()

        assertEquals(listOf("ShareTapped", "ShareTapped"), tracked.map { it.eventName })
        assertEquals(listOf<Any>(1, 2), tracked.map { it.propertiesMap["taps"] })
    }
}

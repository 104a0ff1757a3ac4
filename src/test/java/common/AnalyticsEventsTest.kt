/*
 * Passes AnalyticsEvents a feature built on the registry's data and service providers and records
 * each event's properties in place of sending them. Each test makes one call and reads the single
 * recorded map by key. This checks how loose strings become typed values, which missing values get
 * defaults, and which keys are left out entirely.
 */
package common

import app.AnalyticsEvent
import app.BaseFeature
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import o.FeatureRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's features track the events common.AnalyticsEvents builds from loose values. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {
    /**
     * Filled by the feature's trackEvent override; JUnit makes a fresh test instance for each
     * test, so single() sees only that test's event.
     */
    private val tracked = mutableListOf<Map<String, Any>>()

    /** A feature on the app's services (as the registry makes them), its tracked events kept here. */
    private val feature = FeatureRegistry.getInstance().tracker.let { registered ->
        object : BaseFeature(registered.dataProvider, registered.serviceProvider) {
            override fun trackEvent(analyticsEvent: AnalyticsEvent, vararg eventTrackerArr: EventTracker) {
                tracked += analyticsEvent.properties
            }
        }
    }

    @Test
    fun aNewEventsValuesAreReadByKeyWithUnreadableOnesAsMinusOne() {
        AnalyticsEvents.trackNewEvent(feature, NewEvents("GroupCreated").addProperty("source", "chat")
            .addProperty("isAdmin", "TRUE").addProperty("timeSpent", "15s").addProperty("contactsondream11", "12"))

        val record = tracked.single()
        // Traced: TRUE reads as true, 15s cannot be read as a number so timeSpent is -1, 12
        // becomes 12, the absent SizeOfPhonebook is -1, and the absent channelUrl and group come
        // through as empty strings.
        assertEquals(listOf("NewEventRecord", "chat", "", "", true, -1L, 12, -1),
            listOf("eventName", "source", "channelUrl", "group", "isAdmin", "timeSpent", "contactsondream11", "SizeOfPhonebook").map { record[it] })
        // A missing flow is left out, not sent empty.
        assertFalse(record.containsKey("flow"))
    }

    @Test
    fun aContestWithoutPoolOrLabelSendsPoolMinusOneAndNoLabel() {
        AnalyticsEvents.trackContest(feature, 1, 2, 49.0, null, "full", "url", 7L, null, 5, "group", 9.5, "mega", "paid",
            "normal", "lobby", 3, 42L, true, "ABC", false, true, 1, "label", 4, 6, 8388608)

        val contest = tracked.single()
        // poolId comes back as the string -1 for the null pool while goalScore is the double 0.0,
        // so both the values and their types are checked.
        assertEquals(listOf("Contest", "-1", "full", false, true, 42L, 0.0),
            listOf("eventName", "poolId", "errorMessage", "isAdmin", "isContestAdmin", "id", "goalScore").map { contest[it] })
        assertFalse(contest.containsKey("label"))
    }
}

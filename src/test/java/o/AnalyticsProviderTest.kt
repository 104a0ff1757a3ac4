/*
 * Tests two analytics sinks under Robolectric, with ShadowFirebaseAnalytics recording what is
 * sent. AnalyticsReporter removes spaces from event names, drops events while the switch from
 * AppInfoProvider is false or null, writes numeric user properties as plain integers and stores a
 * pseudo id. CrashlyticsEventForwarder reposts only events listed in CrashlyticsEvents.EVENTS,
 * under the name crashlytics. The shadow is reset before each test, and the switch is read on each
 * call, so a test can flip analyticsOn midway.
 */
package o

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.google.firebase.analytics.ShadowFirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.os.Looper
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shared.ActivityTracker

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class AnalyticsProviderTest {
    /**
     * Nullable so a test can model an unknown switch; the provider lambda reads it at each call.
     */
    private var analyticsOn: Boolean? = true
    private val app = DreamApplication.getInstance()
    private val infoProvider = AppInfoProvider { analyticsOn }

    @Before
    fun clearAnalytics() = ShadowFirebaseAnalytics.reset()

    private fun reporter() = AnalyticsReporter(app, ActivityTracker(), infoProvider).apply {
        initialize()
        // Idles the main looper so work that initialize queued on it runs before the test logs
        // anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun reporterLogsTheEventUnderItsNameWithoutSpacesWithItsPropertiesAndCategory() {
        val sent = reporter().logEvent(NewEvents("Match Joined", EventCategory.LOGIN).addProperty("matchId", 42))

        assertTrue(sent)
        assertEquals(listOf("MatchJoined"), ShadowFirebaseAnalytics.eventNames)
        val params = ShadowFirebaseAnalytics.eventParams[0]
        assertEquals(42, params.getInt("matchId"))
        assertEquals("LOGIN", params.getString("category"))
    }

    @Test
    fun reporterDropsEventsWhileTheSwitchIsOffOrUnknownYetAnswersHandled() {
        val reporter = reporter()
        analyticsOn = false
        // logEvent still returns true when the event is dropped.
        assertTrue(reporter.logEvent(NewEvents("Match Joined")))
        analyticsOn = null
        assertTrue(reporter.logEvent(NewEvents("Match Joined")))

        assertEquals(emptyList<String>(), ShadowFirebaseAnalytics.eventNames)
    }

    @Test
    fun reporterSendsNumbersInOnePlainFormatAndTheUserIdAndStoresThePseudoId() {
        // As Doubles, 10.0 and 1.0E7 would print with a decimal point or an exponent; the expected
        // map has them as 10 and 10000000.
        reporter().setUserProperties(UserProfile(7L, "a@b.c", mapOf("balance" to 10.0, "rank" to 1.0E7, "team" to "Blue")))

        // ct_objectId is subtracted so only the keys under test are compared.
        assertEquals(mapOf("balance" to "10", "rank" to "10000000", "team" to "Blue", "user_id" to "7"), ShadowFirebaseAnalytics.userProperties - "ct_objectId")
        assertEquals("pseudo-id", app.preferenceStore.getString("user_pseudo_id", ""))
    }

    @Test
    fun forwarderRepostsOnlyListedEventsAsCrashlyticsWithNonNullPropertiesAsText() {
        val forwarder = CrashlyticsEventForwarder(app, ActivityTracker(), infoProvider)
        // EVENTS is shared mutable state, so the entry is removed in finally and other tests keep
        // the original list.
        CrashlyticsEvents.EVENTS.add("Payment Failed")
        try {
            assertTrue(forwarder.logEvent(NewEvents("Payment Failed").addProperty("amount", 99).addProperty("code", null)))
            assertFalse(forwarder.logEvent(NewEvents("Match Joined").addProperty("amount", 99)))
        } finally {
            CrashlyticsEvents.EVENTS.remove("Payment Failed")
        }

        // Only the listed Payment Failed event was reposted; Match Joined returned false and
        // logged nothing.
        assertEquals(listOf("crashlytics"), ShadowFirebaseAnalytics.eventNames)
        val params = ShadowFirebaseAnalytics.eventParams[0]
        assertEquals("99", params.getString("amount"))
        // The null code property is dropped, and 99 is sent as the text "99".
        assertFalse(params.containsKey("code"))
    }
}

/*
 * Runs AppsFlyerTracker against a shadowed AppsFlyer SDK that records logged events and the
 * conversion listener. The first test checks that logEvent forwards, with their properties, only
 * the event names in the shared allow list. The second checks that conversion and app-open
 * callbacks are published on conversionData as maps of strings. It also checks that the
 * first-launch flag is written to the launch preferences.
 */
package o

import android.content.Context
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.NewEvents
import com.appsflyer.internal.ShadowAppsFlyerLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppsFlyerLib::class], instrumentedPackages = ["com.appsflyer.internal"])
class AppsFlyerTrackerTest {
    private val app = DreamApplication.getInstance()
    private val launchPrefs = app.getSharedPreferences("launch", Context.MODE_PRIVATE)
    /**
     * The session gives the tracker a PrefsEditor over the "launch" preferences, the same file the
     * test reads the first-launch flag from.
     */
    private val session = object : UserSession {
        override fun getImei() = "imei"
        override fun getPrefs() = Provider { PrefsEditor(launchPrefs) }
    }
    private val tracker = AppsFlyerTracker(app, object : TrackingConfig {}, session)

    @Before
    fun clearSdk() = ShadowAppsFlyerLib.reset()

    @Test
    fun onlyAllowedEventsReachAppsFlyerWithTheirProperties() {
        // The allow list is static and shared, so the name is removed in finally even if an
        // assertion fails.
        EventFilter.ALLOWED_EVENTS.add("Deposit Success")
        try {
            // logEvent returns whether the event was sent; "Match Joined" is not on the allow list
            // and comes back false.
            assertTrue(tracker.logEvent(NewEvents("Deposit Success").addProperty("amount", 50)))
            assertFalse(tracker.logEvent(NewEvents("Match Joined").addProperty("amount", 50)))
        } finally {
            EventFilter.ALLOWED_EVENTS.remove("Deposit Success")
        }

        assertEquals(listOf("Deposit Success"), ShadowAppsFlyerLib.eventNames)
        assertEquals(mapOf<String, Any>("amount" to 50), ShadowAppsFlyerLib.eventValues[0])
    }

    @Test
    fun firstLaunchConversionsAndAppOpensArePublishedAsTextMapsAndTheFlagIsSaved() {
        tracker.initialize()
        // Subscribing before any callback fires means every later publication is captured.
        val published = tracker.conversionData.test()
        val listener = ShadowAppsFlyerLib.conversionListener

        // Conversion data without "is_first_launch" stores first_launch as false and is not among
        // the published values asserted below.
        listener.onConversionDataSuccess(mapOf("first_launch" to false))
        assertFalse(launchPrefs.getBoolean("first_launch", true))
        // Here "is_first_launch" is true and the stored flag becomes true despite the
        // "first_launch" entry; the null "campaign" is left out of the published map.
        listener.onConversionDataSuccess(mapOf("is_first_launch" to true, "first_launch" to false, "media_source" to "ads", "campaign" to null))
        assertTrue(launchPrefs.getBoolean("first_launch", false))
        // App-open data is published with "data_type" set to "open" added.
        listener.onAppOpenAttribution(hashMapOf("link" to "x"))

        published.assertValues(
            mapOf("is_first_launch" to "true", "first_launch" to "false", "media_source" to "ads"),
            mapOf("link" to "x", "data_type" to "open")
        )
        assertEquals("Pro", tracker.getValue(com.app.dream11.dream11.AppConstants.EventKeys.CHANNEL_NAME))
    }
}

package o

import android.content.Context
import android.os.Looper
import app.ResourceProvider
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper.ConnectionStatus
import com.appsflyer.internal.ShadowAppsFlyerLib
import com.google.firebase.analytics.ShadowFirebaseAnalytics
import common.ProfileData
import common.ProfileFeature
import common.ProfileMessageClickHandler
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * After the app's start, the profile screen's message button tracks "ProfileActionClicked" through
 * the app's event service to every tracker whose switch is on; the in-house pipeline posts it at
 * once to the events address the run stored, and with the migration switched on the events module
 * posts its copy to the events server's stored address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = ScreenEventTrackingTest.AppWithEventsAddress::class,
    shadows = [ShadowFirebaseAnalytics::class, ShadowAppsFlyerLib::class],
    instrumentedPackages = ["com.google.firebase.analytics", "com.appsflyer.internal"]
)
class ScreenEventTrackingTest {
    /** The app as a run starts it, with the in-house events address stored beforehand. */
    class AppWithEventsAddress : DreamApplication() {
        override fun onCreate() {
            val address = JSONObject().put("name", "google_pub_sub_poc").put("variables", JSONObject().put("path", server.url("/events").toString()))
            getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("drs_experiments", JSONObject().put("google_pub_sub_poc", address).toString())
                .putString("events_url", server.url("/plugger/").toString()).commit()
            super.onCreate()
        }
    }

    companion object {
        private lateinit var server: MockWebServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = MockWebServer()
            // Every post is answered: a batch left unanswered would hold the batcher's thread.
            (server.dispatcher as QueueDispatcher).setFailFast(MockResponse())
            server.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.shutdown()
    }

    private val app = DreamApplication.getInstance()

    @Before
    fun listTheEventForTheFilteringTrackers() {
        ShadowFirebaseAnalytics.reset()
        ShadowAppsFlyerLib.reset()
        EventFilter.ALLOWED_EVENTS.add("ProfileActionClicked")
        CrashlyticsEvents.EVENTS.add("ProfileActionClicked")
    }

    /** The outside trackers' switches as the remote config gives them: the ones named on, the rest off. */
    private fun switchOn(vararg trackers: EventTracker, others: Map<String, Any> = emptyMap()) {
        StartedExperiments.remoteConfig(EventTracker.values().mapNotNull { tracker -> tracker.featureFlag?.let { it to (tracker in trackers) } }.toMap() + others)
    }

    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    /** A connected user's profile, on the running app's providers: the click opens the chat and is tracked. */
    private fun clickMessageOnAProfile() {
        val context = FeatureRegistry.getInstance().nonUiContext
        val strings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResourceProvider::class.java)) { _, _, _ -> "" } as ResourceProvider
        val view = object : ProfileMessageClickHandler.ProfileView {
            override fun openDMChat(flowState: FlowState) {}
            override fun openMessageRequestForm(flowState: FlowState) {}
            override fun showWarning(string: String) {}
        }
        val handler = ProfileMessageClickHandler(ProfileFeature(context.dataProvider, context.serviceProvider), strings)
        handler.profileData = ProfileData("user-9", 42, ConnectionStatus.BOTH, "feed", "7", "a", "b", view)
        handler.invoke()
    }

    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    private fun kept() = EventsDatabaseHelper(app).allEvents.map { it.second }

    @Test
    fun aTrackedClickReachesEachTrackerAndIsPostedAtOnceToTheStoredAddress() {
        switchOn(*EventTracker.values())
        val screen = Robolectric.buildActivity(ReactHomeActivity::class.java).setup()
        clickMessageOnAProfile()

        await("the Firebase trackers") { ShadowFirebaseAnalytics.eventNames.containsAll(listOf("ProfileActionClicked", "crashlytics")) }
        assertTrue("ProfileActionClicked" in ShadowAppsFlyerLib.eventNames)
        screen.pause().stop()

        // The in-house event asks for an immediate flush, so it goes out without waiting for a
        // batch and is not kept in the background.
        screen.start()
        var batch = ""
        val end = System.currentTimeMillis() + 30_000
        while ("\"eventName\":\"ProfileActionClicked\"" !in batch) {
            // The batcher's thread re-arms its timer on the shared clock: advance it until a batch goes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            val sent = server.takeRequest(2, TimeUnit.SECONDS)
            if (sent == null) {
                assertTrue("no batch was posted", System.currentTimeMillis() < end)
                Transport.flush()
                continue
            }
            assertEquals("POST /events HTTP/1.1", sent.requestLine)
            batch = sent.body.readUtf8()
            assertTrue(batch, batch.startsWith("["))
        }
        // The event carries the service's enrichment and the screen's own properties.
        assertTrue(batch, "\"os_version\"" in batch && "\"fromSourceId\":42" in batch)
        assertEquals(listOf<String>(), kept())
    }

    @Test
    fun anOutsideTrackerWhoseSwitchIsOffGetsNothing() {
        switchOn(EventTracker.APPSFLYER, EventTracker.FIREBASE_CRASHLYTICS)
        clickMessageOnAProfile()

        // Crashlytics' forwarder, the last tracker, reposts the event to Firebase's SDK.
        await("the Crashlytics forwarder") { "crashlytics" in ShadowFirebaseAnalytics.eventNames }
        assertFalse("ProfileActionClicked" in ShadowFirebaseAnalytics.eventNames)
        assertTrue("ProfileActionClicked" in ShadowAppsFlyerLib.eventNames)
    }

    @Test
    fun withTheMigrationOnTheEventsModulePostsTheEventsCopyToTheStoredAddress() {
        switchOn(others = mapOf("plugger_event_enabled" to true))
        val device = DataHolderFactory.getInstance().provider.device
        val experiments = JSONObject(device.preferences.get().getString("drs_experiments", "{}"))
        experiments.put("isEventMigrationEnabled", JSONObject().put("name", "isEventMigrationEnabled").put("variables", JSONObject().put("value", true)))
        device.preferences.get().putString("drs_experiments", experiments.toString())
        StartedExperiments.stored(device)
        clickMessageOnAProfile()

        // The in-house pipeline's own batches go to the other address.
        var sent = server.takeRequest(10, TimeUnit.SECONDS)
        while (sent != null && sent.requestLine != "POST /plugger/events HTTP/1.1") {
            sent = server.takeRequest(10, TimeUnit.SECONDS)
        }
        val batch = sent!!.body.readUtf8()
        assertTrue(batch, batch.startsWith("{\"batch\":[") && "\"eventName\":\"ProfileActionClicked\"" in batch)
        assertTrue(batch, "\"_pluggerMigrationId\"" in batch && "\"fromSourceId\":42" in batch)
    }
}

package o

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventTrackingManagerTest {
    private val services = ServiceFactory.getInstance()
    private val provider = DataHolderFactory.getInstance().provider
    private val device = provider.device
    private val analytics = services.eventServicesManager.get()
    private val sent = ArrayList<Pair<EventTracker, NewEvents>>()

    // The event service's arguments as ServiceModule gives them; the analytics service is the app's, watched.
    private val manager = EventTrackingManager(
        device,
        provider.eventData,
        services.appService.get(),
        services.platformService.get(),
        object : AnalyticsService by analytics {
            override fun trackNewEvent(eventTracker: EventTracker, newAnalyticEvent: NewEvents) {
                sent += eventTracker to newAnalyticEvent
                analytics.trackNewEvent(eventTracker, newAnalyticEvent)
            }

            override fun trackEvent(eventTracker: EventTracker, eventName: String) {
                trackNewEvent(eventTracker, NewEvents(eventName))
            }
        },
        device.database,
    )

    // The outside trackers' remote switches, all on.
    private val switches = EventTracker.values().mapNotNull { it.featureFlag }.associateWith { true }

    @Before
    fun switchTheOutsideTrackersOn() {
        StartedExperiments.remoteConfig(switches)
    }

    @After
    fun switchTheTrackersOffAgain() {
        StartedExperiments.remoteConfig(null)
    }

    @Test
    fun anInstallEventGoesToEveryTrackerWithTheDeviceAndSessionProperties() {
        AppInstallEventTask("google-play", "cpc", "winter", "banner", "1700000000", true, manager, GameConfig()).invoke()

        assertEquals(EventTracker.values().toList(), sent.map { it.first })
        val properties = sent[0].second.propertiesMap
        assertEquals("AppInstallSource", sent[0].second.eventName)
        assertEquals("google-play", properties["install_source"])
        assertEquals(true, properties["api"])
        assertEquals(device.deviceId, properties["deviceId"])
        // One event object goes to every tracker: the last one's session stays on it.
        assertEquals(analytics.getSessionId(EventTracker.FIREBASE_CRASHLYTICS), properties["session_id"])
        assertTrue(analytics.getTimestamp(EventTracker.CLEVERTAP) > 0)
        assertFalse(properties.containsKey("_pluggerMigrationId"))
    }

    @Test
    fun theMigrationSwitchesAddAMigrationIdOnceAndTheScreenViewReachesEachTracker() {
        val store = device.preferences.get()
        store.putInt("user_id", 42)
        // The remote switch and the experiment, as the remote config and the experiments fetch give them.
        StartedExperiments.remoteConfig(switches + ("plugger_event_enabled" to true))
        store.putString("drs_experiments", "{\"isEventMigrationEnabled\":{\"name\":\"isEventMigrationEnabled\",\"variables\":{\"value\":true}}}")
        StartedExperiments.stored(device)
        try {
            trackMigratedEventAndScreenView()
        } finally {
            // The device store outlives this test's application: switch off again.
            store.remove("drs_experiments")
            StartedExperiments.stored(device)
            store.putInt("user_id", 0)
        }
    }

    private fun trackMigratedEventAndScreenView() {
        val first = NewEvents("ContestJoined")
        manager.track(first, null, EventTracker.IN_HOUSE)
        val id = first.propertiesMap["_pluggerMigrationId"] as String
        assertTrue(id, id.startsWith("42_"))

        // An event that already carries an id keeps it.
        manager.trackEvent(first, null, listOf(EventTracker.FIREBASE))
        assertEquals(id, first.propertiesMap["_pluggerMigrationId"])

        manager.trackScreenView("Lobby")
        assertEquals("Lobby", manager.getCurrentScreenName())
        assertEquals(listOf("ContestJoined", "ContestJoined") + EventTracker.values().map { "Lobby" }, sent.map { it.second.eventName })
    }
}

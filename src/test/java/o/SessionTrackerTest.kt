/*
 * Tests SessionTracker by seeding remote config defaults and collecting every AnalyticsEvent
 * posted on Bus into a list, then checking the order of event names and their properties. Each
 * test builds its tracker through tracker(), so the config is in place before the tracker is
 * constructed.
 */
package o

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTrackerTest {

    private val posted = ArrayList<AnalyticsEvent>()

    /**
     * The subscription is made before the tracker is built, so events are caught from its first
     * action on.
     */
    private fun tracker(settings: Map<String, Any>): SessionTracker {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(settings)
        Bus.current().subscribe { posted += it }
        return SessionTracker()
    }

    private fun names() = posted.map { it.name }

    @Test
    fun aSessionStartsOnceThenUpdatesAndReportsToConvivaWhenTheConfigSaysSo() {
        val tracker = tracker(mapOf("video_analytics_session_prefix" to "fc-", "is_conviva_enabled" to true))

        // The session id takes its prefix from the config key video_analytics_session_prefix.
        assertTrue(tracker.getSessionId().startsWith("fc-"))
        tracker.updateSession(true, hashMapOf("asset" to "a1"))
        tracker.updateSession(true, hashMapOf("asset" to "a1"))
        tracker.startSession(false, hashMapOf(), hashMapOf("conviva" to 1))

        // The first update opens the session and the second only updates it; startSession(false,
        // …) then posts nothing but the reporting event the config switches on.
        assertEquals(listOf("videoSessionStarted", "videoSessionUpdated", "convivaVideoSessionStarted"), names())
        // The opening event records in eventFlow that it came from the update path.
        assertEquals("updateAnalyticsSession", posted[0].properties["eventFlow"])
    }

    @Test
    fun monitoredFollowsOnlyAnUnmonitoredAndTheEndGoesOutOncePerStart() {
        val tracker = tracker(mapOf("is_conviva_enabled" to false))

        tracker.onVideoMonitored(hashMapOf())
        tracker.onVideoUnmonitored(hashMapOf())
        tracker.onVideoMonitored(hashMapOf())
        tracker.endSession(hashMapOf())
        tracker.endSession(hashMapOf())
        tracker.startSession(true, hashMapOf(), hashMapOf())
        tracker.endSession(hashMapOf())

        // Trace: the first monitored call posts nothing because nothing was unmonitored yet; both
        // endSession calls before any start post videoSessionEnded, but only the first also posts
        // videoSessionEnd; after the start, one end posts both again.
        assertEquals(listOf("videoSessionUnmonitored", "videoSessionMonitored",
            "videoSessionEnded", "videoSessionEnd", "videoSessionEnded",
            "videoSessionStarted", "videoSessionEnded", "videoSessionEnd"), names())
    }

    @Test
    fun loadErrorsCarryOnlyTheAllowedSessionKeysWhileOtherErrorsCarryAll() {
        val tracker = tracker(mapOf("video_analytics_allowed_keys" to "asset, cdn"))
        tracker.updateSession(false, hashMapOf("asset" to "a1", "cdn" to "c", "user" to "u"))

        tracker.sendHttpLoadError(hashMapOf("code" to 404))
        tracker.sendVideoError(hashMapOf("code" to 500, "asset" to "old"))

        // A load error gets only the session keys listed in video_analytics_allowed_keys, split on
        // the comma and trimmed, so "user" is left out.
        assertEquals(mapOf("code" to 404, "asset" to "a1", "cdn" to "c"), posted[0].properties)
        // Other errors get every session key, and a session value replaces the error's own value
        // for the same key, as "asset" shows.
        assertEquals(mapOf("code" to 500, "asset" to "a1", "cdn" to "c", "user" to "u"), posted[1].properties)
    }
}

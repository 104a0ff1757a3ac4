/*
 * Builds a CleverTapTracker over an app data provider that answers null for every value,
 * initialises it, and checks push recognition and deep-link lookup. With no account configured,
 * logEvent returns false for every event tried, including null.
 */
package o

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.app.dream11.model.NewEvents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CleverTapTrackerTest {
    /**
     * The real Robolectric application supplies both the tracker's context and the preferences
     * that the provider hands out.
     */
    private val app = RuntimeEnvironment.getApplication()

    // The app's own settings give no CleverTap account, as AnalyticsServiceImpl's provider answers.
    private val tracker = CleverTapTracker(app, FullyDrawnReporter { null }, object : AppDataProvider {
        override fun getInfo(): Boolean = true
        override fun getValue(key: String): String? = null
        override fun getDeviceId(): String? = "device"
        override fun getGuestId(): String? = "guest"
        override fun getStorage() = object : AppDataProvider.Storage {
            override fun getPreferences(): SharedPreferences = app.getSharedPreferences("prefs", 0)
        }
    }).apply { initialize() }

    @Test
    fun aCleverTapPushIsKnownAndOpensItsLinkElseTheIntentsData() {
        // The push intent carries two extras; with both present, the tracker treats it as a push
        // and returns the second extra's value as the link.
        val push = Intent().putExtra("wzrk_pn", "true").putExtra("wzrk_dl", "dream11://contest/7")
        assertTrue(tracker.isFromCleverTap(push))
        assertEquals("dream11://contest/7", tracker.getDeepLink(push))

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/match/3"))
        assertFalse(tracker.isFromCleverTap(link))
        // A null intent is answered false rather than throwing.
        assertFalse(tracker.isFromCleverTap(null))
        // Without push extras, the intent's data URI comes back as text; with neither extras nor
        // data, the result is an empty string, not null.
        assertEquals("https://example.test/match/3", tracker.getDeepLink(link))
        assertEquals("", tracker.getDeepLink(Intent()))
    }

    @Test
    fun withoutAnAccountNoEventIsHandled() {
        assertFalse(tracker.logEvent(NewEvents("ContestJoined")))
        assertFalse(tracker.logEvent(null))
    }
}

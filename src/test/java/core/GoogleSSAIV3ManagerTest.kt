/*
 * Feeds hand-built IMA ad events and an ad error into a GoogleSSAIV3Manager. It checks what
 * reaches an EventPlayerView's listeners and how the ad view group's visibility changes. Each
 * event is an anonymous AdEvent with no ad and empty ad data, and every listener call is stored in
 * heard as a name and data pair. The last constructor argument decides whether events are sent:
 * with it true, break start and end reach the listener; with it false, a STARTED event sends
 * nothing.
 */
package core

import android.view.View
import android.widget.FrameLayout
import androidx.media3.common.AdOverlayInfo
import androidx.media3.common.AdViewProvider
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import o.EventPlayerView
import o.PlayerEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GoogleSSAIV3ManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val adGroup = FrameLayout(context)
    /**
     * Hands the manager adGroup, whose visibility the test reads, and no overlay infos.
     */
    private val provider = object : AdViewProvider {
        override fun getAdViewGroup() = adGroup
        override fun getAdOverlayInfos() = emptyList<AdOverlayInfo>()
    }
    private val view = EventPlayerView(context)
    /**
     * Starts empty in each test, because JUnit builds a new instance of the class per test method.
     */
    private val heard = mutableListOf<Pair<String, Map<String, Any?>>>()

    private fun event(type: AdEvent.AdEventType) = object : AdEvent {
        override fun getAd(): Ad? = null
        override fun getType() = type
        override fun getAdData(): Map<String, String> = emptyMap()
    }

    @Test
    fun adEventsReachThePlayerWithTheAdViewShownDuringABreakAndAnAdErrorIsReported() {
        view.addEventListener(PlayerEventListener { heard += it.eventName to it.data })
        // true here is what lets ad events through to the view's listeners; the second test passes
        // false.
        val manager = GoogleSSAIV3Manager(context, provider, view, true)

        manager.onAdEvent(event(AdEvent.AdEventType.AD_BREAK_STARTED))
        assertEquals(View.VISIBLE, adGroup.visibility)
        manager.onAdEvent(event(AdEvent.AdEventType.AD_PROGRESS))
        manager.onAdEvent(event(AdEvent.AdEventType.AD_BREAK_ENDED))
        assertEquals(View.INVISIBLE, adGroup.visibility)
        // Three events went in but only two names came out, so AD_PROGRESS is not forwarded.
        assertEquals(listOf("adBreakStarted", "adBreakEnded"), heard.map { it.first })

        val error = AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_LOAD_TIMEOUT, "timeout")
        manager.onAdError(object : AdErrorEvent {
            override fun getError() = error
            override fun getUserRequestContext(): Any? = null
        })
        // The error is reported under its own event name, with the error code's name as the
        // errorCode string in the data.
        assertEquals("liveStreamAdLoadError", heard.last().first)
        assertEquals("VAST_LOAD_TIMEOUT", heard.last().second["errorCode"])
    }

    @Test
    fun withTrackingOffAdEventsAreNotSent() {
        view.addEventListener(PlayerEventListener { heard += it.eventName to it.data })
        // heard is fresh in this instance, so an empty list means this single call sent nothing.
        GoogleSSAIV3Manager(context, provider, view, false).onAdEvent(event(AdEvent.AdEventType.STARTED))
        assertEquals(emptyList<String>(), heard.map { it.first })
    }
}

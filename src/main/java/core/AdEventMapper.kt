package core

import android.view.View
import androidx.media3.common.AdViewProvider
import com.google.ads.interactivemedia.v3.api.AdEvent

/**
 * Maps an IMA stream ad event to the player event the app tracks: its name ([TrackedEvent.state])
 * and data ([TrackedEvent.message]: the ad's id, title, duration in seconds and place in its pod).
 * The ad view group shows for the length of an ad break. With tracking off, or for an event the
 * app does not track, there is no event (null).
 */
object AdEventMapper {

    class TrackedEvent(val state: String, val message: Map<String, Any?>)

    fun resolveVisibility(adEvent: AdEvent, adViewProvider: AdViewProvider, enabled: Boolean): TrackedEvent? {
        when (adEvent.type) {
            AdEvent.AdEventType.AD_BREAK_STARTED -> adViewProvider.adViewGroup?.visibility = View.VISIBLE
            AdEvent.AdEventType.AD_BREAK_ENDED -> adViewProvider.adViewGroup?.visibility = View.INVISIBLE
            else -> Unit
        }
        if (!enabled) {
            return null
        }
        val state = when (adEvent.type) {
            AdEvent.AdEventType.AD_BREAK_STARTED -> "adBreakStarted"
            AdEvent.AdEventType.AD_BREAK_ENDED -> "adBreakEnded"
            AdEvent.AdEventType.STARTED -> "adStarted"
            AdEvent.AdEventType.COMPLETED -> "adEnded"
            AdEvent.AdEventType.SKIPPED -> "adSkipped"
            AdEvent.AdEventType.CLICKED -> "adClicked"
            else -> return null
        }
        val message = HashMap<String, Any?>()
        adEvent.ad?.let { ad ->
            message["adId"] = ad.adId
            message["adTitle"] = ad.title
            message["adDuration"] = ad.duration
            message["adPosition"] = ad.adPodInfo?.adPosition
            message["totalAds"] = ad.adPodInfo?.totalAds
        }
        return TrackedEvent(state, message)
    }
}

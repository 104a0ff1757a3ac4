/*
 * requestAds builds an ads loader over the ad view group and asks IMA for the tag.
 * onAdsManagerLoaded keeps the manager that IMA returns. onAdEvent starts that manager on LOADED.
 * It also toggles adPlaying and the content player's playWhenReady on IMA's pause and resume
 * requests. play and pause reach the manager only while an ad plays. release clears all state, and
 * from then on requestAds returns false.
 */
package core

import android.content.Context
import android.media.AudioManager
import android.util.Log
import androidx.media3.common.AdViewProvider
import androidx.media3.ui.PlayerView
import com.alneren.video.base.IMA
import com.alneren.video.base.VideoSource
import com.alneren.video.players.FCBaseExoPlayerView
import com.dorvero.vmaxgamvideohelper.VmaxGamAdExoPlayerAdapter
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

/**
 * Client-side IMA ads of a source: the source's ad tag is requested through IMA and its ads play
 * in their own ExoPlayer inside the ad view group. IMA's content pause/resume requests pause the
 * player's content and start it again; ad events reach the player as its ad events. With ads off
 * nothing is requested.
 */
class CsaiAdManager(
    private val context: Context,
    private val adViewProvider: AdViewProvider,
    private val player: FCBaseExoPlayerView,
    private val adsEnabled: Boolean,
) : AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {
    private val sdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance()
    /**
     * The ad view shows no player controls; it is added to the ad container on the first request
     * that finds one.
     */
    private val adView = PlayerView(context).apply { useController = false }
    private val adPlayer = VmaxGamAdExoPlayerAdapter(
        context,
        adView,
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager,
    )
    private var adsLoader: AdsLoader? = null
    private var adsManager: AdsManager? = null
    /**
     * Cleared only by release; once false, requestAds refuses every call, so the instance cannot
     * be reused.
     */
    private var active = true
    /**
     * True from IMA's content-pause request until its resume request, an ad error or release; it
     * gates play and pause.
     */
    private var adPlaying = false
    /** The source's IMA ads, which hold the title of the ad that plays. */
    private var ima: IMA? = null

    fun isActive(): Boolean = active

    fun isAdPlaying(): Boolean = adPlaying

    /** Requests the source's IMA ad tag; false when ads are off or the source has no tag. */
    fun requestAds(source: VideoSource): Boolean {
        val adTagUrl = (source.csai as? IMA)?.adTagUrl
        // Checked before anything is built, so a refused request leaves ima and the loader
        // unchanged.
        if (!adsEnabled || !active || adTagUrl.isNullOrEmpty()) return false
        ima = source.csai as? IMA
        val adContainer = adViewProvider.adViewGroup ?: return false
        // Added only when detached, so repeated requests reuse the one view.
        if (adView.parent == null) adContainer.addView(adView)
        val displayContainer = ImaSdkFactory.createAdDisplayContainer(adContainer, adPlayer)
        // Each call creates a fresh display container and loader, and registers this object for
        // both loaded and error callbacks.
        adsLoader = sdkFactory.createAdsLoader(context, sdkFactory.createImaSdkSettings(), displayContainer).apply {
            addAdsLoadedListener(this@CsaiAdManager)
            addAdErrorListener(this@CsaiAdManager)
            val request = sdkFactory.createAdsRequest()
            request.adTagUrl = adTagUrl
            // IMA polls this to time ads against content. With no content player, or a duration of
            // 0 or less, it reports not ready; otherwise it passes, for example, position 30000 of
            // 600000 ms.
            request.setContentProgressProvider {
                val content = player.type
                if (content == null || content.duration <= 0) {
                    VideoProgressUpdate.VIDEO_TIME_NOT_READY
                } else {
                    VideoProgressUpdate(content.currentPosition, content.duration)
                }
            }
            requestAds(request)
        }
        return true
    }

    override fun onAdsManagerLoaded(event: AdsManagerLoadedEvent) {
        // A loaded event without a manager leaves adsManager null; otherwise the listeners are
        // added before init.
        adsManager = event.adsManager?.apply {
            addAdEventListener(this@CsaiAdManager)
            addAdErrorListener(this@CsaiAdManager)
            init()
        }
    }

    override fun onAdEvent(adEvent: AdEvent) {
        log(Log.INFO, "onAdEvent", adEvent.type.toString())
        // Each event that carries an ad copies its title into the source's IMA object.
        adEvent.ad?.let { ima?.adTitle = it.title }
        when (adEvent.type) {
            // Ads start as soon as IMA reports them loaded; callers do not start them.
            AdEvent.AdEventType.LOADED -> adsManager?.start()
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                adPlaying = true
                player.type?.playWhenReady = false
            }
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> resumeContent()
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                // The manager is freed after the last ad, so later play and pause calls do
                // nothing.
                adsManager?.destroy()
                adsManager = null
            }
            else -> {}
        }
        // The ad group's visibility has already changed inside this call even when no event comes
        // back; only mapped events reach the player.
        AdEventMapper.resolveVisibility(adEvent, adViewProvider, adsEnabled)?.run {
            player.sendEvent(state, message)
        }
    }

    /** A failed ad gives the screen back to the content. */
    override fun onAdError(adError: AdErrorEvent) {
        val errorMap = HashMap<String, Any?>()
        errorMap["errorCode"] = adError.error?.errorCode?.name
        errorMap["errorMessage"] = adError.error?.localizedMessage
        // The error code's enum name and message are sent before content resumes. A missing error
        // gives null values in the map.
        player.sendEvent("onAdError", errorMap)
        resumeContent()
    }

    private fun resumeContent() {
        adPlaying = false
        player.type?.playWhenReady = true
    }

    fun play() {
        // Outside an ad, the content player is driven elsewhere, so nothing happens here.
        if (adPlaying) adsManager?.resume()
    }

    fun pause() {
        if (adPlaying) adsManager?.pause()
    }

    fun release() {
        // active is cleared first, so no new request starts while the manager, loader and ad
        // player are torn down.
        active = false
        adPlaying = false
        adsManager?.destroy()
        adsManager = null
        adsLoader?.release()
        adsLoader = null
        adPlayer.release()
        (adView.parent as? android.view.ViewGroup)?.removeView(adView)
    }

    private companion object {
        fun log(level: Int, methodName: String, s: String) {
            PlayerManager.getInstance().logger.log(level, "CsaiAdManager", "$methodName $s")
        }
    }
}

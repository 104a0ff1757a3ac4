/*
 * Wraps the IMA SDK so that a VAST ad tag taken from JSON ad markup can be loaded, played in a
 * caller's container and reported to the Vmax listeners. prepare parses the markup and fills
 * placeholders in the tag URL. It then builds a FrameLayout holding a PlayerView, an
 * ExoPlayer-based adapter and an IMA display container, and creates the loader and request on the
 * main looper. Load outcomes arrive through the loader and manager error listeners and through
 * onAdEvent, while a preparation timer races them; the flags isPrepared, isError and
 * isPrepareTimedOut decide which outcome gets reported. show attaches the views, starts the
 * manager and arms a rendition watchdog, and close or ALL_ADS_COMPLETED detach the views and
 * destroy the manager.
 */
package com.dorvero.vmaxgamvideohelper

import android.content.Context
import android.media.AudioManager
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.gson.Gson
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.error.VmaxMediationError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.NetworkUtil
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.vmaxgamvideohelper.model.VmaxAdNetwork
import com.dorvero.vmaxgamvideohelper.VmaxGamAdExoPlayerAdapter as VmaxGamAdExoPlayerAdapterNew

/**
 * Implements IMA's AdEventListener itself, so this same instance is registered on each loaded
 * AdsManager and receives all of its ad events.
 */
class VmaxAdHelperGam : VmaxAdHelper, AdEvent.AdEventListener {

    private var context: Context? = null
    private var playerView: PlayerView? = null
    private var adsLoader: AdsLoader? = null
    private var adsManager: AdsManager? = null
    private var sdkFactory: ImaSdkFactory? = null
    private var adDisplayContainer: AdDisplayContainer? = null
    private var gamAd: Ad? = null

    private var vmaxAdHelperListener: VmaxAdHelperListener? = null
    private var gamAdPlayerAdapter: VmaxGamAdExoPlayerAdapterNew? = null
    /**
     * Set only by a LOADED event that arrives before the timeout; the preparation timer checks it
     * so that it does not report a timeout after success.
     */
    private var isPrepared = false
    /**
     * Set by LOAD-type errors and by AD_BREAK_FETCH_ERROR; like isPrepared, it stops the
     * preparation timer from reporting a second failure.
     */
    private var isError = false
    private var mediaAdEventListener: VmaxMediaAdEventListener? = null
    private var adPlayerContainer: ViewGroup? = null
    private var childAdPlayerContainer: FrameLayout? = null

    private var adCacheLimitTimer: CountDownTimer? = null
    private var adRenditionStartTimer: CountDownTimer? = null
    private var vmaxAdNetwork: VmaxAdNetwork? = null
    /**
     * Preparation timeout in seconds, converted to milliseconds when the timer is built.
     */
    private var mediaLoadTimeout = 8
    private var vastAdTagUri: String? = null
    private var isAdSkipped = false
    /**
     * Once true, later LOADED events and LOAD errors are ignored, so a late result does not follow
     * the timeout failure already sent.
     */
    private var isPrepareTimedOut = false

    private var adMarkup: String? = null

    /**
     * The listener should be set before this call, because failures here are sent to it and init
     * hands the current listener to the adapter.
     */
    override fun prepare(context: Context?, adMarkup: String?) {
        this.context = context
        this.adMarkup = adMarkup
        // If parsing throws, vmaxAdNetwork keeps its earlier value; when it is null, the tag URL
        // is null and the empty check below reports failure 6003.
        parseJson()

        vastAdTagUri = vmaxAdNetwork?.adnetwork_params?.ad_tag_url
        if (TextUtils.isEmpty(vastAdTagUri)) {
            val vmaxAdError = VmaxMediationError(6003, "The adTagUrl is empty or null")
            vmaxAdHelperListener?.onPrepareFailed(vmaxAdError)
            return
        }

        // Both cache-buster placeholders receive the same generated value, so a tag that contains
        // both stays consistent.
        if (vastAdTagUri!!.contains("[ccb]") || vastAdTagUri!!.contains("[random.ccb]")) {
            val ccb_value = Utility.generateCcb()
            vastAdTagUri = vastAdTagUri!!.replace("[ccb]", ccb_value)
            vastAdTagUri = vastAdTagUri!!.replace("[random.ccb]", ccb_value)
        }

        if (vastAdTagUri!!.contains("[device.ifa]")) {
            // The advertising id is read from the VmaxManager singleton at prepare time.
            vastAdTagUri = vastAdTagUri!!.replace("[device.ifa]", VmaxManager.getInstance()?.advertisingId ?: "")
        }
        if (vastAdTagUri!!.contains("[demand.partner.sdkversion]")) {
            vastAdTagUri = vastAdTagUri!!.replace("[demand.partner.sdkversion]", "3.34.0")
        }
        VmaxLogger.showErrorLog("IMA adTagUrl : $vastAdTagUri")
        init()
    }

    override fun handleAdClick() {
    }

    /**
     * Registers views laid over the ad so viewability does not count them against it. Before
     * prepare has built the display container there is nothing to register them with.
     */
    fun addFriendlyObstructions(views: List<View>) {
        // Each view is registered with purpose OTHER and no reason text; sdkFactory is only
        // assigned in init, so this must follow prepare.
        for (view in views) {
            adDisplayContainer?.registerFriendlyObstruction(
                sdkFactory!!.createFriendlyObstruction(view, FriendlyObstructionPurpose.OTHER, null)
            )
        }
    }


    /**
     * For GAM / IMA only
     * re-parse ad markup
     */
    fun reparseMarkup(adData: String) {
        // Only vmaxAdNetwork changes here; the tag URL was built in prepare, so new markup affects
        // the click URLs fired later but issues no new request.
        adMarkup = adData
        parseJson()
    }

    private fun parseJson() {
        val gson = Gson()
        try {
            vmaxAdNetwork = gson.fromJson(adMarkup, VmaxAdNetwork::class.java)
        } catch (e: Exception) {
            VmaxLogger.showErrorLog("Error parsing Ad network param json : ${e.message}")
            e.printStackTrace()
        }

    }

    /**
     * Always null; the ad's views are attached to the container passed to show instead.
     */
    override fun getAdAssetView(): ViewGroup? {
        return null
    }

    /**
     * The view hierarchy and the display container are built on the calling thread, while loader
     * creation and the ad request are posted to the main looper.
     */
    private fun init() {
        childAdPlayerContainer = FrameLayout(context!!)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER
        childAdPlayerContainer!!.layoutParams = layoutParams
        playerView = PlayerView(context!!)
        childAdPlayerContainer!!.addView(playerView, layoutParams)
        // The adapter receives the listener as it stands now; a listener set after prepare is not
        // passed to it.
        gamAdPlayerAdapter = VmaxGamAdExoPlayerAdapterNew(context!!, playerView!!, (context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager))
        gamAdPlayerAdapter!!.setVmaxAdHelperListener(vmaxAdHelperListener)
        sdkFactory = ImaSdkFactory.getInstance()
        // The IMA SDK renders into childAdPlayerContainer and drives playback through the adapter.
        val adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(childAdPlayerContainer!!, gamAdPlayerAdapter!!)
        this.adDisplayContainer = adDisplayContainer
        val sdkSettings = sdkFactory?.createImaSdkSettings()
        // Everything inside runs on the main thread, including requestAds and the creation of the
        // preparation timer, so that timer's callbacks also run on the main looper.
        Handler(Looper.getMainLooper()).post {
            adsLoader = sdkFactory?.createAdsLoader(context!!, sdkSettings!!, adDisplayContainer)
            // Only LOAD-type loader errors are turned into a prepare failure, and only while the
            // timeout has not fired.
            adsLoader?.addAdErrorListener { adErrorEvent: AdErrorEvent ->
                if (!isPrepareTimedOut) {
                    if (AdError.AdErrorType.LOAD == adErrorEvent.error.errorType) {
                        isError = true
                        VmaxLogger.showErrorLog("Ad_Error: " + adErrorEvent.error.message)
                        if (vmaxAdHelperListener != null) {
                            returnOnPrepareFailed(adErrorEvent.error)
                        }
                    }
                }
            }
            // When a manager loads, it gets its own error listener and this event listener, and is
            // initialised before any ad event can be delivered.
            adsLoader?.addAdsLoadedListener { adsManagerLoadedEvent: AdsManagerLoadedEvent ->
                adsManager = adsManagerLoadedEvent.adsManager
                adsManager?.addAdErrorListener { adErrorEvent: AdErrorEvent ->
                    if (!isPrepareTimedOut) {
                        if (AdError.AdErrorType.LOAD == adErrorEvent.error.errorType) {
                            isError = true
                            VmaxLogger.showErrorLog("Ad Error: " + adErrorEvent.error.message)
                            // The failed ad break is discarded before the prepare failure is
                            // reported.
                            adsManager?.discardAdBreak()
                            if (vmaxAdHelperListener != null) {
                                returnOnPrepareFailed(adErrorEvent.error)
                            }
                        }
                    }
                }
                adsManager?.addAdEventListener(this)
                // Preloading lets the ad media buffer after init, so that a later start in show
                // can begin playback sooner.
                adsManager?.init(ImaSdkFactory.getInstance().createAdsRenderingSettings().apply {
                    setEnablePreloading(true)
                })
            }
            requestAds()
        }
    }


    private fun requestAds() {
        val request = sdkFactory!!.createAdsRequest()
        // Pass the ad tag URI.
        request.adTagUrl = vastAdTagUri!!
        // Provide the player reference for the ad.
        request.contentProgressProvider =
            ContentProgressProvider {
                // Content progress comes from the adapter; while its duration is zero or negative,
                // for example before media has loaded, IMA is told the time is not ready.
                if (gamAdPlayerAdapter!!.getDuration() <= 0) {
                    return@ContentProgressProvider VideoProgressUpdate.VIDEO_TIME_NOT_READY
                }
                VideoProgressUpdate(
                    gamAdPlayerAdapter!!.getCurrentPosition(),
                    gamAdPlayerAdapter!!.getDuration()
                )
            }
        adsLoader!!.requestAds(request)
        // The timeout starts only after the request is submitted, so it measures the load itself.
        startCachePrepareTimer()
    }

    private fun startCachePrepareTimer() {
        VmaxLogger.showDebugLog("IMA : Starting preparation timeout of $mediaLoadTimeout seconds")
        // With the default of 8, the timer runs 8000 ms with 1000 ms ticks; the ticks do nothing
        // and only onFinish matters.
        adCacheLimitTimer = object : CountDownTimer((mediaLoadTimeout * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // A finished or failed load makes the timeout a no-op.
                if (isPrepared || isError) {
                    return
                }
                VmaxLogger.showDebugLog("IMA ad request Timed out ")
                isPrepareTimedOut = true
                // The adapter is told too, so it can react to the timeout on its side.
                gamAdPlayerAdapter!!.isPreparationTimedOut = true
                val vmaxAdError =
                    VmaxMediationError(6003, "Ad request time out")
                if (vmaxAdHelperListener != null) vmaxAdHelperListener?.onPrepareFailed(vmaxAdError)
            }
        }.start()
    }

    /**
     * Nulling after cancel makes repeated calls harmless; this timer is cancelled on success, on
     * load failure and on close.
     */
    private fun cancelCachePrepareTimer() {
        if (adCacheLimitTimer != null) {
            adCacheLimitTimer!!.cancel()
            adCacheLimitTimer = null
        }
    }

    private fun cancelRenditionStartTimer() {
        if (adRenditionStartTimer != null) {
            adRenditionStartTimer!!.cancel()
            adRenditionStartTimer = null
        }
    }


    /**
     * Progress events are dropped before logging; every other event replaces gamAd, which
     * populateAdditionalMeta reads later.
     */
    override fun onAdEvent(adEvent: AdEvent) {
        if (adEvent.type == AdEvent.AdEventType.AD_PROGRESS) {
            return
        }
        VmaxLogger.showDebugLog("AD Event: " + adEvent.type)
        gamAd = adEvent.ad
        when (adEvent.type) {
            AdEvent.AdEventType.LOADED -> {
                // A LOADED event after the timeout does not mark the ad as prepared.
                if (!isPrepareTimedOut) {
                    isPrepared = true
                    cancelCachePrepareTimer()
                }
            }
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
            }
            // onClosed is sent only if the adapter reports that playback began; the manager is
            // destroyed and nulled, so pause and resume then do nothing.
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                clearContainer()
                if (gamAdPlayerAdapter != null && gamAdPlayerAdapter!!.adStarted) {
                    if (vmaxAdHelperListener != null) vmaxAdHelperListener!!.onClosed()
                }
                adsManager!!.destroy()
                adsManager = null
            }
            AdEvent.AdEventType.SKIPPED -> {
                isAdSkipped = true
                if (mediaAdEventListener != null) {
                    // The skip is reported with the adapter's current ad position in milliseconds.
                    mediaAdEventListener!!.onAdSkipped(gamAdPlayerAdapter!!.adProgress.currentTimeMs)
                }
            }
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
            }
            AdEvent.AdEventType.STARTED -> {
                // Playback started, so the rendition watchdog is cancelled before it can report a
                // failure.
                cancelRenditionStartTimer()
                if (mediaAdEventListener != null) mediaAdEventListener!!.onStart()
                if (vmaxAdHelperListener != null) vmaxAdHelperListener!!.onRendered()
            }
            AdEvent.AdEventType.FIRST_QUARTILE -> {
                if (mediaAdEventListener != null) mediaAdEventListener!!.onFirstQuartile()
            }
            AdEvent.AdEventType.MIDPOINT -> {
                if (mediaAdEventListener != null) mediaAdEventListener!!.onMidPoint()
            }
            AdEvent.AdEventType.THIRD_QUARTILE -> {
                if (mediaAdEventListener != null) mediaAdEventListener!!.onThirdQuartile()
            }
            AdEvent.AdEventType.RESUMED -> {
                if (mediaAdEventListener != null) mediaAdEventListener!!.onResume()
            }
            AdEvent.AdEventType.PAUSED -> {
                if (mediaAdEventListener != null) mediaAdEventListener!!.onPause()
            }
            AdEvent.AdEventType.CLICKED -> {
                if (vmaxAdHelperListener != null) vmaxAdHelperListener!!.onClicked()
                // Tracking URLs are fired after the listener hears of the click.
                fireClickUrl()
            }
            AdEvent.AdEventType.SKIPPABLE_STATE_CHANGED -> {
                if (mediaAdEventListener != null) mediaAdEventListener!!.onSkippableStateChange()
            }
            AdEvent.AdEventType.COMPLETED -> if (mediaAdEventListener != null) mediaAdEventListener!!.onComplete()
            AdEvent.AdEventType.AD_BREAK_FETCH_ERROR -> {
                // Setting isError keeps the preparation timer from reporting a timeout; the
                // failure is reported as a render failure with code 6005.
                isError = true
                cancelRenditionStartTimer()
                handleRenditionError("IMA Ad ::AD_BREAK_FETCH_ERROR ")
            }
            else -> {
            }
        }
    }

    /**
     * pause and resume are forwarded only while a manager exists.
     */
    override fun pause() {
        if (adsManager != null) adsManager!!.pause()
    }

    override fun resume() {
        if (adsManager != null) adsManager!!.resume()
    }

    /**
     * The listener gets onClosed and is then dropped, so timers or events that fire afterwards
     * reach no listener.
     */
    override fun close() {

        clearContainer()

        if (vmaxAdHelperListener != null) vmaxAdHelperListener!!.onClosed()
        vmaxAdHelperListener = null
        cancelCachePrepareTimer()
        cancelRenditionStartTimer()
        adsManager?.destroy()
    }

    /**
     * The PlayerView is removed from the child container, the child is detached from the host, and
     * both references are cleared; a second call finds nulls and does nothing.
     */
    private fun clearContainer() {
        if (childAdPlayerContainer != null) {
            childAdPlayerContainer?.removeAllViews()
        }
        adPlayerContainer?.removeView(childAdPlayerContainer)
        childAdPlayerContainer = null
        adPlayerContainer = null
    }

    override fun setVmaxAdAssetListener(vmaxAdHelperListener: VmaxAdHelperListener?) {
        this.vmaxAdHelperListener = vmaxAdHelperListener
    }

    fun setMediaAdEventListener(mediaAdEventListener: VmaxMediaAdEventListener?) {
        this.mediaAdEventListener = mediaAdEventListener
    }

    /**
     * A null timeout restores the default of 8 seconds.
     */
    fun setMediaLoadTimeout(timeoutSeconds: Int?) {
        if (timeoutSeconds != null) {
            this.mediaLoadTimeout = timeoutSeconds
        } else {
            this.mediaLoadTimeout = 8
        }
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
    }

    /**
     * Needs prepare to have built childAdPlayerContainer and a loaded manager to exist; a null
     * host reports a render failure and nothing starts.
     */
    override fun show(adPlayerContainer: ViewGroup?, mediaPlayerPosition: Int) {
        if (adPlayerContainer != null) {
            this.adPlayerContainer = adPlayerContainer
            this.adPlayerContainer!!.addView(childAdPlayerContainer)
        } else {
            handleRenditionError("Ad Container is null")
            return
        }
        // Starts playback of the loaded ad; progress is reported through onAdEvent.
        adsManager!!.start()
        startRenditionTimer()
    }

    private fun startRenditionTimer() {
        // After 10000 ms, an ad position below 1000 ms counts as failed playback, for example 400
        // ms still reported at 10 s; a STARTED event cancels this timer first.
        adRenditionStartTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if (gamAdPlayerAdapter != null && gamAdPlayerAdapter!!.getCurrentPosition() < 1000) {
                    handleRenditionError("Video rendition timeout")
                }
            }
        }.start()
    }

    /**
     * Any exception from destroy, including the one thrown when adsManager is null, is swallowed
     * so the render failure is still reported.
     */
    private fun handleRenditionError(errorMsg: String) {
        try {
            adsManager!!.destroy()
        } catch (e: Exception) {
        }
        val vmaxAdError =
            VmaxMediationError(6005, errorMsg)
        vmaxAdHelperListener?.onRenderFailed(vmaxAdError)
    }

    /**
     * Fire all Tracking URLs for click
     */
    private fun fireClickUrl() {
        // Each configured click URL is hit in order, and an exception ends the loop without
        // reaching the caller.
        try {
            if (vmaxAdNetwork?.adnetwork_params?.clickUrl != null) {
                for (url in vmaxAdNetwork!!.adnetwork_params!!.clickUrl) {
                    VmaxLogger.showDebugLog("Click Url : $url")
                    NetworkUtil.hitUrl(url)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Cancels the timeout and then maps the IMA code to a Vmax code: INTERNAL_ERROR gives 6004,
     * INVALID_ARGUMENTS gives 6002 and any other code gives 6003, with the enum name as the
     * message.
     */
    private fun returnOnPrepareFailed(adError: AdError) {
        cancelCachePrepareTimer()
        val adErrorType = adError.errorCode
        val vmaxAdError: VmaxMediationError
        when (adErrorType) {
            AdError.AdErrorCode.INTERNAL_ERROR -> vmaxAdError =
                VmaxMediationError(6004, adError.errorCode.name ?: "Internal Error")
            AdError.AdErrorCode.INVALID_ARGUMENTS -> vmaxAdError =
                VmaxMediationError(6002, adError.errorCode.name ?: "Invalid argument exception")
            else -> vmaxAdError =
                VmaxMediationError(6003, adError.errorCode.name ?: "IMA Error in requesting ad")
        }
        vmaxAdHelperListener?.onPrepareFailed(vmaxAdError)
    }

    /**
     * The metadata comes from the last ad seen in onAdEvent, so at least one non-progress event
     * carrying an ad must have arrived first. IMA reports skip offset and duration in seconds as
     * doubles, and toLong truncates them, so 5.9 becomes 5.
     */
    override fun populateAdditionalMeta(vmaxAdInfo: VmaxAdInfo): VmaxAdInfo? {
        val adinfo = vmaxAdInfo
        adinfo.adTitle = gamAd!!.title
        adinfo.adDescription = gamAd!!.description
        adinfo.adSystem = gamAd!!.adSystem
        adinfo.skipOffset = gamAd!!.skipTimeOffset.toLong()
        adinfo.isCTAAvailable = true
        adinfo.adDuration = gamAd!!.duration.toLong()
        VmaxLogger.showDebugLog("companionAds :: " + gamAd!!.companionAds)
        // Companion resource values are collected in order only when the list is non-empty;
        // otherwise companionResourceUrls is left as it was given.
        if (gamAd!!.companionAds != null && !gamAd!!.companionAds.isEmpty()) {
            var companionResourceUrls = ArrayList<String>()
            for (companionAd in gamAd!!.companionAds) {
                companionResourceUrls.add(companionAd.resourceValue)
            }
            adinfo.companionResourceUrls = companionResourceUrls
        }
        return adinfo
    }
}

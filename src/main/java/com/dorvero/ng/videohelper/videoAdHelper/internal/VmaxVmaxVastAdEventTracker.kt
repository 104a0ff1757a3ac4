/*
 * Relays VAST video playback events to up to three receivers: the VmaxEventTracker for tracking
 * calls, the VmaxMediaAdEventListener for the host, and a viewability session unless
 * disableViewability() was called. The viewability object is obtained once, at construction, from
 * VmaxRegistry. setViewabilityAdDetails, setOmTrackerParams and addFriendlyObstructions only store
 * values, and onStart reads them to build the session metadata, so they must run before onStart.
 * onClose ends the session one second later on the main looper. Clicks try the deep link first and
 * fall back to the click-through URL.
 */
package com.dorvero.ng.videohelper.videoAdHelper.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.core.VmaxRegistry
import com.dorvero.ng.enums.AdViewabilityType
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxVastAdEventInterface
import com.dorvero.ng.interfaces.viewability.VmaxAdViewability
import com.dorvero.ng.interfaces.viewability.VmaxViewability
import com.dorvero.ng.internal.VmaxCtaHandler
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.vasthelper.model.OmTrackerParams
import com.dorvero.viewability.TrackingParamsModel
import com.dorvero.viewability.VmaxVastViewabilityMeta
import com.dorvero.viewability.model.FriendlyObstructionModel

class VmaxVmaxVastAdEventTracker : VmaxVastAdEventInterface {

    private var mediaAdEventListener: VmaxMediaAdEventListener? = null
    private var vmaxEventTracker: VmaxEventTracker? = null
    private var vmaxVastViewabilityMeta: VmaxVastViewabilityMeta? = null
    private var omTrackerParams: List<OmTrackerParams>? = null
    /**
     * Skip offset, kept at -1 until setViewabilityAdDetails runs, and passed unchanged into the
     * metadata as the delay.
     */
    private var delay: Long? = -1
    private var duration: Long? = -1
    private var clickThroughUrl: String? = null
    private var deepLinkUrl: String? = null
    private var vastPlayerView: View? = null
    private var vmaxAdViewability: VmaxAdViewability? = null
    private var friendlyObstructions: MutableList<FriendlyObstructionModel>? = null
    /**
     * One-way switch with no reset. It gates session start and end and every recordAdEvent call,
     * but never the tracker or the listener.
     */
    private var disableViewability = false

    init {
        // Runs during construction, so VmaxRegistry and VmaxManager with a non-null
        // applicationContext must already exist, or the !! operators throw.
        initializeAdViewability()
    }

    /**
     * Both values are read only by onClick.
     */
    fun setClickUrl(
        deepLinkUrl: String?,
        clickThroughUrl: String?
    ) {
        this.deepLinkUrl = deepLinkUrl
        this.clickThroughUrl = clickThroughUrl
    }

    override fun setMediaAdEventListener(mediaAdEventListener: VmaxMediaAdEventListener?) {
        this.mediaAdEventListener = mediaAdEventListener
    }

    override fun setTracker(vastAdTracker: VmaxEventTracker?) {
        vmaxEventTracker = vastAdTracker
    }

    override fun getTracker(): VmaxEventTracker? {
        return vmaxEventTracker
    }

    override fun onStart() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onStart()")
        vmaxEventTracker?.onStart("start")
        mediaAdEventListener?.onStart()
        if (!disableViewability) {
            prepareVastViewabilityParams()
            // startSession receives whatever vmaxVastViewabilityMeta holds. If
            // prepareVastViewabilityParams returned early, that is null on the first start or the
            // metadata from an earlier start.
            vmaxAdViewability?.startSession(vmaxVastViewabilityMeta)
            vmaxAdViewability?.recordAdEvent("start")
        }
    }

    /**
     * Reports the impression to the listener and the tracker only; no viewability event is
     * recorded.
     */
    override fun onRender() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onImpression()")
        mediaAdEventListener?.onImpression()
        vmaxEventTracker?.onImpression()
    }

    override fun onVolumeChange(mute: Float) {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: VolumeLevel()")
        // Volume changes reach only the viewability session; the float argument is not used, and
        // neither the tracker nor the listener is told.
        if (!disableViewability) {
            vmaxAdViewability?.recordAdEvent("volumeChange")
        }
    }

    override fun onFirstQuartile() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onFirstQuartile()")
        vmaxEventTracker?.onFirstQuartile("firstQuartile")
        mediaAdEventListener?.onFirstQuartile()
        if (!disableViewability) {
            vmaxAdViewability?.recordAdEvent("firstQuartile")
        }
    }

    override fun onMidPoint() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onMidPoint()")
        vmaxEventTracker?.onMidpoint("midpoint")
        mediaAdEventListener?.onMidPoint()
        if (!disableViewability) {
            vmaxAdViewability?.recordAdEvent("midpoint")
        }
    }

    override fun onThirdQuartile() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onThirdQuartile()")
        vmaxEventTracker?.onThirdQuartile("thirdQuartile")
        mediaAdEventListener?.onThirdQuartile()
        if (!disableViewability) {
            vmaxAdViewability?.recordAdEvent("thirdQuartile")
        }
    }

    override fun onComplete() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onComplete()")
        vmaxEventTracker?.onComplete()
        if (!disableViewability) {
            vmaxAdViewability?.recordAdEvent("complete")
        }
        // Here the listener is notified last, after the tracker and the viewability event.
        mediaAdEventListener?.onComplete()
    }

    override fun onSkippableStateChange() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onSkippableStateChange()")
        // Reuses the tracker's onPause with the event name "skippableStateChange"; no viewability
        // event is recorded.
        vmaxEventTracker?.onPause("skippableStateChange")
        mediaAdEventListener?.onSkippableStateChange()
    }

    override fun onClose() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onClose()")
        vmaxEventTracker?.onClose("close")
        mediaAdEventListener?.onClose()
        if (!disableViewability) {
            // End the viewability session shortly after the ad is closed
            Handler(Looper.getMainLooper()).postDelayed({
                vmaxAdViewability?.endSession()
            }, 1000)
        }
    }

    override fun onUnmute(mute: Float) {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onUnmute()")
        vmaxEventTracker?.onUnmute("unmute")
        mediaAdEventListener?.onUnmute(mute)
        if (!disableViewability) {
            vmaxAdViewability?.recordAdEvent("unmute")
        }
    }

    override fun onMute(mute: Float) {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onMute()")
        vmaxEventTracker?.onMute("mute")
        mediaAdEventListener?.onMute(mute)
        if (!disableViewability) {
            vmaxAdViewability?.recordAdEvent("mute")
        }
    }

    override fun onPause() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onPause()")
        vmaxEventTracker?.onPause("pause")
        mediaAdEventListener?.onPause()
        if (!disableViewability) {
            vmaxAdViewability?.recordAdEvent("pause")
        }
    }

    override fun onResume() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onResume()")
        vmaxEventTracker?.onResume("resume")
        mediaAdEventListener?.onResume()
        if (!disableViewability) {
            vmaxAdViewability?.recordAdEvent("resume")
        }
    }

    override fun onError(errorObj: VmaxError) {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onError() : " + errorObj.errorCode)
        // Only the tracker is told. It receives the literal token "{errorcode}" and the code as
        // text, so code 405 is passed as "405".
        vmaxEventTracker?.onError(
            "error",
            "{errorcode}",
            errorObj.errorCode.toString()
        )
    }

    override fun onFullscreen() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onFullscreen()")
        vmaxEventTracker?.onFullscreen("fullscreen")
        mediaAdEventListener?.onFullscreen()
        if (!disableViewability) {
            // Fullscreen is recorded for viewability as "expand", and exiting fullscreen is
            // recorded as "collapse".
            vmaxAdViewability?.recordAdEvent("expand")
        }
    }

    override fun onExitFullscreen() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onExitFullscreen()")
        vmaxEventTracker?.onExitFullscreen("exitFullscreen")
        mediaAdEventListener?.onExitFullscreen()
        if (!disableViewability) {
            vmaxAdViewability?.recordAdEvent("collapse")
        }
    }

    override fun onAdSkipped(skipByUser: Long) {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onAdSkipped()")
        // Unlike most handlers, the listener is notified before the tracker.
        mediaAdEventListener?.onAdSkipped(skipByUser)
        vmaxEventTracker?.onSkip("skip")
        if (!disableViewability) {
            vmaxAdViewability?.recordAdEvent("skipped")
        }
    }

    override fun onClick(context: Context?) {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onClick()")
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker  deepLinkUrl :: $deepLinkUrl")

        // If deepLinkUrl is empty, performAdClick is skipped and the click-through URL is tried
        // when non-empty. If the deep link fails, the click-through URL is also tried. If the deep
        // link succeeds, nothing else runs. If both URLs are empty, nothing happens.
        if ((TextUtils.isEmpty(deepLinkUrl) || !performAdClick(deepLinkUrl, context)) && !TextUtils.isEmpty(clickThroughUrl)) {
            performAdClick(clickThroughUrl, context)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun addFriendlyObstructions(obstructionsList: List<Any>?) {
        try {
            // Obstructions are kept only when a viewability object exists. Lists add up across
            // calls, and duplicates stay.
            if (vmaxAdViewability != null && obstructionsList != null) {
                if (friendlyObstructions == null) {
                    friendlyObstructions = ArrayList()
                }
                // The cast checks only that the argument is a List, so elements of another type
                // are not rejected here.
                friendlyObstructions!!.addAll(obstructionsList as List<FriendlyObstructionModel>)
            }
        } catch (e: java.lang.Exception) {
            VmaxLogger.showErrorLog("ERROR :: " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Only stores the values; the next onStart places them into the metadata.
     */
    override fun setViewabilityAdDetails(playerView: View, skipOffSet: Long, duration: Long) {
        delay = skipOffSet
        this.duration = duration
        vastPlayerView = playerView
    }

    private fun initializeAdViewability() {
        // If the registry has no viewability instance, vmaxAdViewability stays null. Every later
        // viewability call then does nothing through ?. calls, and onStart logs the missing
        // dependency.
        VmaxRegistry.getInstance()!!.getVmaxViewabilityInstance()?.let { viewability ->
            viewability.initialize(VmaxManager.getInstance()!!.applicationContext!!)
            vmaxAdViewability = viewability.getAdViewability(
                VmaxManager.getInstance()!!.applicationContext!!,
                AdViewabilityType.VIDEO
            )
        }
    }

    fun getOmTrackerParams(): List<OmTrackerParams>? {
        return omTrackerParams
    }

    fun setOmTrackerParams(omTrackerParams: List<OmTrackerParams>) {
        this.omTrackerParams = omTrackerParams
    }

    private fun prepareVastViewabilityParams() {
        if (vmaxAdViewability == null) {
            VmaxLogger.showErrorLog("OM Viewability dependency missing")
            return
        }
        // Without OM parameters no metadata is built, so the session starts with the previous or a
        // null metadata.
        if (omTrackerParams == null || omTrackerParams!!.isEmpty()) {
            VmaxLogger.showDebugLog("OM parameters missing")
            return
        }
        // A fresh metadata object on each call keeps tracking params from an earlier onStart from
        // piling up.
        vmaxVastViewabilityMeta = VmaxVastViewabilityMeta()
        vmaxVastViewabilityMeta?.apply {
            setPlayerView(vastPlayerView)
            setDuration(this@VmaxVmaxVastAdEventTracker.duration)
            setDelay(this@VmaxVmaxVastAdEventTracker.delay)

            // Adds one TrackingParamsModel per OmTrackerParams entry, in list order, so three
            // vendors give three entries.
            this@VmaxVmaxVastAdEventTracker.omTrackerParams!!.forEach { tracker ->
                val trackingParams = TrackingParamsModel()
                trackingParams.apply {
                    setVendorKey(tracker?.vendorKey)
                    setJavaScripResourceUrl(tracker?.javaScripResourceUrl)
                    setVerificationParams(tracker?.verificationParams)
                }
                trackingParamsList.add(trackingParams)
            }

            // Passes the field's obstruction list, which is null if addFriendlyObstructions never
            // stored anything.
            setFriendlyObstructions(this@VmaxVmaxVastAdEventTracker.friendlyObstructions)
        }
    }

    /**
     * Must be called before onStart to stop the session from starting. Calling it after onStart
     * also stops endSession from being scheduled in onClose.
     */
    fun disableViewability() {
        this.disableViewability = true
    }

    private fun performAdClick(clickUrl: String?, context: Context?): Boolean {
        // A null context throws NullPointerException from the !! operator. onClick only calls this
        // with a non-empty URL, but it does not check the context.
        if (VmaxCtaHandler.performClick(context!!, clickUrl!!)) {
            // The click is tracked and recorded for viewability only when VmaxCtaHandler reports
            // success. On failure, false lets onClick fall back to the click-through URL.
            vmaxEventTracker?.onClick()
            if (!disableViewability) {
                vmaxAdViewability?.recordAdEvent("click")
            }
            return true
        }

        return false
    }
}

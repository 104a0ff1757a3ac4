package com.dorvero.ng.videohelper

import android.content.Context
import android.view.ViewGroup
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxRefreshableAd
import com.dorvero.ng.interfaces.VmaxVideoAd
import com.dorvero.ng.interfaces.VmaxViewportListener
import com.dorvero.ng.internal.VmaxAdHelperFactory
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.VmaxAdViewportHelper
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxOutstreamVideoHelper
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings

/**
 * Vmax Ad BillBoard Video plays an outstream video ad inside a container
 */
class VmaxAdBillboardVideo : VmaxAd, VmaxAdHelperListener, VmaxVideoAd,
        VmaxRefreshableAd, VmaxViewportListener {
    private var context: Context? = null
    private var vmaxAdListener: VmaxAd.VmaxAdListener? = null
    private var adContainer: ViewGroup? = null
    private var vmaxAdViewportHelper: VmaxAdViewportHelper? = null
    private var vmaxVideoAdHelper: VmaxAdHelper? = null
    private var mediaAdEventListener: VmaxMediaAdEventListener? = null
    /**
     * Stays false until the video has completed once, so refresh requests are refused before the
     * first full play.
     */
    private var shouldAllowRefresh: Boolean? = false
    /**
     * Minus one is passed through to show() when no custom layout has been set.
     */
    private var outstreamVideoAdLayout = -1

    private var vmaxAdInfo: VmaxAdInfo? = null
    override fun getVmaxAdInfo() = vmaxAdInfo

    /**
     * @suppress
     * @return VmaxEventTracker object
     */
    override fun getVmaxEventTracker(): VmaxEventTracker? = null

    /**
     * @suppress
     * @return VmaxAd markup
     */
    private var adMarkup: String? = null
    override fun getAdMarkup() = adMarkup

    /**
     * Builds fresh settings each prepare, capturing the media listener current at that moment;
     * setting the listener after prepare has no effect on this ad.
     */
    private fun applyVideoAdSetting(): VmaxVideoAdSettings {
        return VmaxVideoAdSettings
                .Builder()
                .enableReplay()
                .muteWhenStart()
                .disableImmediateVideoStart()
                .setmediaEventListener(mediaAdEventListener)
                .setVmaxVideoRefreshListener(object : VmaxVideoAd.VmaxVideoRefreshListener {
                    override fun enableRefresh() {
                        VmaxLogger.showDebugLog("Video is completed once. Ad can be refreshed if its enabled")
                        // Runs on completion; from then on shouldProcessRequest() lets refreshes
                        // through.
                        shouldAllowRefresh = true
                    }
                }).build()
    }


    /**
     * close call makes internal closing of ad experience
     */
    override fun close() {
        VmaxLogger.showDebugLog("VmaxAdBillboardVideo :: close()")
        // Viewport observation is stopped before closing so no pause or resume callbacks reach a
        // closed helper.
        vmaxAdViewportHelper?.stopObservation()
        vmaxVideoAdHelper?.close()
    }

    /**
     * Reports render success and starts the video when the ad first enters the viewport
     */
    override fun entersFirstTimeInViewport() {
        // Render success is reported only on first viewport entry, not when onRendered() fires.
        vmaxAdListener?.onRenderSuccess(this)
        // Assumes the helper is the outstream type created in prepare(); any other helper fails
        // the cast.
        vmaxVideoAdHelper?.let {
            (it as VmaxOutstreamVideoHelper).startVideoIfNotStarted()
        }
    }

    override fun onClicked() {
        VmaxLogger.showDebugLog("VmaxAdBillboardVideo :: onClicked()")
        vmaxAdListener?.onClicked(this)
    }

    override fun onClosed() {
        vmaxAdListener?.onClose(this)
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {}

    override fun onPrepareFailed(e: VmaxError?) {
        VmaxLogger.showDebugLog("VmaxAdBillboardVideo :: onPrepareFailed()")
        vmaxAdListener?.onLoadFailure(this, e)
    }

    override fun onPrepared() {
        VmaxLogger.showDebugLog("VmaxAdBillboardVideo :: onPrepared()")
        vmaxAdListener?.onLoadSuccess(this)
    }

    override fun onRenderFailed(e: VmaxError?) {
        VmaxLogger.showDebugLog("VmaxAdBillboardVideo :: onRenderFailed()")
        vmaxAdListener?.onRenderFailure(this, e)
    }

    override fun onRendered() {
        VmaxLogger.showDebugLog("VmaxAdBillboardVideo :: onRendered()")
        // Requires render() to have set a non-null container; otherwise this throws.
        vmaxAdViewportHelper?.startObservation(adContainer!!)

    }

    /**
     * pause call makes internal pausing of ad experience
     */
    override fun pause() {
        VmaxLogger.showDebugLog("VmaxAdBillboardVideo :: pause()")
        vmaxAdViewportHelper?.stopObservation()
        vmaxVideoAdHelper?.pause()
    }

    /**
     * Prepare BillBoard Video by passing application context, ad info and
     * VmaxAdListener instance
     *
     * @param context Application context can be Activity context
     * @param vmaxAdInfo ad info holding the ad markup
     * @param vmaxAdListener VmaxAdListener implemented by client
     */
    override fun prepare(context: Context?, vmaxAdInfo: VmaxAdInfo, vmaxAdListener: VmaxAd.VmaxAdListener?) {
        this.context = context
        this.vmaxAdInfo = vmaxAdInfo
        this.adMarkup = vmaxAdInfo.adMarkup
        this.vmaxAdListener = vmaxAdListener
        // Marks the shared ad info as carrying video before the helper is prepared.
        vmaxAdInfo.hasVideoContent = true
        vmaxAdViewportHelper = VmaxAdViewportHelper(this)
        vmaxVideoAdHelper = VmaxAdHelperFactory.getAdHelper(VmaxAdHelper.VmaxAdHelperType.OUTSTREAM_VIDEO)
        (vmaxVideoAdHelper as VmaxOutstreamVideoHelper).setVideoAdSettings(applyVideoAdSetting())
        vmaxVideoAdHelper?.setVmaxAdAssetListener(this)
        // Preparation reports back through onPrepared() or onPrepareFailed(), since this instance
        // is the asset listener.
        vmaxVideoAdHelper?.prepare(context, adMarkup)
    }

    /**
     * render method is used to render BillBoard Video
     *
     * @param adContainer ViewGroup to which video player will be attached
     * @param adContainerIndex integer value of container index
     */
    override fun render(adContainer: ViewGroup?, adContainerIndex: Int) {
        this.adContainer = adContainer
        vmaxVideoAdHelper?.show(adContainer, outstreamVideoAdLayout)
    }

    /**
     * resume call makes internal resuming of ad experience
     */
    override fun resume() {
        VmaxLogger.showDebugLog("VmaxAdBillboardVideo :: resume()")
        // Observation restarts only once render() has set a container.
        adContainer?.let { vmaxAdViewportHelper?.startObservation(it) }
        vmaxVideoAdHelper?.resume()
    }

    /**
     * Sets the media ad event listener to get notified of all the media events that comes from outstream video
     * @param mediaAdEventListener
     */
    override fun setMediaAdEventListener(mediaAdEventListener: VmaxMediaAdEventListener?) {
        this.mediaAdEventListener = mediaAdEventListener
    }

    override fun setOutStreamVideoAdElementCustomLayout(outstreamVideoAdLayout: Int) {
        this.outstreamVideoAdLayout = outstreamVideoAdLayout
    }

    override fun shouldProcessRequest(): Boolean {
        // Never null here since it is only assigned false or true.
        return shouldAllowRefresh!!
    }

    /**
     * Viewport entry and exit drive pause and resume of playback, and the listener is told before
     * the helper acts.
     */
    override fun viewEntereredViewport() {
        vmaxAdListener?.onAdResumed(this)
        vmaxVideoAdHelper?.resume()
    }

    override fun viewExitedViewport() {
        vmaxAdListener?.onAdPaused(this)
        vmaxVideoAdHelper?.pause()
    }

    companion object {
        @JvmStatic
        fun isInterstitial(): Boolean {
            return false;
        }

        @JvmStatic
        fun getSignatures(): Array<String> {
            // Ad signatures this class serves, covering both outstream video variants.
            return arrayOf("iab.outstreamvideo", "iab.outstreamvideovertical")
        }
    }
}

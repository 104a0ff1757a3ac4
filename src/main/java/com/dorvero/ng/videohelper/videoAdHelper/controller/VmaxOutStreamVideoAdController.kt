/*
 * Plays one outstream VAST video ad. prepare takes the first parsed ad from the parser controller,
 * builds its event trackers, picks a media file and then gets a player plugin and asks it to cache
 * the ad. The player reports back through the VmaxVideoPlayerListener callbacks, and this
 * controller passes those on to the VmaxAdHelperListener. The settings, listener and media timeout
 * setters need to be called before prepare, because prepare and its helpers read them. show,
 * startVideoIfNotStarted, onPause, onResume and close act on the player created in prepare, and do
 * nothing before it exists.
 */
package com.dorvero.ng.videohelper.videoAdHelper.controller

import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.enums.CacheMode
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxVideoPlayerListener
import com.dorvero.ng.internal.VmaxEventMeta
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.vasthelper.VmaxVastParserController
import com.dorvero.ng.vasthelper.model.VastAdMeta
import com.dorvero.ng.vasthelper.model.VmaxEachAd
import com.dorvero.ng.vasthelper.util.VmaxVastMediaSelector
import com.dorvero.ng.videohelper.error.VmaxVideoError
import com.dorvero.ng.videohelper.error.VmaxVideoException
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionReceivedListener
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVmaxVastAdEventTracker
import com.dorvero.ng.videohelper.videoPlayerPlugin.VmaxVPP
import com.dorvero.ng.videohelper.videoPlayerPlugin.VmaxVPPFactory

class VmaxOutStreamVideoAdController : VmaxVideoAdController, VmaxVideoPlayerListener {

    /**
     * Only read in prepareVPP, so a value set after prepare never reaches the player.
     */
    private var mediaLoadTimeout: Int? = null
    private var context: Context? = null
    private var vmaxVastParserController: VmaxVastParserController? = null
    private var vmaxAdHelperListener: VmaxAdHelperListener? = null
    private var videoAdSettings: VmaxVideoAdSettings? = null
    private var vmaxEventTracker: VmaxEventTracker? = null
    private var vmaxVPP: VmaxVPP? = null
    /**
     * Created in prepare and later read by fireClickTracker to reach the click tracker built in
     * prepareTracker.
     */
    private var eachAd: VmaxEachAd? = null
    private var vastAdMeta: VastAdMeta? = null
    /**
     * Kept so that prepareVPP can pass the raw markup to the player's cache call together with the
     * prepared ad.
     */
    private var vastMarkup: String? = null


    override fun cacheMediaIfNotCached() {
        super.cacheMediaIfNotCached()
    }

    /**
     * Closes the player's ad, releases the player and then tells the listener it closed; onClose
     * below skips the closeAd step because the player itself asked to close.
     */
    override fun close() {
        vmaxVPP?.closeAd()
        vmaxVPP?.release()
        vmaxAdHelperListener?.onClosed()

    }

    /**
     * Any exception while firing the click trackers is swallowed, so a click is never interrupted
     * by tracking.
     */
    fun fireClickTracker() {
        try {
            VmaxLogger.showDebugLog("Firing Vast Click Trackers")
            eachAd?.vmaxVastAdEventInterface?.tracker?.onClick()
        } catch (e: Exception) {
        }
    }

    override fun handleAdClick() {
    }

    override fun onClicked() {
        vmaxAdHelperListener?.onClicked()

    }

    override fun onClose(closed: Boolean) {
        vmaxVPP?.release()
        vmaxAdHelperListener?.onClosed()

    }

    /**
     * Refresh is turned back on first, so it happens even when the rewarded broadcast below fails.
     * For rewarded ads, a broadcast with Action_Name "AdCompleted" is sent through the stored
     * context, and any exception from this is dropped.
     */
    override fun onCompleted() {
        videoAdSettings?.vmaxVideoRefreshListener?.enableRefresh()

        try {
            if (videoAdSettings?.isRewardedAd() == true) {
                val intent = Intent("com.dorvero.REWARDED_AD_BROADCAST")
                intent.putExtra("Action_Name", "AdCompleted")
                context!!.sendBroadcast(intent)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Only PORTRAIT collapses the ad; every other orientation expands it.
     */
    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
        if (requestedOrientation == VmaxAd.RequestedOrientation.PORTRAIT)
            vmaxVPP?.collapseAd()
        else
            vmaxVPP?.expandAd()
    }

    override fun onPause() {
        vmaxVPP?.pause()
    }

    override fun onPrepareError(errorObj: VmaxError) {
        vmaxAdHelperListener?.onPrepareFailed(errorObj)
    }

    override fun onPrepared() {
        vmaxAdHelperListener?.onPrepared()
    }

    override fun onRenderError(errorObj: VmaxError) {
        vmaxAdHelperListener?.onRenderFailed(errorObj)
    }

    override fun onRendered() {
        vmaxAdHelperListener?.onRendered()
    }

    override fun onResume() {
        vmaxVPP?.resume()
    }

    override fun populateAdditionalMeta(vmaxAdInfo: VmaxAdInfo): VmaxAdInfo? {
        return vmaxAdInfo
    }

    override fun prepare(
        context: Context?,
        vmaxVastParserController: VmaxVastParserController?,
        vastMarkup: String?
    ) {
        this.context = context
        this.vmaxVastParserController = vmaxVastParserController
        this.vastMarkup = vastMarkup

        try {
            // Only the first ad model in the parser's list is used; the cast allows a null entry.
            vastAdMeta = vmaxVastParserController!!.getAdModelList()[0] as VastAdMeta?
            eachAd = VmaxEachAd()
            // Trackers are built before the media is chosen, so that vmaxEventTracker exists for
            // the error report in the no-media branch below.
            prepareTracker(eachAd!!)
            prepareAdMeta(eachAd!!)

            if (!eachAd!!.mediaUrl.isNullOrEmpty()) {
                prepareVPP(eachAd!!)
            } else {
                // No playable media url was selected
                val e: VmaxError = VmaxVideoError(401)
                // Fires the "error" tracking URLs, replacing the "{errorcode}" placeholder with
                // 401.
                vmaxEventTracker?.onError("error", "{errorcode}", e.errorCode.toString())
                vmaxAdHelperListener?.onPrepareFailed(e)
            }
        } catch (e: VmaxVideoException) {
            VmaxLogger.showErrorLog("Error in Video helper : " + e.message)
            // Any VmaxVideoException from the tracker or meta steps is reported as prepare failure
            // code 406 and carries the exception's message.
            vmaxAdHelperListener?.onPrepareFailed(VmaxVideoError(406, e.message))
        }
    }

    override fun setCacheMode(mode: CacheMode?) {
        super.setCacheMode(mode)
    }

    override fun setCompanionReceivedListener(companionReceivedListener: VmaxCompanionReceivedListener?) {
    }

    override fun setMediaLoadTimeout(timeout: Int?) {
        mediaLoadTimeout = timeout
    }

    override fun setVideoAdSettings(videoAdSettings: VmaxVideoAdSettings?) {
        this.videoAdSettings = videoAdSettings
    }

    override fun setVmaxAdAssetListener(vmaxAdHelperListener: VmaxAdHelperListener?) {
        this.vmaxAdHelperListener = vmaxAdHelperListener
    }

    override fun shouldStartVideoImmediately(): Boolean {
        // Immediate start is the inverse of the settings' disableImmediateVideoStart flag.
        return !(videoAdSettings?.disableImmediateVideoStart)!!
    }

    override fun show(bannerContainer: ViewGroup?, adposition: Int) {
        vmaxVPP?.show(bannerContainer, adposition)
    }

    override fun startVideoIfNotStarted() {
        VmaxLogger.showDebugLog("VmaxOutstreamVideoAdController :: startVideoIfNotStarted #######")
        vmaxVPP?.startVideo()
    }

    private fun prepareTracker(ad: VmaxEachAd) {
        try {
            VmaxLogger.showDebugLog("VmaxOutStreamVideoAdController :: prepareTracker()")
            val eventMeta = VmaxEventMeta()

            // All tracker setup happens inside this block, so when vastAdMeta is null no tracker
            // is built and vmaxEventTracker stays null.
            vastAdMeta?.apply {
                eventMeta.addEvent("impression", mImpressionUrls)

                eventMeta.addEvent("click", mClickTrackingUrls)

                eventMeta.addEvent("error", mErrorUrls)
                mTrackingEvents?.forEach {
                    it.apply {
                        // A tracking event with a null event name or null URL is skipped rather
                        // than added.
                        eventMeta.addEvent(event ?: return@forEach, trackingUrl ?: return@forEach)
                    }
                }
                vmaxEventTracker = VmaxEventTracker(eventMeta)
                // A new VmaxVmaxVastAdEventTracker is attached to the ad. It receives the
                // deep-link and click-through URLs, the shared event tracker and the settings'
                // media listener.
                ad.vmaxVastAdEventInterface = VmaxVmaxVastAdEventTracker()

                (ad.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setClickUrl(
                    vastDeepLinkUrl, mClickThroughUrl
                )
                (ad.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setTracker(
                    vmaxEventTracker
                )

                (ad.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setMediaAdEventListener(videoAdSettings?.listener)
                // OM tracker parameters are passed on only when the ad meta supplies them.
                if (this@VmaxOutStreamVideoAdController.vastAdMeta?.getOmTrackerParams() != null)
                    (ad.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setOmTrackerParams(
                        this@VmaxOutStreamVideoAdController.vastAdMeta?.getOmTrackerParams()!!
                    )
                if (videoAdSettings?.disableViewability == true)
                    (ad.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).disableViewability()
            }

        } catch (e: Exception) {
            // Any failure while building trackers becomes a VmaxVideoException; prepare() logs it
            // and reports the prepare as failed to the listener.
            throw VmaxVideoException("Error in preparing tracker for video")
        }
    }

    /**
     * Only VmaxVideoException is caught and rethrown, with a default message when the original has
     * none; other exceptions pass straight through to the caller.
     */
    @Throws(VmaxVideoException::class)
    private fun prepareAdMeta(ad: VmaxEachAd) {
        try {
            val vmaxMediaSelector = VmaxVastMediaSelector()

            // The media selector picks the URL from the ad's media files and records the matching
            // media type, which is copied just after.
            ad.mediaUrl = vmaxMediaSelector.getAdUrl(vastAdMeta!!.mediaFiles)
            ad.mediaType = vmaxMediaSelector.mediaType

            // Rewarded ads get a skipDelay of -1. Every other ad takes the VAST skipOffset.
            if (videoAdSettings?.isRewardedAd() == true)
                ad.skipDelay = -1
            else ad.skipDelay = vastAdMeta!!.skipOffset
            VmaxLogger.showDebugLog(
                "VmaxOutStreamVideoAdController prepareVPP() ::  qualifiedMediaUrl = ${ad.mediaUrl}"
            )
            VmaxLogger.showDebugLog(
                "VmaxInstreamVideoAdHelper prepareVPP() ::  skipDelay = ${ad.skipDelay}"
            )
        } catch (e: VmaxVideoException) {
            throw VmaxVideoException(
                e.message ?: "Error in preparing ad meta for video"
            )
        }
    }

    private fun prepareVPP(ad: VmaxEachAd) {
        // The player is requested from the factory by the key "OutstreamExoVPP". If the factory
        // gives back null, the whole block is skipped and nothing is cached.
        vmaxVPP = VmaxVPPFactory.getVPP("OutstreamExoVPP")
        vmaxVPP?.apply {
            this.init(context)
            // Registering this controller as the player's listener is what routes onPrepared,
            // onRendered, the error callbacks and onClose back into the methods above.
            this.setVideoPlayerListener(this@VmaxOutStreamVideoAdController)
            this.setMediaLoadTimeout(this@VmaxOutStreamVideoAdController.mediaLoadTimeout)

            if (videoAdSettings?.enableReplay == true)
                this.enableVideoReplay()
            // A non-null app-wide mute state from VmaxManager overwrites the settings'
            // muteWhenStart before that flag is checked.
            if (VmaxManager.getInstance()!!.isAppMuted != null)
                videoAdSettings?.muteWhenStart =
                    VmaxManager.getInstance()!!.isAppMuted
            if (videoAdSettings?.muteWhenStart == true)
                this.muteWhenStart()
            if (videoAdSettings?.isInterstitialAd() == true)
                this.isInterstitialAd()

            // The player is told a CTA URL exists when there is a deep link. Without a deep link,
            // it is told only when a non-empty click-through URL is present.
            vastAdMeta?.apply {
                if (vastDeepLinkUrl.isNullOrEmpty()) {
                    if (!mClickThroughUrl.isNullOrEmpty())
                        vmaxVPP!!.isCtaUrlAvailable()
                } else {
                    vmaxVPP!!.isCtaUrlAvailable()
                }
            }

            // Caching is the last step, after every player option above has been applied.
            this.cache(vastMarkup, ad)


        }
    }
}

/*
 * Drives one VAST instream video ad from parsed markup through playback to close. prepare takes
 * the first parsed ad model, collects companions and any end card, builds the event tracker and
 * selects a media file. In markup caching it reports prepared at once and leaves player setup to
 * cacheMediaIfNotCached; otherwise it creates the player plugin and caches the media. Player
 * callbacks come back to this same instance and go to the helper listener, with cacheMode deciding
 * whether a player prepare error counts as a prepare or a render failure. Closing without skipping
 * shows the end card first, and the end card's own close later releases the player.
 */
package com.dorvero.ng.videohelper.videoAdHelper.controller

import android.content.Context
import android.view.ViewGroup

import com.dorvero.ng.enums.CacheMode
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxEndCard
import com.dorvero.ng.interfaces.VmaxVideoPlayerListener
import com.dorvero.ng.internal.VmaxEventMeta
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.vasthelper.VmaxVastParserController
import com.dorvero.ng.vasthelper.model.VastAdMeta
import com.dorvero.ng.vasthelper.model.VmaxEachAd
import com.dorvero.ng.vasthelper.util.VmaxVastMediaSelector
import com.dorvero.ng.videohelper.error.VmaxVideoError
import com.dorvero.ng.videohelper.error.VmaxVideoException
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionReceivedListener
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxEndCardRenderer
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVmaxVastAdEventTracker
import com.dorvero.ng.videohelper.videoPlayerPlugin.VmaxVPP
import com.dorvero.ng.videohelper.videoPlayerPlugin.VmaxVPPFactory
import com.dorvero.viewability.model.FriendlyObstructionModel
import com.dorvero.viewability.model.ObstructionPurpose

import java.util.ArrayList

/**
 * Serves as both the controller and the player listener it registers on the plugin in prepareVPP.
 */
internal class VmaxSingleInstreamAdController : VmaxVideoAdController, VmaxVideoPlayerListener {
    private var vmaxAdHelperListener: VmaxAdHelperListener? = null
    private var vmaxVPP: VmaxVPP? = null
    private var vmaxVastParserController: VmaxVastParserController? = null
    private var adContainer: ViewGroup? = null
    private var context: Context? = null
    private var vastMarkup: String? = null
    private var companionReceivedListener: VmaxCompanionReceivedListener? = null
    private var endCardRenderer: VmaxEndCardRenderer? = null
    private var vastAdMeta: VastAdMeta? = null
    /**
     * Created once per controller; it collects media URL, type, skip delay, companions and the
     * event interface. prepareTracker replaces its event interface during prepare.
     */
    private val eachAd = VmaxEachAd()
    private var vmaxEventTracker: VmaxEventTracker? = null
    /**
     * prepare and the player callbacks read this value, so setCacheMode must run before prepare to
     * change which path is taken.
     */
    private var cacheMode: CacheMode = CacheMode.FULL_CACHING
    private var videoAdSettings: VmaxVideoAdSettings? = null
    private var endCardListener: VmaxEndCard.VmaxEndCardListener? = null
    private var mediaLoadTimeout: Int? = null

    override fun setVmaxAdAssetListener(vmaxAdHelperListener: VmaxAdHelperListener?) {
        this.vmaxAdHelperListener = vmaxAdHelperListener
    }

    override fun setCompanionReceivedListener(companionReceivedListener: VmaxCompanionReceivedListener?) {
        this.companionReceivedListener = companionReceivedListener
    }

    override fun setCacheMode(cacheMode: CacheMode) {
        this.cacheMode = cacheMode
    }

    override fun setVideoAdSettings(videoAdSettings: VmaxVideoAdSettings?) {
        this.videoAdSettings = videoAdSettings
        this.endCardListener = videoAdSettings?.getEndCardListener()
        (eachAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setMediaAdEventListener(videoAdSettings?.getListener())
        if (videoAdSettings != null && videoAdSettings.getDeveloperObstructionViewList() != null) {
            // Each developer view becomes one obstruction with purpose OTHER; a null list skips
            // this block entirely.
            val obstructionList = mutableListOf<FriendlyObstructionModel>()
            videoAdSettings.getDeveloperObstructionViewList()!!.forEach {
                val friendlyObstructionModel = FriendlyObstructionModel()
                friendlyObstructionModel.obstructingView = it
                friendlyObstructionModel.purpose = ObstructionPurpose.OTHER
                obstructionList.add(friendlyObstructionModel)
            }
            // Friendly obstructions only matter when the OMID SDK is present
            if (!Utility.getOmidVersionIfPresent().isNullOrEmpty()) {
                (eachAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).addFriendlyObstructions(obstructionList)
            }
        }
    }

    override fun setMediaLoadTimeout(timeInMilis: Int?) {
        this.mediaLoadTimeout = timeInMilis
    }

    override fun prepare(context: Context?, vmaxVastParserController: VmaxVastParserController?, vastMarkup: String?) {
        this.context = context
        this.vmaxVastParserController = vmaxVastParserController
        this.vastMarkup = vastMarkup
        try {
            // Only the first parsed model is used; the catch below handles only
            // VmaxVideoException.
            vastAdMeta = vmaxVastParserController!!.getAdModelList()[0] as VastAdMeta
            // checkForCompanions swallows its own exceptions, so a problem with companions never
            // stops preparation.
            checkForCompanions()
            prepareTracker()
            prepareAdMeta()
            // With no usable media URL, error 401 is sent to the error tracking URLs with the
            // {errorcode} macro replaced by "401", then prepare is reported as failed.
            if (!eachAd.mediaUrl.isNullOrEmpty()) {
                // Markup caching reports prepared without creating the player;
                // cacheMediaIfNotCached creates it later.
                if (cacheMode == CacheMode.MARKUP_CACHING) {
                    vmaxAdHelperListener?.onPrepared()
                } else {
                    prepareVPP()
                }
            } else {
                val vastErrorException = VmaxVideoError(401)
                vmaxEventTracker?.onError("error", "{errorcode}", vastErrorException.errorCode.toString())
                vmaxAdHelperListener?.onPrepareFailed(vastErrorException)
            }
        } catch (e: VmaxVideoException) {
            VmaxLogger.showErrorLog("Error in Video helper : ${e.message}")
            // Failures from prepareTracker or prepareAdMeta are reported as error 406 carrying the
            // exception message.
            vmaxAdHelperListener?.onPrepareFailed(VmaxVideoError(406, e.message))
        }
    }

    private fun checkForCompanions() {
        try {
            eachAd.companionList = vastAdMeta!!.getCompanionAds()
            // The end card is searched only when companions exist, but the listener is told of the
            // list either way, unless getCompanionAds throws.
            if (eachAd.companionList!!.isNotEmpty()) {
                checkForEndCard()
            }
            companionReceivedListener?.onCompanionReceived(eachAd.companionList)
        } catch (e: Exception) {
        }
    }

    // Looks for a companion whose slot id marks it as the end card
    private fun checkForEndCard() {
        val companions = eachAd.companionList
        companions!!.forEach {
            // The slot id is compared case-insensitively, so "EndCard" also matches; if several
            // companions match, each creates a new renderer and the last one is kept.
            if (!it.adSlotID.isNullOrEmpty() && it.adSlotID.equals("endcard", true)) {
                VmaxLogger.showDebugLog("Endcard found")
                endCardRenderer = VmaxEndCardRenderer(context!!, it.hTMLResource)
                val events = it.trackingEvents
                if (!events.isNullOrEmpty()) {
                    val endcardCreativeViewUrls = ArrayList<String?>()
                    events.forEach { event ->
                        if (event.event.equals("creativeView", true)) {
                            endcardCreativeViewUrls.add(event.trackingUrl)
                        }
                    }
                    endCardRenderer?.setEndCardCreativeViewUrls(endcardCreativeViewUrls)
                }
            }
        }
    }

    @Throws(VmaxVideoException::class)
    private fun prepareAdMeta() {
        try {
            val vastMediaSelector = VmaxVastMediaSelector()
            eachAd.mediaUrl = vastMediaSelector.getAdUrl(vastAdMeta!!.getMediaFiles())
            // The media type is read from the same selector after getAdUrl, so it follows that
            // call.
            eachAd.mediaType = vastMediaSelector.getMediaType()
            eachAd.skipDelay = vastAdMeta!!.getSkipOffset()
            VmaxLogger.showDebugLog("VmaxInstreamVideoAdHelper prepareVPP() ::  qualifiedMediaUrl = ${eachAd.mediaUrl}")
                .also {
                    VmaxLogger.showDebugLog("VmaxInstreamVideoAdHelper prepareVPP() ::  skipDelay = ${eachAd.skipDelay}")
                }
        } catch (e: VmaxVideoException) {
            // Keeps the original message when present, otherwise uses a default one.
            throw VmaxVideoException(e.message ?: "Error in preparing ad meta for video")
        }
    }

    private fun prepareVPP() {
        // A player that already exists and is prepared is left alone, so repeated
        // cacheMediaIfNotCached calls don't rebuild it; a player that exists but isn't prepared is
        // replaced.
        if (vmaxVPP != null && vmaxVPP!!.isPrepared()) {
            VmaxLogger.showErrorLog("ExoPlayer is already in prepared state")
            return
        }
        vmaxVPP = VmaxVPPFactory.getVPP("InstreamExoVPP")
        vmaxVPP?.apply {
            init(context)
            // Routes the plugin's prepare, render, click and close events back to this
            // controller's overrides.
            setVideoPlayerListener(this@VmaxSingleInstreamAdController)
            setMediaLoadTimeout(mediaLoadTimeout)
            // isCtaUrlAvailable is called only when a deep link or click-through URL is present.
            if (!vastAdMeta!!.getVastDeepLinkUrl().isNullOrEmpty() ||
                    !vastAdMeta!!.getMClickThroughUrl().isNullOrEmpty()) {
                isCtaUrlAvailable()
            }
            // Caching finishes asynchronously through onPrepared or onPrepareError.
            cache(vastMarkup, eachAd)
        }
    }

    override fun startVideoIfNotStarted() {

    }

    override fun shouldStartVideoImmediately(): Boolean {
        // Always true for this controller, and startVideoIfNotStarted does nothing.
        return true
    }

    override fun cacheMediaIfNotCached() {
        prepareVPP()
    }

    override fun show(adContainer: ViewGroup?, position: Int) {
        // The container is kept so onClose can later show the end card in it.
        this.adContainer = adContainer
        // With no player yet, as in markup caching before cacheMediaIfNotCached, nothing is shown
        // and the end card is not prepared.
        vmaxVPP?.apply {
            show(adContainer, position)
            prepareEndCard()
        }
    }

    private fun prepareEndCard() {
        endCardRenderer?.apply {
            setCloseDelay(5)
            setEndCardListener(object : VmaxEndCardRenderer.VmaxEndcardListener {
                override fun onReady() {
                    VmaxLogger.showDebugLog("Endcard onReady()")
                    endCardListener?.onEndcardReady()
                }

                override fun onSkip() {
                    endCardListener?.onEndcardSkip()
                }

                override fun onClick() {
                    endCardListener?.onEndcardClick()
                }

                override fun onRender() {
                    VmaxLogger.showDebugLog("End card Rendered")
                    endCardListener?.onEndcardRender()
                }

                override fun onError() {
                    VmaxLogger.showDebugLog("End card Error")
                    endCardListener?.onEndcardError()
                    // Dropping the renderer makes a later onClose release the player directly
                    // instead of showing the failed end card.
                    endCardRenderer = null
                }

                override fun onComplete() {
                    endCardListener?.onEndcardComplete()
                }

                override fun onClose() {
                    VmaxLogger.showDebugLog("End card Close")
                    // The player is released here but the reference is kept, unlike in onClose.
                    vmaxVPP?.release()
                    vmaxAdHelperListener?.onClosed()
                    endCardListener?.onEndcardClose()
                }
            })
            prepareEndCard()
        }
    }

    @Throws(VmaxVideoException::class)
    private fun prepareTracker() {
        try {
            VmaxLogger.showDebugLog("VmaxInstreamVideoAdHelper :: prepareTracker()")
            val eventMeta = VmaxEventMeta()
            // With no ad meta, no tracker is built and eachAd keeps its current event interface.
            vastAdMeta?.let { ad ->
                eventMeta.addEvent("impression", ad.getMImpressionUrls())
                eventMeta.addEvent("click", ad.getMClickTrackingUrls())
                eventMeta.addEvent("error", ad.getMErrorUrls())
                ad.getMTrackingEvents()?.forEach { event ->
                    eventMeta.addEvent(event.event ?: return@forEach, event.trackingUrl ?: return@forEach)
                }
                vmaxEventTracker = VmaxEventTracker(eventMeta)
                eachAd.vmaxVastAdEventInterface = VmaxVmaxVastAdEventTracker()
                (eachAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).apply {
                    setClickUrl(ad.getVastDeepLinkUrl(), ad.getMClickThroughUrl())
                    setTracker(vmaxEventTracker)
                    // Open measurement parameters are set only when the ad supplies them.
                    if (vastAdMeta?.getOmTrackerParams() != null) {
                        setOmTrackerParams(vastAdMeta?.getOmTrackerParams()!!)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure here becomes a VmaxVideoException with a fixed message, which prepare
            // reports as 406.
            throw VmaxVideoException("Error in preparing tracker for video")
        }
    }

    override fun onPrepared() {
        // In markup caching prepare has already reported prepared, so the player's later prepare
        // is not reported again.
        if (cacheMode == CacheMode.FULL_CACHING)
            vmaxAdHelperListener?.onPrepared()
    }

    override fun onRendered() {
        vmaxAdHelperListener?.onRendered()
    }

    override fun onRenderError(errorObj: VmaxError) {
        vmaxAdHelperListener?.onRenderFailed(errorObj)
    }

    override fun onPrepareError(errorObj: VmaxError) {
        // In markup caching the helper already believes the ad is prepared, so a player failure is
        // reported as a render failure.
        if (cacheMode == CacheMode.FULL_CACHING) {
            vmaxAdHelperListener?.onPrepareFailed(errorObj)
        } else {
            vmaxAdHelperListener?.onRenderFailed(errorObj)
        }
    }

    override fun onCompleted() {
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
        // Portrait collapses the ad; any other orientation expands it.
        if (requestedOrientation == VmaxAd.RequestedOrientation.PORTRAIT)
            vmaxVPP?.collapseAd()
        else
            vmaxVPP?.expandAd()
    }

    override fun onPause() {
        vmaxVPP?.pause()
    }

    override fun onResume() {
        vmaxVPP?.resume()
    }

    override fun onClose(skipEndCard: Boolean) {
        // When the end card is not skipped and a renderer exists, it is shown and the player stays
        // alive; the end card's onClose releases it later.
        if (skipEndCard.not()) {
            if (endCardRenderer != null) {
                endCardRenderer?.showEndCard(adContainer)
                return
            }
        }
        // Otherwise the player is released, cleared so a later prepareVPP creates a new one, and
        // close is reported.
        vmaxVPP?.release()
        vmaxVPP = null
        vmaxAdHelperListener?.onClosed()
    }

    override fun onClicked() {
        vmaxAdHelperListener?.onClicked()
    }

    override fun handleAdClick() {
        vmaxVPP?.clickAd()
    }

    /**
     * Closes without the end card; the player reference is kept after release.
     */
    override fun close() {
        vmaxVPP?.closeAd()
        vmaxVPP?.release()
        vmaxAdHelperListener?.onClosed()
    }

    override fun populateAdditionalMeta(vmaxAdInfo: VmaxAdInfo): VmaxAdInfo {
        // Any exception, such as a call before prepare leaving vastAdMeta null, is swallowed;
        // fields already set stay set and the same object is returned.
        try {
            vmaxAdInfo.skipOffset = vastAdMeta!!.getSkipOffset()
            // CTA is available when either a deep link or a click-through URL is non-empty.
            vmaxAdInfo.isCTAAvailable = (
                !vastAdMeta!!.getVastDeepLinkUrl().isNullOrEmpty() ||
                        !vastAdMeta!!.getMClickThroughUrl().isNullOrEmpty()
            )
            vmaxAdInfo.adTitle = vastAdMeta!!.getAdTitle()
            vmaxAdInfo.adSystem = vastAdMeta!!.getAdSystem()
            vmaxAdInfo.adDescription = vastAdMeta!!.getAdDescription()
            vmaxAdInfo.adDuration = vastAdMeta!!.getAdDuration()
            vmaxAdInfo.adClickUrl = vastAdMeta!!.getMClickThroughUrl()
            // Companion data is filled only when companions exist. For example, 3 companions with
            // one static resource URL give 3 companions and 1 resource URL.
            if (vastAdMeta!!.getCompanionAds().isNotEmpty()) {
                val companionUrlList = ArrayList<String>()
                vmaxAdInfo.companions = ArrayList()
                vastAdMeta!!.getCompanionAds().forEach {
                    vmaxAdInfo.companions!!.add(it)
                    if (!it.staticResourceURL.isNullOrEmpty())
                        companionUrlList.add(it.staticResourceURL!!)
                }
                vmaxAdInfo.companionResourceUrls = companionUrlList
            }
        } catch (e: Exception) {

        }
        return vmaxAdInfo
    }
}

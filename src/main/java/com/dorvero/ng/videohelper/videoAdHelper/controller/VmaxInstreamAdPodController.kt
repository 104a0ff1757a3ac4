/*
 * Builds an ad pod from parsed VAST ads and drives a video player plugin for it. prepare turns
 * each parsed VastAdMeta into a VmaxEachAd carrying companions, event trackers, a chosen media URL
 * and a skip delay. It then gets a player from VmaxVPPFactory and caches the first ad of the pod.
 * The player reports back through the VmaxVideoPlayerListener methods, which this class passes on
 * to the helper listener. Settings and the helper listener should be set before prepare, because
 * each ad's tracker copies the settings' listener as it is built.
 */
package com.dorvero.ng.videohelper.videoAdHelper.controller

import android.content.Context
import android.view.ViewGroup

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
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionReceivedListener
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVmaxVastAdEventTracker
import com.dorvero.ng.videohelper.videoPlayerPlugin.VmaxVPP
import com.dorvero.ng.videohelper.videoPlayerPlugin.VmaxVPPFactory

import java.util.ArrayList

class VmaxInstreamAdPodController : VmaxVideoAdController, VmaxVideoPlayerListener {
    private var context: Context? = null
    private var vmaxVastParserController: VmaxVastParserController? = null
    private var vastMarkup: String? = null
    /**
     * Rebuilt on every prepare call; it is declared as List, so additions go through a cast to
     * ArrayList.
     */
    private var podAdList: List<VmaxEachAd>? = null
    private var vmaxVPP: VmaxVPP? = null
    private var vmaxAdHelperListener: VmaxAdHelperListener? = null
    private var videoAdSettings: VmaxVideoAdSettings? = null
    private var companionReceivedListener: VmaxCompanionReceivedListener? = null

    override fun setMediaLoadTimeout(integer: Int?) {
    }

    /**
     * Closes the ad and releases the player before telling the helper listener, so the listener
     * hears of the close only after playback is torn down.
     */
    override fun close() {
        vmaxVPP?.closeAd()
        vmaxVPP?.release()
        vmaxAdHelperListener?.onClosed()
    }

    override fun populateAdditionalMeta(vmaxAdInfo: VmaxAdInfo): VmaxAdInfo {
        return vmaxAdInfo
    }

    override fun onCompleted() {}

    override fun shouldStartVideoImmediately(): Boolean {
        return true
    }

    /**
     * Requires a non-null parser controller, asserted with !!, and at least one parsed ad, since
     * prepareVPP hands element 0 of the pod to the player.
     */
    override fun prepare(
        context: Context?,
        vmaxVastParserController: VmaxVastParserController?,
        vastMarkup: String?
    ) {
        this.context = context
        this.vmaxVastParserController = vmaxVastParserController
        this.vastMarkup = vastMarkup
        this.podAdList = ArrayList<VmaxEachAd>()

        //iterating over each Ad Parsed
        for (adMeta in this.vmaxVastParserController!!.getAdModelList()) {

            // Each parsed ad gets its own VmaxEachAd, so the pod keeps the parser's ad order.
            val ad = VmaxEachAd()

            //checks for companion ads
            checkForCompanions(ad, adMeta)
            //prepare Trackers
            prepareTracker(ad, adMeta)
            //prepare media url, media type and skip delay
            prepareAdMeta(ad, adMeta)

            (podAdList as ArrayList<VmaxEachAd>).add(ad)
        }

        //prepareVPP
        prepareVPP()
    }

    /**
     * Player callbacks from here on are relayed to the helper listener; if none is set, the safe
     * calls drop them.
     */
    override fun onPrepared() {
        vmaxAdHelperListener?.onPrepared()
    }

    override fun onPrepareError(errorObj: VmaxError) {
        vmaxAdHelperListener?.onPrepareFailed(errorObj)
    }

    override fun onRendered() {
        vmaxAdHelperListener?.onRendered()
    }

    override fun setCompanionReceivedListener(companionReceivedListener: VmaxCompanionReceivedListener?) {
        this.companionReceivedListener = companionReceivedListener
    }

    override fun show(placeholderView: ViewGroup?, index: Int) {
        vmaxVPP?.show(placeholderView, index)
    }

    override fun startVideoIfNotStarted() {
    }

    /**
     * A close is reported the same way whether or not it came from a click.
     */
    override fun onClose(isCloseClick: Boolean) {
        vmaxAdHelperListener?.onClosed()
    }

    override fun onRenderError(errorObj: VmaxError) {
        vmaxAdHelperListener?.onRenderFailed(errorObj)
    }

    override fun onClicked() {
    }

    override fun setVmaxAdAssetListener(vmaxAdHelperListener: VmaxAdHelperListener?) {
        this.vmaxAdHelperListener = vmaxAdHelperListener
    }

    override fun onPause() {
        vmaxVPP?.pause()
    }

    override fun onResume() {
        vmaxVPP?.resume()
    }

    /**
     * Looks up the player by a fixed id; if the factory returns null, nothing is initialised or
     * cached and the pod is never handed to a player.
     */
    private fun prepareVPP() {
        val id = "InstreamExoVPP"
        vmaxVPP = VmaxVPPFactory.getVPP(id)
        vmaxVPP?.let {
            val vpp = it
            vpp.init(context)
            // Registers this controller so the player's prepared, rendered, error and close events
            // come back through the overrides above.
            vpp.setVideoPlayerListener(this)
            vpp.isCtaUrlAvailable()
            // Only the first ad of the pod is cached; the other entries stay in podAdList.
            vpp.cache(vastMarkup, podAdList!![0],)
        }
    }

    private fun checkForCompanions(ad: VmaxEachAd, adMeta: VastAdMeta) {
        ad.companionList = adMeta.companionAds
    }

    private fun prepareAdMeta(ad: VmaxEachAd, adMeta: VastAdMeta) {
        // A new selector is made for each ad, and mediaType is read from the same instance that
        // picked the URL.
        val selector = VmaxVastMediaSelector()
        val qualifiedMediaUrl =
            selector.getAdUrl(adMeta.mediaFiles)
        ad.mediaUrl = qualifiedMediaUrl
        ad.mediaType = selector.mediaType
        // skipDelay is copied unchanged from the parsed skipOffset.
        ad.skipDelay = adMeta.skipOffset
        VmaxLogger.showDebugLog("VmaxInstreamVideoAdHelper prepareVPP() ::  qualifiedMediaUrl = ${ad.mediaUrl}")
        VmaxLogger.showDebugLog("VmaxInstreamVideoAdHelper prepareVPP() ::  skipDelay = ${ad.skipDelay}")
    }

    private fun prepareTracker(ad: VmaxEachAd, adMeta: VastAdMeta?) {
        // Any exception here, including a null adMeta reaching the !! below, is caught and
        // ignored, so prepare goes on to the next ad; this ad keeps whatever tracker fields were
        // set before the failure.
        try {
            VmaxLogger.showDebugLog("VmaxInstreamVideoAdHelper :: prepareTracker()")
            val vmaxEventMeta = VmaxEventMeta()
            adMeta?.let {
                // Impression and click tracking URLs are registered under fixed event names; the
                // tracking events that follow use their own names.
                vmaxEventMeta.addEvent("impression", it.mImpressionUrls)
                vmaxEventMeta.addEvent("click", it.mClickTrackingUrls)

                val trackingEvents = it.mTrackingEvents
                trackingEvents?.forEach {
                    // A tracking event without a name or URL is skipped, so the rest of the setup
                    // for this ad still runs.
                    val key = it.event ?: return@forEach
                    val value = it.trackingUrl ?: return@forEach
                    vmaxEventMeta.addEvent(key, value)
                }
            }
            val eventTracker = VmaxEventTracker(vmaxEventMeta)
            // Each ad gets its own tracker holding the click deep link and click-through URL, the
            // event tracker and the settings' listener, which is null when no settings were set
            // before prepare.
            ad.vmaxVastAdEventInterface = VmaxVmaxVastAdEventTracker()
            (ad.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setClickUrl(adMeta!!.vastDeepLinkUrl, adMeta.mClickThroughUrl)
            (ad.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setTracker(eventTracker)
            (ad.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setMediaAdEventListener(
                videoAdSettings?.listener
            )
        } catch (e: Exception) {
        }
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
    }

    override fun handleAdClick() {
    }

    /**
     * Only reaches the ads' trackers if called before prepare; later calls change the stored
     * settings alone.
     */
    override fun setVideoAdSettings(videoAdSettings: VmaxVideoAdSettings?) {
        this.videoAdSettings = videoAdSettings
    }
}

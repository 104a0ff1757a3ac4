/*
 * Wraps an instream video ad for the app. prepare() stores the ad info and listener, substitutes
 * macros in the markup, gets a helper from the factory, registers this object as its asset and
 * companion listener, and starts the helper's preparation. The helper's callbacks are passed on to
 * the app's VmaxAd.VmaxAdListener, and the close, render, prepare-failure and companion callbacks
 * also reach the VmaxCompanionHandler singleton so companion receivers follow this master ad.
 * render() packs the media, end-card and obstruction settings gathered earlier into the helper.
 * prepare() must run first, because the other helper calls need the helper it creates.
 */
package com.dorvero.ng.videohelper

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.dorvero.ng.core.VmaxAdBreakConfiguration
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdBreak
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxEndCard
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxVideoAd
import com.dorvero.ng.internal.VmaxAdHelperFactory
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionHandler
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionReceivedListener
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxInstreamVideoAdHelper
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings

/**
 * Acts as both the app-facing ad object and the listener the helper calls back on.
 */
class VmaxAdInstreamVideo : VmaxAd, VmaxAdHelperListener, VmaxVideoAd, VmaxCompanionReceivedListener, VmaxAdBreak,
    VmaxEndCard {

    private var context: Context? = null
    private var vmaxAdInfo: VmaxAdInfo? = null
    private var adMarkup: String? = null
    private var vmaxAdListener: VmaxAd.VmaxAdListener? = null
    private var vmaxVideoAdHelper: VmaxAdHelper? = null
    private var mediaAdEventListener: VmaxMediaAdEventListener? = null
    private var endCardListener: VmaxEndCard.VmaxEndCardListener? = null
    private var adBreakEventListener: VmaxAdBreak.VmaxAdBreakEventListener? = null
    /**
     * Read only inside prepare(), so a timeout set after prepare() does not reach the current
     * helper.
     */
    private var mediaLoadTimeout: Int? = null
    /**
     * Created on the first addFriendlyObstructions() call and grown by each later call; it stays
     * null if none are added.
     */
    private var developerObstructionViewList: ArrayList<View>? = null
    private var adBreakConfiguration: VmaxAdBreakConfiguration? = null

    override fun onClicked() {
        vmaxAdListener?.onClicked(this)
    }

    /**
     * The companion handler is told before the app listener, so companions are closed by the time
     * onClose runs.
     */
    override fun onClosed() {
        VmaxCompanionHandler.getInstance()?.onMasterClosed(this)
        vmaxAdListener?.onClose(this)
    }

    override fun onRendered() {
        VmaxCompanionHandler.getInstance()?.onMasterRendered(this)
        vmaxAdListener?.onRenderSuccess(this)
    }

    override fun onPrepared() {
        VmaxLogger.showDebugLog("VmaxAdInstreamVideo :: onSuccess()")
        vmaxAdListener?.onLoadSuccess(this)
    }

    /**
     * Unlike onClosed, the app listener hears about the failure before the companion handler does.
     */
    override fun onPrepareFailed(error: VmaxError?) {
        vmaxAdListener?.onLoadFailure(this, error)
        VmaxCompanionHandler.getInstance()?.onMasterFailure(this)
    }

    override fun onRenderFailed(error: VmaxError?) {
        vmaxAdListener?.onRenderFailure(this, error)
    }

    override fun onCompanionReceived(companionList: List<com.dorvero.ng.vasthelper.model.Companion>?) {
        // Null or empty companion lists go to the handler too, so it resumes the receivers that
        // prepare() paused.
        VmaxLogger.showDebugLog("VmaxAdInstreamVideo :: onCompanionsReceived() companion list size - ${companionList?.size}")
        VmaxCompanionHandler.getInstance()?.onMasterResponseReceived(context, this, companionList)
    }

    override fun getVmaxEventTracker(): VmaxEventTracker? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != VmaxAdInstreamVideo::class.java) return false
        other as VmaxAdInstreamVideo
        // Equality is identity: two distinct instances never compare equal, whatever their fields
        // hold.
        return false
    }

    /**
     * Mixes the fields with the usual multiply-by-31 scheme, starting from 527. With every field
     * null, the result is 527 multiplied by 31 seven times, wrapping on Int overflow. The value
     * changes as prepare() and the setters fill fields.
     */
    override fun hashCode(): Int {
        var result = 527 + (context?.hashCode() ?: 0)
        result = 31 * result + (vmaxAdListener?.hashCode() ?: 0)
        result = 31 * result + (adMarkup?.hashCode() ?: 0)
        result = 31 * result + (vmaxVideoAdHelper?.hashCode() ?: 0)
        result = 31 * result + (mediaAdEventListener?.hashCode() ?: 0)
        result = 31 * result + (endCardListener?.hashCode() ?: 0)
        result = 31 * result + (adBreakEventListener?.hashCode() ?: 0)
        result = 31 * result + (adBreakConfiguration?.hashCode() ?: 0)
        return result
    }

    /**
     * Does nothing for this ad type.
     */
    override fun setOutStreamVideoAdElementCustomLayout(layout: Int) {
    }

    override fun setMediaAdEventListener(mediaAdEventListener: VmaxMediaAdEventListener?) {
        this.mediaAdEventListener = mediaAdEventListener
    }

    override fun setEndCardListener(endCardListener: VmaxEndCard.VmaxEndCardListener?) {
        this.endCardListener = endCardListener
    }

    /**
     * vmaxAdInfo.adMarkup must be non-null, because the !! checks below throw otherwise. The
     * passed VmaxAdInfo is changed in place to mark it as having video content.
     */
    override fun prepare(context: Context?, vmaxAdInfo: VmaxAdInfo, listener: VmaxAd.VmaxAdListener?) {
        this.context = context
        this.vmaxAdInfo = vmaxAdInfo
        vmaxAdInfo.hasVideoContent = true
        this.adMarkup = vmaxAdInfo.adMarkup
        this.vmaxAdListener = listener
        // Substitute the supported macros in the ad markup
        if (adMarkup!!.contains("[ccb]")
            || adMarkup!!.contains("[random.ccb]")
        ) {
            // Both macros get the same generated value, so every occurrence in one markup matches.
            val CCB = Utility.generateCcb()
            adMarkup = adMarkup!!.replace("[ccb]", CCB)
            adMarkup = adMarkup!!.replace("[random.ccb]", CCB)
        }

        if (adMarkup!!.contains("[device.ifa]")) {
            // If the manager or its advertising id is null, an empty string replaces the macro.
            adMarkup = adMarkup!!.replace("[device.ifa]", VmaxManager.getInstance()?.getAdvertisingId() ?: "")
        }

        if (adMarkup!!.contains("[omid.partner.sdkversion]")) {
            // If no version is found (null or empty), the macro stays in the markup unchanged.
            Utility.getOmidVersionIfPresent().apply {
                if (!TextUtils.isEmpty(this)) {
                    adMarkup = adMarkup!!.replace("[omid.partner.sdkversion]", this!!)
                }
            }
        }

        // The casts below assume the factory returns a VmaxInstreamVideoAdHelper for this type.
        vmaxVideoAdHelper = VmaxAdHelperFactory.getAdHelper(VmaxAdHelper.VmaxAdHelperType.INSTREAM_VIDEO)
        // The handler is told a master ad is pending before the helper starts, so it is ready for
        // companions from this preparation.
        VmaxCompanionHandler.getInstance()?.onMasterRequested()
        (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setCompanionReceivedListener(this)
        (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setCacheMode(vmaxAdInfo.cacheMode)
        (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setMediaLoadTimeout(mediaLoadTimeout)
        // The listener is registered before prepare() so callbacks raised during preparation reach
        // this object.
        vmaxVideoAdHelper?.setVmaxAdAssetListener(this)
        vmaxVideoAdHelper?.prepare(context, adMarkup)
    }

    /**
     * Does nothing silently if prepare() has not run. Settings are built here, so listeners and
     * obstructions set at any time before render apply.
     */
    override fun render(viewGroup: ViewGroup?, position: Int) {
        if (vmaxVideoAdHelper != null) {
            (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setVideoAdSettings(applyVideoAdSetting())
            vmaxVideoAdHelper!!.show(viewGroup, position)
        }
    }

    /**
     * Returns null until both the info and a helper exist; otherwise the helper adds its own
     * metadata to the stored info.
     */
    override fun getVmaxAdInfo(): VmaxAdInfo? {
        return if (vmaxAdInfo != null && vmaxVideoAdHelper != null) {
            vmaxVideoAdHelper!!.populateAdditionalMeta(vmaxAdInfo!!)
        } else null
    }

    /**
     * Takes the markup as given, without the macro substitution that prepare() performs.
     */
    override fun setVmaxAdInfo(vmaxAdInfo: VmaxAdInfo?) {
        this.vmaxAdInfo = vmaxAdInfo
        this.adMarkup = vmaxAdInfo?.adMarkup
    }

    override fun setVmaxAdListener(listener: VmaxAd.VmaxAdListener?) {
        this.vmaxAdListener = listener
    }

    override fun getVmaxAdListener(): VmaxAd.VmaxAdListener? {
        return vmaxAdListener
    }

    /**
     * Needs prepare() to have run, since the cast is applied to whatever the helper field holds.
     */
    override fun cacheMediaIfNotCached() {
        (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).cacheMediaIfNotCached()
    }

    override fun setMediaLoadTimeout(timeout: Int?) {
        this.mediaLoadTimeout = timeout
    }

    /**
     * Views are appended as given; repeated views are kept, not filtered out.
     */
    override fun addFriendlyObstructions(obstructionList: MutableList<out View>) {
        if (developerObstructionViewList == null) {
            developerObstructionViewList = arrayListOf()
        }
        developerObstructionViewList!!.addAll(obstructionList)
    }

    /**
     * Combines the current listener and obstruction fields into a new settings object on each
     * render.
     */
    private fun applyVideoAdSetting(): VmaxVideoAdSettings {
        return VmaxVideoAdSettings.Builder()
            .setmediaEventListener(mediaAdEventListener)
            .setEndCardListener(endCardListener)
            .setObstructionViewList(developerObstructionViewList)
            .build()
    }

    override fun setVmaxAdBreakEventListener(adBreakEventListener: VmaxAdBreak.VmaxAdBreakEventListener) {
        this.adBreakEventListener = adBreakEventListener
    }

    override fun setVmaxBreakConfiguration(adBreakConfiguration: VmaxAdBreakConfiguration) {
        this.adBreakConfiguration = adBreakConfiguration
    }

    /**
     * Like the calls below, forwards to the helper only after prepare() has created it and is
     * otherwise a no-op.
     */
    override fun close() {
        if (vmaxVideoAdHelper != null) {
            vmaxVideoAdHelper!!.close()
        }
    }

    override fun getAdMarkup(): String? {
        return adMarkup
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
        if (vmaxVideoAdHelper != null) {
            vmaxVideoAdHelper!!.onOrientationChanged(requestedOrientation)
        }
    }

    override fun handleAdClick() {
        if (vmaxVideoAdHelper != null) {
            vmaxVideoAdHelper!!.handleAdClick()
        }
    }

    override fun pause() {
        if (vmaxVideoAdHelper != null) {
            vmaxVideoAdHelper!!.pause()
        }
    }

    override fun resume() {
        if (vmaxVideoAdHelper != null) {
            vmaxVideoAdHelper!!.resume()
        }
    }

    /**
     * Shared by all instances in the process, so signatures added by one caller are visible
     * everywhere.
     */
    companion object {
        private val signatureList: ArrayList<String> =
            arrayListOf("iab.instreamvideo", "iab.instreamvideowrapper", "iab.instreamvideovertical")

        @JvmStatic
        fun addCustomSignature(customSignature: String) {
            // An exact-match check keeps repeated registrations from adding duplicates.
            if (!signatureList.contains(customSignature)) {
                signatureList.add(customSignature)
            }
        }

        @JvmStatic
        fun getSignatures(): Array<String> {
            // Returns a new array, so callers cannot change the shared list through it.
            return signatureList.toTypedArray()
        }
    }

}

/*
 * Wraps a VAST ad tag, supplied as JSON ad markup, so it can run through the VmaxAd lifecycle.
 * prepare parses the markup into a VmaxAdNetwork, fills the macros in the tag URL and fetches it
 * with a GET request. When the request succeeds it creates an instream video helper and hands it
 * the response. The helper calls back through the VmaxAdHelperListener methods, which forward each
 * result to the stored VmaxAdListener. Playback, click and close calls go to that helper, so until
 * the fetch has succeeded the null-safe ones do nothing.
 */
package com.dorvero.ng.videohelper

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep

import com.google.gson.Gson
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.enums.VmaxHttpMethod
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAd.VmaxAdListener
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelper.VmaxAdHelperType
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxVideoAd
import com.dorvero.ng.internal.VmaxAdHelperFactory
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.network.VmaxHttpClientController
import com.dorvero.ng.network.VmaxHttpClientModel
import com.dorvero.ng.utilities.NetworkUtil
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.videohelper.error.VmaxVideoError
import com.dorvero.ng.videohelper.model.VmaxAdNetwork
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxInstreamVideoAdHelper
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings

@Keep
internal class VmaxAdExternalVastNetwork : VmaxAd, VmaxAdHelperListener, VmaxVideoAd {
    /**
     * JvmStatic lets Java callers reach getSignatures as a static method; the returned array holds
     * one entry.
     */
    companion object {
        @JvmStatic
        fun getSignatures(): Array<String> {
            return arrayOf("nw.vasttag")
        }
    }

    private var vmaxAdListener: VmaxAdListener? = null

    private var context: Context? = null
    private var adMarkup: String? = null

    /**
     * Stays null until the ad tag response arrives, which is why most delegating methods use safe
     * calls.
     */
    private var vmaxVideoAdHelper: VmaxAdHelper? = null

    private var mediaAdEventListener: VmaxMediaAdEventListener? = null

    private var vmaxAdInfo: VmaxAdInfo? = null

    private var vmaxAdNetwork: VmaxAdNetwork? = null
    /**
     * Created on the first addFriendlyObstructions call and added to on every later call;
     * duplicate views are kept.
     */
    private var developerObstructionViewList: ArrayList<View>? = null
    private var videoAdSettings: VmaxVideoAdSettings? = null

    /**
     * Views added here reach the helper only when applyVideoAdSetting runs again, that is, when
     * the tag response arrives or at the next render.
     */
    override fun addFriendlyObstructions(viewList: List<View>) {
        if (developerObstructionViewList == null) developerObstructionViewList = arrayListOf()
        developerObstructionViewList!!.addAll(viewList)
    }

    override fun cacheMediaIfNotCached() {
        (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).cacheMediaIfNotCached()
    }

    override fun close() {
        vmaxVideoAdHelper?.close()
    }

    override fun getAdMarkup(): String? {
        return adMarkup
    }

    /**
     * Returns null before the helper exists, even when ad info was set; after that it returns
     * whatever the helper's populateAdditionalMeta returns.
     */
    override fun getVmaxAdInfo(): VmaxAdInfo? {
        return if (vmaxAdInfo != null && vmaxVideoAdHelper != null) {
            vmaxVideoAdHelper!!.populateAdditionalMeta(vmaxAdInfo!!)
        } else null
    }

    override fun getVmaxAdListener(): VmaxAdListener? {
        return vmaxAdListener
    }

    override fun getVmaxEventTracker(): VmaxEventTracker? {
        return null
    }

    override fun handleAdClick() {
        vmaxVideoAdHelper?.handleAdClick()
    }


    /**
     * The listener is told first and the click URLs are hit afterwards; with no listener set, no
     * click URLs are fired.
     */
    override fun onClicked() {
        vmaxAdListener?.let {
            it.onClicked(this)
            fireClickUrl()
        }
    }


    override fun onClosed() {
        vmaxAdListener?.onClose(this)
    }


    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
        vmaxVideoAdHelper?.onOrientationChanged(requestedOrientation)
    }

    override fun onPrepareFailed(vmaxError: VmaxError) {
        vmaxAdListener?.onLoadFailure(this, vmaxError)
    }

    override fun onPrepared() {
        VmaxLogger.showDebugLog("VmaxAdExternalVastNetwork :: onSuccess()")
        vmaxAdListener?.onLoadSuccess(this)
    }

    override fun onRenderFailed(vmaxError: VmaxError) {
        vmaxAdListener?.onRenderFailure(this, vmaxError)
    }

    override fun onRendered() {
        vmaxAdListener?.onRenderSuccess(this)
    }

    override fun pause() {
        vmaxVideoAdHelper?.pause()
    }


    /**
     * The listener is stored before parseJson so that a parse failure can be reported through
     * onLoadFailure; if parsing leaves vmaxAdNetwork null, no request is made.
     */
    override fun prepare(context: Context?, vmaxAdInfo: VmaxAdInfo, adListener: VmaxAdListener?) {
        this.context = context
        this.vmaxAdInfo = vmaxAdInfo
        vmaxAdInfo.hasVideoContent = true
        this.vmaxAdListener = adListener
        adMarkup = vmaxAdInfo.adMarkup
        parseJson()
        if (vmaxAdNetwork != null) {
            var adTagUrl = vmaxAdNetwork!!.adnetwork_params!!.ad_tag_url
            // Both cache-buster macros receive the same generated value
            if (adTagUrl.contains("[ccb]") || adTagUrl.contains("[random.ccb]")) {
                val ccb = Utility.generateCcb()
                adTagUrl = adTagUrl.replace("[ccb]", ccb).replace("[random.ccb]", ccb)
            }
            // When the manager or its advertising id is null, the macro is replaced with an empty
            // string.
            if (adTagUrl.contains("[device.ifa]")) adTagUrl = adTagUrl.replace("[device.ifa]", VmaxManager.getInstance()?.advertisingId ?: "")
            // If no OMID version is found, the macro text stays in the URL unchanged.
            if (adTagUrl.contains("[omid.partner.sdkversion]")) {
                val omidSdkVersion = Utility.getOmidVersionIfPresent()
                if (!TextUtils.isEmpty(omidSdkVersion)) {
                    adTagUrl = adTagUrl.replace("[omid.partner.sdkversion]", omidSdkVersion!!)
                }
            }

            VmaxLogger.showErrorLog("EVN adTagUrl : $adTagUrl")
            VmaxHttpClientController(VmaxHttpClientModel(adTagUrl, null, VmaxHttpMethod.GET), object : VmaxHttpClientStatusListener {
                override fun onFailure(error: VmaxError) {
                    // Failure is posted to the main Looper so the listener runs on the UI thread,
                    // while success is handled on whatever thread the client calls back on.
                    Handler(Looper.getMainLooper()).post {
                        adListener?.onLoadFailure(this@VmaxAdExternalVastNetwork, error)
                    }
                }

                override fun onSuccess(response: String, headers: HashMap<String, String>) {
                    // Each successful response gets a new helper; the settings built here capture
                    // the obstruction list and media listener as they are at this moment.
                    vmaxVideoAdHelper = VmaxAdHelperFactory.getAdHelper(VmaxAdHelperType.INSTREAM_VIDEO)
                    (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setVideoAdSettings(applyVideoAdSetting())
                    (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setCacheMode(vmaxAdInfo.cacheMode)
                    // The asset listener is set before prepare so the helper's results reach
                    // onPrepared or onPrepareFailed here.
                    vmaxVideoAdHelper?.setVmaxAdAssetListener(this@VmaxAdExternalVastNetwork)
                    vmaxVideoAdHelper?.prepare(context, response)
                }
            }).request()

        }
    }

    /**
     * Settings are rebuilt before show, so obstructions or a media listener added after prepare
     * still take effect; if the helper was never created, nothing happens.
     */
    override fun render(parent: ViewGroup, listenerId: Int) {
        if (vmaxVideoAdHelper != null) {
            (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setVideoAdSettings(applyVideoAdSetting())
            vmaxVideoAdHelper!!.show(parent, listenerId)
        }
    }

    override fun resume() {
        vmaxVideoAdHelper?.resume()
    }

    override fun setMediaAdEventListener(mediaAdEventListener: VmaxMediaAdEventListener?) {
        this.mediaAdEventListener = mediaAdEventListener
    }

    override fun setOutStreamVideoAdElementCustomLayout(layId: Int) {

    }

    fun setVideoAdSettings(videoAdSettings: VmaxVideoAdSettings) {
        this.videoAdSettings = videoAdSettings
    }

    /**
     * Parses the new markup again but starts no fetch; a parse failure is reported to the listener
     * currently stored.
     */
    override fun setVmaxAdInfo(vmaxAdInfo: VmaxAdInfo) {
        this.vmaxAdInfo = vmaxAdInfo
        adMarkup = vmaxAdInfo.adMarkup
        parseJson()
    }

    override fun setVmaxAdListener(adListener: VmaxAdListener?) {
        vmaxAdListener = adListener
    }

    /**
     * Builds a new settings object on every call from the current media listener and obstruction
     * list.
     */
    private fun applyVideoAdSetting(): VmaxVideoAdSettings {
        return VmaxVideoAdSettings.Builder().setmediaEventListener(mediaAdEventListener).setObstructionViewList(developerObstructionViewList).build()

    }

    private fun fireClickUrl() {
        try {
            // Every URL in the clickUrl list is hit in order; any exception stops the loop and is
            // ignored.
            vmaxAdNetwork?.let { adNetwork ->
                adNetwork.adnetwork_params.clickUrl?.let {
                    for (clickUrl in vmaxAdNetwork!!.adnetwork_params.clickUrl!!) {
                        VmaxLogger.showDebugLog("Click Url : $clickUrl")
                        NetworkUtil.hitUrl(clickUrl)
                    }
                }
            }
        } catch (e: Exception) {
            // Click tracking failures are ignored
        }
    }

    /**
     * When parsing throws, vmaxAdNetwork keeps its earlier value and a VmaxVideoError with code
     * 6003 goes to the listener, if one is set.
     */
    private fun parseJson() {
        try {
            vmaxAdNetwork = Gson().fromJson(adMarkup, VmaxAdNetwork::class.java)
        } catch (je: Exception) {
            VmaxLogger.showErrorLog("Error parsing Ad network param json : ${je.message}")
             val error = VmaxVideoError(6003)
            vmaxAdListener?.onLoadFailure(this, error)
        }
    }


    /**
     * Two instances count as equal when they have the same class and the same hashCode, so
     * equality follows the five fields hashed below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || VmaxAdExternalVastNetwork::class.java != other.javaClass) return false
        val vmaxAdExternalVastNetwork = other as VmaxAdExternalVastNetwork
        return hashCode() == vmaxAdExternalVastNetwork.hashCode()
    }

    /**
     * Every field used here can be reassigned, so the hash changes after prepare, the setters or a
     * successful fetch. With all five fields null the result is 17 times 31 to the fifth, which is
     * 486695567.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (vmaxAdListener?.hashCode() ?: 0)
        result = 31 * result + (adMarkup?.hashCode() ?: 0)
        result = 31 * result + (vmaxVideoAdHelper?.hashCode() ?: 0)
        result = 31 * result + (mediaAdEventListener?.hashCode() ?: 0)
        return result
    }

}

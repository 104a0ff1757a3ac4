/*
 * Plays a rewarded video ad in a separate activity, with an outstream video helper from
 * VmaxAdHelperFactory doing the loading and playback. prepare stores the ad data and prepares the
 * helper with both interstitial and rewarded settings. render loads the helper, the layout id and
 * a back-press callback into the VmaxRewardedVideo singleton, then starts
 * VmaxRewardedVideoActivity. Helper callbacks are relayed to the caller's VmaxAdListener. Render
 * success and close are also broadcast with the com.dorvero.REWARDED_AD_BROADCAST action and an
 * "Action_Name" extra.
 */
package com.dorvero.ng.videohelper

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAd.VmaxAdListener
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelper.VmaxAdHelperType
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxVideoAd
import com.dorvero.ng.internal.VmaxAdHelperFactory
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.videohelper.rewardedvideo.VmaxRewardedVideo
import com.dorvero.ng.videohelper.rewardedvideo.VmaxRewardedVideoActivity
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxOutstreamVideoHelper
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings

class VmaxAdRewardedVideo : VmaxAd, VmaxAdHelperListener, VmaxVideoAd {

    private var adMarkup: String? = null
    override fun getAdMarkup() = adMarkup
    private var vmaxAdInfo: VmaxAdInfo? = null
    override fun getVmaxAdInfo() = vmaxAdInfo
    /**
     * Layout id handed to VmaxRewardedVideo in render; it stays -1 until
     * setOutStreamVideoAdElementCustomLayout sets it.
     */
    private var outstreamVideoAdLayout = -1
    private var mediaAdEventListener: VmaxMediaAdEventListener? = null
    private var vmaxVideoAdHelper: VmaxAdHelper? = null
    private var vmaxAdListener: VmaxAdListener? = null
    private var context: Context? = null

    /**
     * setMediaAdEventListener must be called before this, because applyVideoAdSetting reads the
     * listener only here. The cast throws if the factory returns a helper of another type.
     */
    override fun prepare(context: Context?, vmaxAdInfo: VmaxAdInfo, vmaxAdListener: VmaxAdListener?) {
        this.context = context
        this.vmaxAdInfo = vmaxAdInfo
        this.vmaxAdInfo?.hasVideoContent = true
        adMarkup = vmaxAdInfo.adMarkup
        this.vmaxAdListener = vmaxAdListener

        vmaxVideoAdHelper =
            VmaxAdHelperFactory.getAdHelper(VmaxAdHelperType.OUTSTREAM_VIDEO)
        (vmaxVideoAdHelper as VmaxOutstreamVideoHelper).setVideoAdSettings(applyVideoAdSetting())
        vmaxVideoAdHelper?.setVmaxAdAssetListener(this)
        vmaxVideoAdHelper?.prepare(context, adMarkup)
    }

    private fun applyVideoAdSetting(): VmaxVideoAdSettings {
        return VmaxVideoAdSettings.Builder()
            .setmediaEventListener(mediaAdEventListener)
            .isInterstitialAd()
            .isRewardedAd()
            .build()
    }

    override fun setMediaAdEventListener(eventListener: VmaxMediaAdEventListener?) {
        mediaAdEventListener = eventListener
    }

    /**
     * The singleton is reset and then refilled, and everything the activity uses is set before
     * startActivity. Calling render before prepare hands over a null helper, and a null context
     * throws at the !! below.
     */
    override fun render(container: ViewGroup?, lastPlayTime: Int) {
        val vmaxRewardedVideo: VmaxRewardedVideo = VmaxRewardedVideo.getInstance()!!
        vmaxRewardedVideo.reset()
        vmaxRewardedVideo.setVmaxVideoAdHelper(vmaxVideoAdHelper)
        vmaxRewardedVideo.setOutstreamVideoLayout(outstreamVideoAdLayout)
        // A back press in the activity reports onClose directly, without the "CloseAd" broadcast
        // that onClosed sends.
        vmaxRewardedVideo.setActivityBackPressedListener(object : ActivityBackPressedListener {
            override fun onActivityBackPressed() {
                vmaxAdListener?.onClose(this@VmaxAdRewardedVideo)
            }
        })
        val intent = Intent(context!!, VmaxRewardedVideoActivity::class.java)
        context!!.startActivity(intent)
    }

    override fun getVmaxEventTracker(): VmaxEventTracker? = null

    /**
     * close, resume and pause are ignored here; the helper is not called.
     */
    override fun close() { /* NO OP */
    }

    override fun resume() { /* NO OP */
    }

    override fun pause() { /* NO OP */
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) { }

    override fun onRendered() {
        VmaxLogger.showDebugLog("VmaxAdRewardedVideo :: onRendered()")
        // Receivers registered for this action get "StartAd" before the caller learns that the
        // render succeeded. A null context throws here.
        context!!.sendBroadcast(Intent("com.dorvero.REWARDED_AD_BROADCAST").apply {
            putExtra("Action_Name", "StartAd")
        })
        vmaxAdListener?.onRenderSuccess(this)
    }

    override fun onRenderFailed(error: VmaxError?) {
        VmaxLogger.showDebugLog("VmaxAdRewardedVideo :: onRenderFailed()")
        vmaxAdListener?.onRenderFailure(this, error)
    }

    override fun onPrepared() {
        VmaxLogger.showDebugLog("VmaxAdRewardedVideo :: onPrepared()")
        vmaxAdListener?.onLoadSuccess(this)
    }

    override fun onPrepareFailed(error: VmaxError?) {
        VmaxLogger.showDebugLog("VmaxAdRewardedVideo :: onPrepareFailed()")
        vmaxAdListener?.onLoadFailure(this, error)
    }

    override fun onClosed() {
        // Mirrors onRendered with "CloseAd", which is sent before the caller's onClose.
        context!!.sendBroadcast(Intent("com.dorvero.REWARDED_AD_BROADCAST").apply {
            putExtra("Action_Name", "CloseAd")
        })
        vmaxAdListener?.onClose(this)
    }

    override fun onClicked() {
        VmaxLogger.showDebugLog("VmaxAdRewardedVideo :: onClicked()")
        vmaxAdListener?.onClicked(this)
    }

    override fun setOutStreamVideoAdElementCustomLayout(layoutId: Int) {
        outstreamVideoAdLayout = layoutId
    }

    /**
     * Callback type that render hands to VmaxRewardedVideo for back presses.
     */
    interface ActivityBackPressedListener {
        fun onActivityBackPressed()
    }

    companion object {
        @JvmStatic
        fun getSignatures(): Array<String> {
            return arrayOf("iab.rewardedvideo")
        }
    }
}

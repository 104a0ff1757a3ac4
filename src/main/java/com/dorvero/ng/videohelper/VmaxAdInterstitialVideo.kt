/*
 * Plays an interstitial video ad inside a full-screen popup window, with an outstream video helper
 * from VmaxAdHelperFactory doing the loading and playback. prepare stores the ad data, builds the
 * popup and starts the helper's preparation. render then shows the popup over the given container
 * and passes the helper the popup view tagged "VideoAdPlayerContainer". The helper reports back
 * through the VmaxAdHelperListener callbacks, which are relayed to the caller's VmaxAdListener;
 * onClosed also dismisses the popup.
 */
package com.dorvero.ng.videohelper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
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
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxOutstreamVideoHelper
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings

class VmaxAdInterstitialVideo : VmaxAd, VmaxAdHelperListener, VmaxVideoAd {

    private var adMarkup: String? = null
    override fun getAdMarkup() = adMarkup
    private var vmaxAdInfo: VmaxAdInfo? = null
    override fun getVmaxAdInfo() = vmaxAdInfo

    /**
     * Layout id passed to the helper in render; it stays -1 until
     * setOutStreamVideoAdElementCustomLayout supplies one.
     */
    private var outstreamVideoAdLayout = -1
    private var mediaAdEventListener: VmaxMediaAdEventListener? = null
    private var vmaxVideoAdHelper: VmaxAdHelper? = null
    private var vmaxAdListener: VmaxAdListener? = null
    private var skipDelay: Long = 0
    private var videoAdContainer: RelativeLayout? = null
    private var popupWindow: PopupWindow? = null
    private var context: Context? = null
    private var skipAdText: TextView? = null
    private var popupView: RelativeLayout? = null
    private var anchorContainer: ViewGroup? = null

    override fun prepare(context: Context?, vmaxAdInfo: VmaxAdInfo, vmaxAdListener: VmaxAdListener?) {
        this.context = context
        this.vmaxAdInfo = vmaxAdInfo
        this.vmaxAdInfo?.hasVideoContent = true
        adMarkup = vmaxAdInfo.adMarkup
        this.vmaxAdListener = vmaxAdListener
        // The popup is built before the helper is created, and a null context makes
        // initPopupWindow throw. The listener is attached before the helper's prepare so that the
        // prepare callbacks reach this object.
        initPopupWindow()
        vmaxVideoAdHelper =
            VmaxAdHelperFactory.getAdHelper(VmaxAdHelperType.OUTSTREAM_VIDEO)
        (vmaxVideoAdHelper as VmaxOutstreamVideoHelper).setVideoAdSettings(applyVideoAdSetting())
        vmaxVideoAdHelper?.setVmaxAdAssetListener(this)
        vmaxVideoAdHelper?.prepare(context, adMarkup)
    }

    /**
     * The media listener is read only when prepare runs, so setMediaAdEventListener has to be
     * called before prepare to reach the helper.
     */
    private fun applyVideoAdSetting(): VmaxVideoAdSettings {
        return VmaxVideoAdSettings.Builder()
            .setmediaEventListener(mediaAdEventListener)
            .isInterstitialAd()
            .build()
    }

    override fun setMediaAdEventListener(eventListener: VmaxMediaAdEventListener?) {
        mediaAdEventListener = eventListener
    }

    /**
     * Requires prepare first, because showPopupWindow dereferences popupWindow with !!. The
     * container only anchors the popup. If the tagged view is missing, findViewWithTag yields null
     * and that null goes to the helper.
     */
    override fun render(container: ViewGroup?, lastPlayTime: Int) {
        anchorContainer = container
        showPopupWindow()
        videoAdContainer = popupView?.findViewWithTag("VideoAdPlayerContainer")
        vmaxVideoAdHelper?.show(videoAdContainer, outstreamVideoAdLayout)
    }

    private fun initPopupWindow() {
        // initialize a pop up window type
        popupWindow = PopupWindow(context)

        // inflate your layout or dynamically add view
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is looked up by name at runtime, so it must exist in the app's resources
        // under that name. Its root must be a RelativeLayout or the cast throws.
        popupView = inflater.inflate(context!!.resources.getIdentifier("vmax_layout_video_interstitial", "layout", context!!.packageName), null) as RelativeLayout

        // set the inflated view to the popup window
        popupWindow?.setContentView(popupView)

        // set some properties of popup window
        popupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.height = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.setOutsideTouchable(false)
        // Because the popup is full size and focusable, key events such as back go to the popup
        // instead of the screen beneath it.
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
    }

    private fun showPopupWindow() {
        // Centred with zero offsets. Together with MATCH_PARENT sizing, the popup covers the
        // anchor's whole window.
        popupWindow!!.showAtLocation(anchorContainer, Gravity.CENTER, 0, 0)
    }

    override fun getVmaxEventTracker(): VmaxEventTracker? = null

    override fun close() {
        vmaxVideoAdHelper?.close()
    }

    override fun resume() {
        VmaxLogger.showDebugLog("VmaxAdInterstitialVideo :: resume()")
        vmaxVideoAdHelper?.resume()
    }

    override fun pause() {
        VmaxLogger.showDebugLog("VmaxAdInterstitialVideo :: pause()")
        vmaxVideoAdHelper?.pause()
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) { }

    /**
     * These helper callbacks are forwarded one-to-one to the caller's listener, with this ad as
     * the source. With no listener they only log.
     */
    override fun onRendered() {
        VmaxLogger.showDebugLog("VmaxAdInterstitialVideo :: onRendered()")
        vmaxAdListener?.onRenderSuccess(this)
    }

    override fun onRenderFailed(error: VmaxError?) {
        VmaxLogger.showDebugLog("VmaxAdInterstitialVideo :: onRenderFailed()")
        vmaxAdListener?.onRenderFailure(this, error)
    }

    override fun onPrepared() {
        VmaxLogger.showDebugLog("VmaxAdInterstitialVideo :: onPrepared()")
        vmaxAdListener?.onLoadSuccess(this)
    }

    override fun onPrepareFailed(error: VmaxError?) {
        VmaxLogger.showDebugLog("VmaxAdInterstitialVideo :: onPrepareFailed()")
        vmaxAdListener?.onLoadFailure(this, error)
    }

    /**
     * close() only forwards to the helper, so the popup is dismissed here, after the caller has
     * been told.
     */
    override fun onClosed() {
        vmaxAdListener?.onClose(this)
        popupWindow?.dismiss()
    }

    override fun onClicked() {
        VmaxLogger.showDebugLog("VmaxAdInterstitialVideo :: onClicked()")
        vmaxAdListener?.onClicked(this)
    }

    override fun setOutStreamVideoAdElementCustomLayout(layoutId: Int) {
        outstreamVideoAdLayout = layoutId
    }

    companion object {
        @JvmStatic
        fun getSignatures(): Array<String> {
            return arrayOf("iab.videointerstitial")
        }
    }
}

/*
 * Plays an outstream video ad from VAST markup. prepare stores the context, creates a parser
 * controller, registers a callback and starts parsing. When parsing completes, the callback builds
 * an outstream video controller, hands it the stored listener and settings, and prepares it with
 * the same parser and markup. Later calls such as show, pause, resume, close and orientation
 * changes forward to that controller and are skipped while none exists. The listener and settings
 * must be set before parsing completes, since the callback reads them only at that moment.
 */
package com.dorvero.ng.videohelper.videoAdHelper.internal

import android.content.Context
import android.view.ViewGroup
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.vasthelper.VmaxVastParserController
import com.dorvero.ng.vasthelper.interfaces.IVmaxVastHelperListener
import com.dorvero.ng.videohelper.videoAdHelper.controller.VmaxOutStreamVideoAdController
import com.dorvero.ng.videohelper.videoAdHelper.controller.VmaxVideoAdController

class VmaxOutstreamVideoHelper : VmaxAdHelper {

    private var context: Context? = null
    private var videoAdSettings: VmaxVideoAdSettings? = null
    private var videoAdController: VmaxVideoAdController? = null
    private var vmaxAdHelperListener: VmaxAdHelperListener? = null
    private var vmaxVastParserController: VmaxVastParserController? = null

    override fun close() {
        videoAdController?.close();
    }

    /**
     * The cast targets the outstream controller type, and any exception, including one from a
     * missing controller, is swallowed, so the call then does nothing.
     */
    fun fireClickTracker() {
        try {
            (videoAdController as VmaxOutStreamVideoAdController).fireClickTracker()
        } catch (ignored: Exception) {

        }
    }

    override fun getAdAssetView(): ViewGroup? {
        return null
    }

    override fun handleAdClick() {
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
        videoAdController?.onOrientationChanged(requestedOrientation);
    }

    override fun pause() {
        videoAdController?.onPause();
    }

    override fun populateAdditionalMeta(vmaxAdInfo: VmaxAdInfo): VmaxAdInfo? {
        // Depends on the controller that exists only after a completed parse in prepare.
        return videoAdController!!.populateAdditionalMeta(vmaxAdInfo);
    }

    override fun prepare(context: Context?, vastMarkup: String?) {

        this.context = context;

        vmaxVastParserController = VmaxVastParserController();

        VmaxLogger.showDebugLog("VmaxOutstreamVideoHelper :: prepare()")

        // Registered before parseXML so the parse result reaches this callback.
        vmaxVastParserController!!.setIVmaxAdParserListener(object : IVmaxVastHelperListener {
            override fun onComplete() {
                VmaxLogger.showDebugLog("VmaxOutstreamVideoHelper onParseComplete() ")
                // A new controller is created only when the parser produced a model list.
                if (vmaxVastParserController!!.getAdModelList() != null) {
                    videoAdController = VmaxOutStreamVideoAdController()
                }
                videoAdController!!.setVmaxAdAssetListener(vmaxAdHelperListener)
                videoAdController!!.setVideoAdSettings(videoAdSettings)
                // The controller receives the parser itself, so it works from the already parsed
                // models along with the raw markup.
                videoAdController!!.prepare(context, vmaxVastParserController, vastMarkup)
            }

            override fun onFailure(errorCode: VmaxError?) {
                VmaxLogger.showDebugLog("Video parsing failed")
                // No controller is built on failure, so the parser's error code goes straight to
                // the listener.
                vmaxAdHelperListener?.onPrepareFailed(errorCode)
            }
        })

        vmaxVastParserController!!.parseXML(vastMarkup)
    }

    override fun resume() {
        videoAdController?.onResume();
    }

    override fun setVmaxAdAssetListener(vmaxAdAssetListener: VmaxAdHelperListener?) {
        vmaxAdHelperListener = vmaxAdAssetListener
    }

    override fun show(adHolder: ViewGroup?, startPosition: Int) {
        videoAdController?.show(adHolder, startPosition)
    }

    fun setVideoAdSettings(videoAdSettings: VmaxVideoAdSettings) {

        this.videoAdSettings = videoAdSettings;
    }

    fun startVideoIfNotStarted() {
        VmaxLogger.showDebugLog("VmaxOutstreamVideoAdHelper :: startVideoIfNotStarted #######")
        videoAdController?.startVideoIfNotStarted();
    }
}

/*
 * Collects bumper ad spaces and break settings, then passes them with the player views to an
 * ads-insertion processor that is loaded by reflection when the request runs. The setters and
 * addBumperAdSpace must be called before processAdsInsertionRequest, because it reads these fields
 * once when it builds the model. The caller's process listener first receives a handler that wraps
 * the processor. It receives error 1021 if loading, wrapping or processing throws, so onError can
 * come after an earlier onSuccess.
 */
package com.dorvero.ng.request

import android.view.ViewGroup

import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.enums.AdsRecurrence
import com.dorvero.ng.error.VmaxCoreError
import com.dorvero.ng.interfaces.IVmaxAdsInsertionProcessor
import com.dorvero.ng.interfaces.VmaxAdsInsertionListener
import com.dorvero.ng.interfaces.VmaxAdsInsertionProcessListener
import com.dorvero.ng.internal.VmaxAdsInsertionHandler
import com.dorvero.ng.model.VmaxAdsInsertionModel

class VmaxAdsInsertionRequest : VmaxRequest() {

    companion object {
        /**
         * This name is looked up with Class.forName. The class needs an accessible no-arg
         * constructor and must implement IVmaxAdsInsertionProcessor, or the cast throws.
         */
        const val CLASS_NAME: String = "com.dorvero.adsinsertionhelper.VmaxAdsInsertionProcessor"
    }

    /**
     * Created on the first add. If it is still null at processing time, processAdsInsertionRequest
     * replaces it with an empty list, so the model never receives null bumpers.
     */
    private var bumperAdSpaceList: ArrayList<VmaxAdSpace>? = null
    private var adsRecurrence: AdsRecurrence = AdsRecurrence.REPEAT
    private var minBreakDuration: Int = 0
    private var maxBreakDuration: Int = -1
    private var vmaxAdsInsertionHandler: VmaxAdsInsertionHandler? = null
    private var adsInsertionProcessListener: VmaxAdsInsertionProcessListener? = null

    fun addBumperAdSpace(bumperAdSpace: VmaxAdSpace) {
        if (bumperAdSpaceList == null) {
            bumperAdSpaceList = ArrayList()
        }
        bumperAdSpaceList!!.add(bumperAdSpace)
    }

    fun processAdsInsertionRequest(exoPlayerView: ViewGroup,
                                   exoPlayer: Any,
                                   adContainer: ViewGroup,
                                   positionIndex: Int,
                                   adsInsertionProcessListener: VmaxAdsInsertionProcessListener?,
                                   vmaxAdsInsertionListener: VmaxAdsInsertionListener?) {
        this.adsInsertionProcessListener = adsInsertionProcessListener

        try {
            val vmaxAdsInsertionProcessor = Class.forName(CLASS_NAME).newInstance() as IVmaxAdsInsertionProcessor
            vmaxAdsInsertionHandler = VmaxAdsInsertionHandler(vmaxAdsInsertionProcessor)

            // Fires before process runs, so the listener already holds the handler even if
            // processing later throws.
            adsInsertionProcessListener?.onSuccess(vmaxAdsInsertionHandler!!)

            bumperAdSpaceList = bumperAdSpaceList ?: kotlin.collections.ArrayList()
            // Only this local falls back to an empty list; the inherited vmaxAdSpaceList field
            // stays null if it was never set.
            val vmaxAdSpaceList = vmaxAdSpaceList ?: kotlin.collections.ArrayList()
            vmaxAdsInsertionProcessor.process(VmaxAdsInsertionModel(exoPlayerView,
                    exoPlayer, adContainer,
                    positionIndex,
                    bumperAdSpaceList,
                    vmaxAdSpaceList,
                    adsRecurrence,
                    minBreakDuration,
                    maxBreakDuration,
                    vmaxAdsInsertionListener))

        } catch (e : Exception) {
            e.printStackTrace()
            // Every exception, including ClassNotFoundException and ClassCastException from a
            // missing or mismatched class, maps to this same 1021 error.
            val vmaxCoreError = VmaxCoreError(1021, "VmaxAdsInsertion module not present")
            adsInsertionProcessListener?.onError(vmaxCoreError)
        }
    }

    fun setAdsRecurrence(adsRecurrence: AdsRecurrence) {
        this.adsRecurrence = adsRecurrence
    }

    fun setMinBreakDuration(minBreakDuration: Int) {
        this.minBreakDuration = minBreakDuration
    }

    fun setMaxBreakDuration(maxBreakDuration: Int) {
        this.maxBreakDuration = maxBreakDuration
    }
}

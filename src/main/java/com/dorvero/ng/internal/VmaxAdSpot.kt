/*
 * VmaxAdSpot ties a tag id and bid response to one ad experience. setVmaxAdMeta must run first: it
 * builds the experience from the format signature and stores the ad info. processVmaxAd then wires
 * the optional listeners and calls prepare. If no experience exists, it reports a load failure
 * instead.
 */
package com.dorvero.ng.internal

import android.content.Context
import android.text.TextUtils
import com.dorvero.ng.error.VmaxCoreError
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxEndCard
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxVideoAd
import com.dorvero.ng.kotlin.io.swagger.client.models.ResponseBid
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.VmaxLogger

class VmaxAdSpot constructor(
    val tagId: String,
    val responseBid: ResponseBid
) {
    var vmaxAdInfo: VmaxAdInfo? = null
    var experience: VmaxAd? = null

    fun processVmaxAd(
        context: Context,
        vmaxAdListener: VmaxAd.VmaxAdListener,
        mediaEventListener: VmaxMediaAdEventListener?,
        endCardListener: VmaxEndCard.VmaxEndCardListener?,
        mediaLoadTimeout: Int?
    ) {
        // The vmaxAdInfo!! below relies on setVmaxAdMeta storing the info whenever it created an
        // experience.
        experience?.let {
            // An ad can be both a video ad and an end card, so both checks run independently.
            if (it is VmaxVideoAd) {
                it.setMediaAdEventListener(mediaEventListener)
                (experience as VmaxVideoAd).setMediaLoadTimeout(mediaLoadTimeout)
            }
            if (it is VmaxEndCard) {
                it.setEndCardListener(endCardListener)
            }
            experience?.prepare(context, vmaxAdInfo!!, vmaxAdListener)
        } ?: run {
            // Code 1000 covers both an unknown signature and setVmaxAdMeta never having produced
            // an experience.
            vmaxAdListener.onLoadFailure(
                null, VmaxCoreError(
                    1000,
                    "VmaxAd Signature not found"
                )
            )
        }
    }

    fun setVmaxAdMeta(format: String, vmaxAdInfo: VmaxAdInfo) {
        VmaxLogger.showDebugLog("format : $format")
        // An empty format leaves any earlier experience and info untouched. Otherwise experience
        // is overwritten, even with null.
        if (!TextUtils.isEmpty(format)) {
            experience = VmaxAdFactory.getVmaxAd(format)
            // When the factory returns null, the previous vmaxAdInfo is kept, not cleared.
            experience?.let {
                this.vmaxAdInfo = vmaxAdInfo
            }
        }
    }

    interface VmaxAdspotListener {
        fun onAdSpotsReceived(adSpots: List<VmaxAdSpot>)
        fun onFailure(error: VmaxError)
    }
}

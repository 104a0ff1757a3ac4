package com.dorvero.ng.request

import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.internal.VmaxAdSpot
import com.dorvero.ng.request.advisor.VmaxRequestAdvisorManager
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * An ad request for its ad spaces ([com.dorvero.ng.core.VmaxManager.process]). Each ad space gets
 * the ad spot answered for its tag id and processes it; one with none, or every one when the
 * request fails, ends in its load failure. The ad spaces' advisors hear of each answer.
 */
open class VmaxRequest {
    protected var vmaxAdSpaceList: ArrayList<VmaxAdSpace>? = null

    fun addAdSpace(vmaxAdSpace: VmaxAdSpace) {
        if (vmaxAdSpaceList == null) {
            vmaxAdSpaceList = ArrayList()
        }
        vmaxAdSpaceList!!.add(vmaxAdSpace)
    }

    fun processAdRequest() {
        val adSpaces = ArrayList(vmaxAdSpaceList ?: ArrayList())
        VmaxSwaggerClient().processAdRequest(ArrayList(adSpaces), object : VmaxRequestListener {
            override fun onProcessSuccess(adSpots: List<VmaxAdSpot>, attributes: Map<String, List<VmaxRequestAttribute>>) {
                for (adSpace in adSpaces) {
                    val tagAttributes = attributes[adSpace.tagId] ?: continue
                    val adSpot = adSpots.firstOrNull { it.tagId == adSpace.tagId }
                    VmaxRequestAdvisorManager.getInstance()!!.getAdvisorList(adSpace)?.forEach {
                        if (adSpot != null) {
                            it.onResponseReceived(adSpace.tagId, tagAttributes, adSpot.responseBid)
                        } else {
                            it.onRequestFailed(adSpace.tagId, tagAttributes)
                        }
                    }
                    adSpace.resetAdSpaceOnAdResponse()
                    adSpace.vmaxAdSpot = adSpot
                    adSpace.processVmaxAdspot()
                }
            }

            override fun onProcessFailure(error: VmaxError) {
                for (adSpace in adSpaces) {
                    adSpace.onLoadFailure(adSpace.vmaxAd, error)
                }
            }
        })
    }
}

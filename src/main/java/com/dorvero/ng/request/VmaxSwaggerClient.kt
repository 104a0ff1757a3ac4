/*
 * Builds and sends one ad request for a batch of ad spaces and reports the outcome to a
 * VmaxRequestListener on the main thread. processAdRequest checks signatures, merges each space's
 * attributes with the common ones and drops spaces that any advisor refuses. It then validates
 * what remains, refreshes the geo and user-profile services, and posts the request body to a
 * shared thread pool. The response goes to a VmaxAdspotFactory that is given this client as its
 * VmaxAdspotListener, and onAdSpotsReceived and onFailure forward results to the main thread.
 * requestAdSpaceList and adspaceAllAttributeMap are instance state that is later read on the
 * worker thread.
 */
package com.dorvero.ng.request

import android.os.Handler
import android.os.Looper

import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.error.VmaxCoreError
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.internal.VmaxAdSpot
import com.dorvero.ng.internal.VmaxAdspotFactory
import com.dorvero.ng.internal.geodetection.VmaxGeoDetectionService
import com.dorvero.ng.internal.userprofile.VmaxUserProfileService
import com.dorvero.ng.kotlin.io.swagger.client.apis.DefaultApi
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ClientException
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ServerException
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestBody
import com.dorvero.ng.kotlin.io.swagger.client.models.Response
import com.dorvero.ng.request.advisor.VmaxRequestAdvisorManager
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute
import com.dorvero.ng.utilities.VmaxLogger

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VmaxSwaggerClient : VmaxRequestClient, VmaxAdSpot.VmaxAdspotListener {
    companion object {
        /**
         * Shared by every instance, so at most 10 requests run at once and further ones wait in
         * the pool's queue.
         */
        private val executorService: ExecutorService = Executors.newFixedThreadPool(10)
    }

    private var vmaxRequestListener: VmaxRequestListener? = null
    /**
     * Keyed by tagId, so a later space with the same tagId overwrites the earlier entry.
     */
    private var adspaceAllAttributeMap: MutableMap<String, List<VmaxRequestAttribute>> = HashMap()
    private var commonRequestAttributes: List<VmaxRequestAttribute>? = null
    private var requestAdSpaceList: MutableList<VmaxAdSpace> = ArrayList()

    override fun processAdRequest(vmaxAdSpaceList: MutableList<VmaxAdSpace>, vmaxRequestListener: VmaxRequestListener?) {
        // Appends to any spaces kept from an earlier call on this instance instead of replacing
        // them.
        requestAdSpaceList.addAll(vmaxAdSpaceList)
        this.vmaxRequestListener = vmaxRequestListener

        val vmaxRequestProcessor = VmaxRequestProcessor()
        //Sdk Signature check
        if (!vmaxRequestProcessor.checkIfSignaturesRegistered()) {
            VmaxLogger.showDebugLog("VmaxAd Signature is not registered")
            val vmaxCoreError = VmaxCoreError(1020)
            vmaxRequestListener?.onProcessFailure(vmaxCoreError)
            return
        }

        commonRequestAttributes = vmaxRequestProcessor.getCommonRequestAttributes()
        val removableAdSpaceList = ArrayList<VmaxAdSpace>()
        val blockedAdSpaceIdList = ArrayList<String>()
        for (adSpace in requestAdSpaceList) {
            val vmaxRequestAttributes = ArrayList<VmaxRequestAttribute>()
            vmaxRequestAttributes.addAll(adSpace.getVmaxRequestAttributes())
            // Assumes getCommonRequestAttributes returns an ArrayList; any other List type throws
            // ClassCastException here.
            vmaxRequestAttributes.addAll(commonRequestAttributes as ArrayList<VmaxRequestAttribute>)
            adspaceAllAttributeMap[adSpace.tagId] = vmaxRequestAttributes

            val vmaxRequestAdvisorManager = VmaxRequestAdvisorManager.getInstance()!!
            val iVmaxRequestAdvisors = vmaxRequestAdvisorManager.getAdvisorList(adSpace)
            iVmaxRequestAdvisors?.forEach {
                // Only the first advisor that refuses marks the space and fires onLoadFailure.
                val vmaxAdvisorResponse = it.isRequestAllowed(adSpace.tagId, vmaxRequestAttributes)
                if (!vmaxAdvisorResponse.isRequestAllowed() && !removableAdSpaceList.contains(adSpace)) {
                    removableAdSpaceList.add(adSpace)
                    blockedAdSpaceIdList.add(adSpace.tagId)
                    // The !! requires every refusing advisor to carry an error; a refusal without
                    // one throws out of processAdRequest.
                    adSpace.onLoadFailure(adSpace.vmaxAd, vmaxAdvisorResponse.getVmaxCoreError()!!)
                }
            }
        }
        requestAdSpaceList.removeAll(removableAdSpaceList)
        // Blocked spaces are also removed from the caller's own list, so afterwards it holds only
        // the spaces that are sent.
        vmaxAdSpaceList.removeAll(removableAdSpaceList)
        // Removal is by tagId, so a kept space that shares a tagId with a blocked one also loses
        // its map entry. For example, spaces A and B both tagged "x" with B blocked leave no "x"
        // entry for A.
        blockedAdSpaceIdList.forEach {
            adspaceAllAttributeMap.remove(it)
        }

        // If every space was blocked, nothing is sent and the request listener gets no callback;
        // each blocked space has already received onLoadFailure.
        if (requestAdSpaceList.isNotEmpty()) {
            vmaxRequestProcessor.vmaxAdSpaceList = requestAdSpaceList
            val (isRequestAllowed, errMsg) = vmaxRequestProcessor.validateRequestParams()
            VmaxLogger.showDebugLog("isRequestAllowed :: $isRequestAllowed")
            if (isRequestAllowed) {
                val vmaxGeoDetectionService = VmaxGeoDetectionService.getInstance()!!
                vmaxGeoDetectionService.updateGeoService()
                val vmaxUserProfileService = VmaxUserProfileService.getInstance()!!
                vmaxUserProfileService.updateUserProfileService()

                makeAdRequest(vmaxRequestProcessor.getRequestBody())
            }
            else {
                val vmaxCoreError = VmaxCoreError(1008, errMsg)
                vmaxRequestListener?.onProcessFailure(vmaxCoreError)
            }
        }
        else {
            VmaxLogger.showErrorLog("No AdSpace left to make ad request")
        }
    }

    private fun makeAdRequest(requestBody: RequestBody) {
        // The blocking network call runs on a pool thread, so processAdRequest returns before any
        // response arrives.
        executorService.execute {
            try {
                val apiInstance = DefaultApi()
                VmaxLogger.showDebugLog("Making ad request : alneren")
                val result: Response = apiInstance.adspotQueryPost(requestBody)
                VmaxLogger.showDebugLog("Response : $result")

                // The factory reads the instance map and list on this worker thread, after
                // processAdRequest has finished changing them.
                val vmaxAdSpotFactory = VmaxAdspotFactory(this)
                vmaxAdSpotFactory.set(adspaceAllAttributeMap, requestAdSpaceList)
                vmaxAdSpotFactory.getAdspots(result)
            } catch (e: ClientException) {
                // Failures are posted to the main looper, matching the success path. All three
                // catch branches report code 1005 and differ only in their log text and fallback
                // message.
                Handler(Looper.getMainLooper()).post {
                    VmaxLogger.showErrorLog("Vmax Client Exception")
                    if (vmaxRequestListener != null) {
                        val vmaxCoreError = VmaxCoreError(1005, e.message ?: "Vmax Request Client exception")
                        vmaxRequestListener?.onProcessFailure(vmaxCoreError)
                    }
                }
            } catch (e: ServerException) {
                Handler(Looper.getMainLooper()).post {
                    VmaxLogger.showErrorLog("Vmax Server Exception ${e.message}")
                    if (vmaxRequestListener != null) {
                        val vmaxCoreError = VmaxCoreError(1005, e.message ?: "Vmax Request Server exception")
                        vmaxRequestListener?.onProcessFailure(vmaxCoreError)
                    }
                }
            } catch (e: Exception) {
                Handler(Looper.getMainLooper()).post {
                    VmaxLogger.showErrorLog("Vmax Request Exception ${e.message}")
                    if (vmaxRequestListener != null) {
                        val vmaxCoreError = VmaxCoreError(1005, e.message ?: "Vmax Request exception")
                        vmaxRequestListener?.onProcessFailure(vmaxCoreError)
                    }
                }
            }
        }
    }

    override fun onAdSpotsReceived(vmaxAdSpots: List<VmaxAdSpot>) {
        Handler(Looper.getMainLooper()).post {
            // With no listener set by processAdRequest, the ad spots are not delivered.
            vmaxRequestListener?.onProcessSuccess(vmaxAdSpots, adspaceAllAttributeMap)
        }
    }

    /**
     * Forwards the factory's error unchanged, unlike request exceptions, which are wrapped as code
     * 1005.
     */
    override fun onFailure(errorObj: VmaxError) {
        Handler(Looper.getMainLooper()).post {
            vmaxRequestListener?.onProcessFailure(errorObj)
        }
    }
}

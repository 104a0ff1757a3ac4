/*
 * Suppresses ad requests whose attribute sets keep failing for a tagId. Failed attribute sets are
 * recorded per tag in the shared DampeningStorage singleton. Repeated failures of a matching set
 * update its no-fill count, and when that count reaches zero a DampeningRequest is created or
 * reused, given this advisor as its listener, and told to dampen. While a set's flag is off and
 * its count is zero, isRequestAllowed blocks it. The attemptAdRequest callback turns the flag back
 * on, and a successful response removes the set and releases its DampeningRequest.
 */
package com.dorvero.ng.request.advisor

import com.dorvero.ng.error.VmaxCoreError
import com.dorvero.ng.kotlin.io.swagger.client.models.ResponseBid
import com.dorvero.ng.model.VmaxAdvisorResponse
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute
import com.dorvero.ng.utilities.VmaxLogger

internal class DampeningRequestAdvisor : VmaxAdRequestAdvisor, DampeningRequestListener {

    /**
     * The map lives in the singleton storage, not in this instance. The !! makes construction fail
     * if getInstance yields null.
     */
    private val dampeningStorage = DampeningStorage.getInstance()!!
    /**
     * DampeningRequest objects created by this advisor. Each is found again by comparing its
     * requestAttributes with a stored entry using ==.
     */
    private var dampenRequest: MutableList<DampeningRequest> = ArrayList()

    override fun isRequestAllowed(tagId: String, requestAttributes: MutableList<VmaxRequestAttribute>): VmaxAdvisorResponse {
        val dampeningRequest = dampeningStorage.dampeningRequest[tagId]
                ?: return VmaxAdvisorResponse(allow = true, coreError = null)

        dampeningRequest.forEach {
            if (checkIfAttributesAreSame(it, requestAttributes)) {
                // Both conditions must hold to block. A set whose count is still above zero, or
                // whose flag was set back to true, is allowed.
                if (!it.isRequestAllowed && it.maxNoFillCount == 0) {
                    VmaxLogger.showErrorLog("The request can't be processed because it was Dampened due to multiple no fill.")
                    return VmaxAdvisorResponse(allow = false, coreError = VmaxCoreError(error = 1027))
                }
            }
        }
        return VmaxAdvisorResponse(allow = true, coreError = null)
    }

    override fun onRequestFailed(tagId: String, reqAttributes: MutableList<VmaxRequestAttribute>) {
        VmaxLogger.showErrorLog("Adding request in Dampening Queue")
        // Built before the lookup, but only stored when the tag is new or no existing entry
        // matches.
        val dampeningRequestAttribute = DampeningRequestAttribute(reqAttributes)
        val dampeningRequest = dampeningStorage.dampeningRequest[tagId]
                ?: run {
                    VmaxLogger.showErrorLog("No tagId were found for given Dampening requestAttribute so we're adding them.")
                    dampeningStorage.dampeningRequest[tagId] = mutableListOf(dampeningRequestAttribute)
                    return
                }

        // Only the first matching entry is updated, and every path inside returns. The same
        // attribute set is therefore never added twice.
        dampeningRequest.forEach {
            if (checkIfAttributesAreSame(it, reqAttributes)) {
                VmaxLogger.showErrorLog("Found the given Dampening requestAttribute in the map.")
                it.updateMaxNoFillCount()
                // Zero is the point at which dampening starts. Earlier failures only adjust the
                // count and return.
                if (it.maxNoFillCount == 0) {
                    VmaxLogger.showErrorLog("Dampening requestAttribute maxNoFill count reach to zero so now we're dampening the request.")
                    // Reusing an existing object avoids registering a second listener for the same
                    // stored entry.
                    val dampenRequest: DampeningRequest = dampenRequest.firstOrNull { dampeningRequest -> dampeningRequest.requestAttributes == it }
                            ?: run {
                                VmaxLogger.showErrorLog("Creating a new DampeningRequest object.")
                                DampeningRequest().apply {
                                    setDampeningRequestListener(this@DampeningRequestAdvisor)
                                    this.tagId = tagId
                                    setRequestAttribute(it)
                                    // The new object is recorded before the method returns, so a
                                    // later failure for the same set finds it and reuses it.
                                    this.dampenAdRequest()
                                    this@DampeningRequestAdvisor.dampenRequest.add(this)
                                }
                                return
                            }
                    VmaxLogger.showErrorLog("Using the existing DampeningRequest object.")
                    dampenRequest.dampenAdRequest()
                    return
                }
                VmaxLogger.showErrorLog("Dampening requestAttribute maxNoFill count has not reached to zero.")
                return
            }
        }
        VmaxLogger.showErrorLog("Given tagId already existed but the DampeningRequestAttribute is different so we're adding them.")
        dampeningRequest.add(dampeningRequestAttribute)
    }

    /**
     * Called back by a DampeningRequest. It looks up the matching stored entry by == and sets its
     * flag, which lets isRequestAllowed pass that set again.
     */
    override fun attemptAdRequest(dampeningRequest: DampeningRequest) {
        VmaxLogger.showErrorLog("Request Dampened successfully.")
        dampeningStorage.dampeningRequest[dampeningRequest.tagId]?.first {
            it == dampeningRequest.requestAttributes
        }?.apply {
            isRequestAllowed = true
        } ?: run {
            VmaxLogger.showErrorLog("Couldn't find the Dampening Request")
        }
    }

    /**
     * A successful response clears the first matching set. The next failure for it then starts
     * again as a new entry.
     */
    override fun onResponseReceived(tagId: String, reqAttributes: MutableList<VmaxRequestAttribute>, response: ResponseBid) {
        val dampeningRequest = dampeningStorage.dampeningRequest[tagId]
                ?: return
        dampeningRequest.forEach {
            if (checkIfAttributesAreSame(it, reqAttributes)) {
                val dampeningRequest = dampeningStorage.dampeningRequest[tagId]
                        ?: return
                // Looks up the position of the matched entry by equality, so removeAt deletes the
                // same entry that was matched.
                val refIndex = dampeningRequest.indexOfFirst { attribute -> attribute == it }
                if (refIndex >= 0) {
                    VmaxLogger.showErrorLog("Dampened request received response from server so we're removing it from the Queue.")
                    dampeningStorage.dampeningRequest[tagId]?.removeAt(refIndex)
                    // The DampeningRequest for this entry, if one exists, is released and removed
                    // from the local list. Entries that never reached zero have no object.
                    dampenRequest.firstOrNull { dampeningRequest -> dampeningRequest.requestAttributes == it }?.apply {
                        releaseObject()
                        dampenRequest.removeAll { request -> request == this }
                        return
                    } ?: run {
                        VmaxLogger.showErrorLog("Couldn't find the dampenRequest object in Array.")
                    }
                } else {
                    VmaxLogger.showErrorLog("Couldn't find the given index in dampeningRequests.")
                }
                return
            }
        }
    }

    /**
     * Nothing is cached here, so consumption needs no bookkeeping.
     */
    override fun onResponseConsumed(tagId: String) {

    }

    // Each given attribute must equal the stored attribute with the same key
    private fun checkIfAttributesAreSame(attribute: DampeningRequestAttribute, requestAttributes: MutableList<VmaxRequestAttribute>): Boolean {
        // A given key missing from the stored set means the sets are different.
        requestAttributes.forEach { it ->
            (attribute.reqAttributes.firstOrNull { reqAttribute -> reqAttribute.key == it.key } ?: return false).apply {
                // The check runs one way only. Stored keys missing from the new request are
                // ignored, so a stored {a, b} matches a request carrying only a with the same
                // value.
                if (this != it) {
                    return false
                }
            }
        }
        // An empty request list reaches this line at once and matches any stored entry.
        return true
    }

}

/*
 * Keeps ad responses per tagId and blocks a repeat request whose unique attributes match those of
 * the oldest stored response. onResponseReceived appends a response with the attributes that
 * produced it. onResponseConsumed drops them oldest first. isRequestAllowed checks the head of
 * each tag's list, so stored responses are used before another request goes out for the same tag.
 * Failures are not tracked.
 */
package com.dorvero.ng.request.advisor

import com.dorvero.ng.error.VmaxCoreError
import com.dorvero.ng.kotlin.io.swagger.client.models.ResponseBid
import com.dorvero.ng.model.VmaxAdvisorResponse
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute
import com.dorvero.ng.utilities.VmaxLogger

class CacheRequestAdvisor : VmaxAdRequestAdvisor {

    /**
     * Each list is in arrival order, with index 0 the oldest. No list is ever left empty, because
     * the last consumption removes the key instead.
     */
    private var cachedAdspaceMap: MutableMap<String, ArrayList<CachedRequestResponse>>? = HashMap()

    override fun onResponseReceived(tagId: String, reqAttributes: MutableList<VmaxRequestAttribute>, response: ResponseBid) {
        VmaxLogger.showDebugLog("CacheRequestAdvisor : response cached for tagId - $tagId")
        // Gets the tag's existing list or starts a new one. The new entry is appended, so earlier
        // cached responses keep their place ahead of it.
        val reqList: ArrayList<CachedRequestResponse> = if (cachedAdspaceMap!!.containsKey(tagId)) {
            cachedAdspaceMap!![tagId]!!
        } else {
            ArrayList<CachedRequestResponse>()
        }
        reqList.add(CachedRequestResponse(response, reqAttributes))
        cachedAdspaceMap!![tagId] = reqList
    }

    override fun onRequestFailed(tagId: String, reqAttributes: MutableList<VmaxRequestAttribute>) {

    }

    /**
     * Removes the oldest entry. A list of size 1 loses its key entirely, which keeps the non-empty
     * rule isRequestAllowed relies on when it reads index 0.
     */
    override fun onResponseConsumed(tagId: String) {
        VmaxLogger.showDebugLog("CacheRequestAdvisor : response consumed for tagId - $tagId")
        if (cachedAdspaceMap!!.containsKey(tagId)) {
            if (cachedAdspaceMap!![tagId]!!.size > 1) {
                cachedAdspaceMap!![tagId]!!.removeAt(0)
            } else {
                cachedAdspaceMap!!.remove(tagId)
            }
        }
    }


    override fun isRequestAllowed(tagId: String, adRequestAttributes: MutableList<VmaxRequestAttribute>): VmaxAdvisorResponse {
        try {
            if (cachedAdspaceMap == null) {
                return VmaxAdvisorResponse(allow = true, coreError = null)
            }

            if (cachedAdspaceMap!!.containsKey(tagId)) {
                VmaxLogger.showDebugLog("Tag id $tagId is cached, checking attributes now")
                // Only the oldest cached entry is compared. Later entries for the same tag never
                // affect the decision.
                val requestObjectList: CachedRequestResponse = cachedAdspaceMap!![tagId]!![0]
                // Only keys the cached entry marks as unique are checked. A unique key that is
                // absent from the new request does not count as a difference.
                for (attribute in requestObjectList.requestAttributes) {
                    if (attribute.shouldBeUnique()) {
                        VmaxLogger.showDebugLog("Comparing attributes for ${attribute.key}")
                        for (newRequestAttribute in adRequestAttributes) {
                            if (newRequestAttribute.key.equals(attribute.key, ignoreCase = false)) {
                                // One differing unique value is enough to allow the request. For
                                // example, cached "a"=1 against new "a"=2 returns allow, while
                                // "a"=1 falls through to the block below.
                                if (!newRequestAttribute.compare(attribute)) {
                                    VmaxLogger.showErrorLog("Request attribute value different for ${newRequestAttribute.key}")
                                    return VmaxAdvisorResponse(allow = true, coreError = null)
                                }
                            }
                        }
                    }
                }
                VmaxLogger.showDebugLog("All attributes are matching. Hence removing adSpace from ad request")
                // Reached when no checked unique attribute differs, including when the cached
                // entry has no unique attributes at all.
                return VmaxAdvisorResponse(allow = false, coreError = VmaxCoreError(error = 1019))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            VmaxLogger.showErrorLog("Error in while comparing request attributes for CacheRequestAdvisor")
            return VmaxAdvisorResponse(allow = true, coreError = null)
        }
        return VmaxAdvisorResponse(allow = true, coreError = null)
    }

    internal data class CachedRequestResponse(val response: ResponseBid, val requestAttributes : MutableList<VmaxRequestAttribute>)
}

/*
 * Turns a bid response into VmaxAdSpot objects for a listener, and passes bids with empty markup
 * to the dampening advisors of the matching ad space. set supplies the request attributes per
 * impression and the requested ad spaces, and getAdspots reads the response against them. Results
 * go to onAdSpotsReceived. A missing or empty response, or any exception on the way, goes to
 * onFailure with code 1000.
 */
package com.dorvero.ng.internal;

import com.dorvero.ng.core.VmaxAdSpace;
import com.dorvero.ng.error.VmaxCoreError;
import com.dorvero.ng.kotlin.io.swagger.client.models.Response;
import com.dorvero.ng.kotlin.io.swagger.client.models.ResponseBid;
import com.dorvero.ng.kotlin.io.swagger.client.models.ResponseSeatbid;
import com.dorvero.ng.request.advisor.DampeningRequestAdvisor;
import com.dorvero.ng.request.advisor.VmaxAdRequestAdvisor;
import com.dorvero.ng.request.advisor.VmaxRequestAdvisorManager;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class VmaxAdspotFactory {

    private final VmaxAdSpot.VmaxAdspotListener vmaxAdspotListener;
    /**
     * Keyed by impression id, which is matched against ad space tag ids; it is empty until set is
     * called, so before that no failed bid reaches an advisor.
     */
    private Map<String, List<VmaxRequestAttribute>> adspaceAllAttributeMap;
    private List<VmaxAdSpace> adSpaceList;

    public VmaxAdspotFactory(VmaxAdSpot.VmaxAdspotListener vmaxAdspotListener) {
        this.vmaxAdspotListener = vmaxAdspotListener;
        adspaceAllAttributeMap = new HashMap<String, List<VmaxRequestAttribute>>();
        adSpaceList = new ArrayList<>();
    }

    public final void getAdspots(Response response) {
        try {
            if (response != null && response.getSeatbid() != null && response.getSeatbid().length != 0) {
                List<VmaxAdSpot> vmaxAdSpots = new ArrayList<VmaxAdSpot>();
                ResponseSeatbid[] seatbids = response.getSeatbid();
                // Only the first seatbid is read, so bids in later seatbids are ignored; a null
                // bid array throws here and ends in onFailure.
                ResponseBid[] responseBid = seatbids[0].getBid();
                for (ResponseBid aResponseBid : responseBid) {
                    // An empty (but present) ad markup marks a failed request for that ad space
                    if (aResponseBid.getAdm() != null && aResponseBid.getAdm().length() == 0) {
                        List<VmaxRequestAttribute> vmaxRequestAttributeList = adspaceAllAttributeMap.get(aResponseBid.getImpid());
                        if (vmaxRequestAttributeList != null) {
                            // If no ad space carries this tag id, the exception thrown here is
                            // caught below, so the whole response is reported as a failure and no
                            // ad spots are delivered.
                            VmaxAdSpace vmaxAdSpace = adSpaceList
                                    .stream()
                                    .filter(adSpace1 -> Objects.equals(adSpace1.getTagId(), aResponseBid.getImpid()))
                                    .findFirst()
                                    .orElseThrow(() -> new NoSuchElementException("Collection contains no element matching the predicate."));
                            VmaxRequestAdvisorManager vmaxRequestAdvisorManager = VmaxRequestAdvisorManager.Companion.getInstance();
                            List<VmaxAdRequestAdvisor> vmaxAdRequestAdvisors = vmaxRequestAdvisorManager.getAdvisorList(vmaxAdSpace);
                            if(null!=vmaxAdRequestAdvisors) {
                                for (VmaxAdRequestAdvisor advisor : vmaxAdRequestAdvisors) {
                                    // Only dampening advisors are told of the failure; other
                                    // advisor types in the list are skipped.
                                    if (advisor instanceof DampeningRequestAdvisor) {
                                        advisor.onRequestFailed(aResponseBid.getImpid(), vmaxRequestAttributeList);
                                    }
                                }
                            }
                        }
                    } else {
                        // Bids whose markup is null or non-empty become ad spots keyed by their
                        // impression id.
                        vmaxAdSpots.add(new VmaxAdSpot(aResponseBid.getImpid(), aResponseBid));
                    }
                }
                // The list can be empty, for example when every bid had empty markup, and is still
                // delivered as a success.
                if (vmaxAdspotListener != null) {
                    vmaxAdspotListener.onAdSpotsReceived(vmaxAdSpots);
                }

            } else {
                VmaxCoreError vmaxCoreError = new VmaxCoreError(1000, "No ad available");
                if (vmaxAdspotListener != null) {
                    vmaxAdspotListener.onFailure(vmaxCoreError);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            VmaxCoreError vmaxCoreError = new VmaxCoreError(1000, "No ad available");
            if (vmaxAdspotListener != null) {
                vmaxAdspotListener.onFailure(vmaxCoreError);
            }
            e.printStackTrace();
        }
    }

    /**
     * A null attribute map leaves both fields unchanged, the ad-space list included. A null
     * ad-space list is stored, and the lookup for a failed bid that matches an attribute entry
     * then throws, which getAdspots turns into onFailure.
     */
    public final void set(Map<String, List<VmaxRequestAttribute>> adspaceAllAttributeMap, List<VmaxAdSpace> adSpaces) {
        if (adspaceAllAttributeMap == null)
            return;
        this.adspaceAllAttributeMap = adspaceAllAttributeMap;
        this.adSpaceList = adSpaces;
    }
}

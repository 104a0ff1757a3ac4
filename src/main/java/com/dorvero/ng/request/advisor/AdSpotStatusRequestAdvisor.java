/*
 * Decides whether an ad request for a tag may go ahead by reading the ad spot's status from the
 * shared ad spot manager. The three response callbacks only reject null arguments and keep no
 * state.
 */
package com.dorvero.ng.request.advisor;

import com.dorvero.ng.enums.AdSpotStatus;
import com.dorvero.ng.error.VmaxCoreError;
import com.dorvero.ng.internal.VmaxAdSpotManager;
import com.dorvero.ng.kotlin.io.swagger.client.models.ResponseBid;
import com.dorvero.ng.model.VmaxAdvisorResponse;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute;
import com.dorvero.ng.utilities.VmaxLogger;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdSpotStatusRequestAdvisor implements VmaxAdRequestAdvisor {

    @Override
    public VmaxAdvisorResponse isRequestAllowed(String tagId, List<VmaxRequestAttribute> requestAttributes) {
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        Intrinsics.checkNotNullParameter(requestAttributes, "requestAttributes");

        // A null manager makes the check below throw, so the request is never allowed without a
        // status lookup.
        VmaxAdSpotManager vmaxAdSpotManager = VmaxAdSpotManager.Companion.getInstance();
        Intrinsics.checkNotNull(vmaxAdSpotManager);
        AdSpotStatus adSpotStatus = vmaxAdSpotManager.getAdSpotStatus(tagId);
        VmaxLogger.Companion.showDebugLog("AdSpotStatus :: " + adSpotStatus + " | tagid: " + tagId);
        // Any status other than NOT_AVAILABLE or INACTIVE allows the request with no error. A null
        // status also passes this test.
        if (adSpotStatus != AdSpotStatus.NOT_AVAILABLE && adSpotStatus != AdSpotStatus.INACTIVE) {
            return new VmaxAdvisorResponse(true, null);
        } else if (adSpotStatus == AdSpotStatus.NOT_AVAILABLE) {
            return new VmaxAdvisorResponse(false, new VmaxCoreError(1026));
        } else {
            return new VmaxAdvisorResponse(false, new VmaxCoreError(1025));
        }
    }

    @Override
    public void onResponseReceived(String tagId, List<VmaxRequestAttribute> reqAttributes, ResponseBid response) {
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        Intrinsics.checkNotNullParameter(reqAttributes, "reqAttributes");
        Intrinsics.checkNotNullParameter(response, "response");
    }

    @Override
    public void onResponseConsumed(String tagId) {
        Intrinsics.checkNotNullParameter(tagId, "tagId");
    }

    @Override
    public void onRequestFailed(String tagId, List<VmaxRequestAttribute> reqAttributes) {
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        Intrinsics.checkNotNullParameter(reqAttributes, "reqAttributes");
    }
}

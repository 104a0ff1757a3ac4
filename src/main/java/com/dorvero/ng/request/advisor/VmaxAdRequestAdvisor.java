package com.dorvero.ng.request.advisor;

import com.dorvero.ng.kotlin.io.swagger.client.models.ResponseBid;
import com.dorvero.ng.model.VmaxAdvisorResponse;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute;

import java.util.List;

/**
 * Decides whether an ad space's tag id may be requested with the given attributes, and learns
 * from each answer: a response, a failed request, or a response used up.
 */
public interface VmaxAdRequestAdvisor {
    VmaxAdvisorResponse isRequestAllowed(String tagId, List<VmaxRequestAttribute> requestAttributes);

    void onResponseReceived(String tagId, List<VmaxRequestAttribute> reqAttributes, ResponseBid response);

    void onRequestFailed(String tagId, List<VmaxRequestAttribute> reqAttributes);

    void onResponseConsumed(String tagId);
}

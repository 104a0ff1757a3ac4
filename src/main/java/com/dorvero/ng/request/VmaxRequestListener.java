package com.dorvero.ng.request;

import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.internal.VmaxAdSpot;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute;

import java.util.List;
import java.util.Map;

/**
 * The answer to an ad request: the ad spots received, with the attributes each tag id was asked
 * with, or the error that ended it.
 */
public interface VmaxRequestListener {
    void onProcessSuccess(List<VmaxAdSpot> adSpots, Map<String, List<VmaxRequestAttribute>> attributes);

    void onProcessFailure(VmaxError error);
}

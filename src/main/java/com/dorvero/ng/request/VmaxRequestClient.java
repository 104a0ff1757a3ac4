package com.dorvero.ng.request;

import com.dorvero.ng.core.VmaxAdSpace;

import java.util.List;

/** Sends an ad request for ad spaces and tells the listener what came back. */
public interface VmaxRequestClient {
    void processAdRequest(List<VmaxAdSpace> vmaxAdSpaceList, VmaxRequestListener vmaxRequestListener);
}

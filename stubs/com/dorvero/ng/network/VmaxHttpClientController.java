// Stand-in for the VMAX ad SDK's HTTP client (not served). There is no ad server here: no request
// leaves the device, and each request is answered at once with a network error (1005) to its
// listener, so the SDK's callers take their own failure path (no source config, no app config, no
// tracking hit, no VAST document).
package com.dorvero.ng.network;

import com.dorvero.ng.error.VmaxCoreError;
import com.dorvero.ng.error.VmaxCoreException;
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener;

public class VmaxHttpClientController {
    private final VmaxHttpClientModel vmaxHttpClientModel;
    private final VmaxHttpClientStatusListener listener;

    public VmaxHttpClientController(VmaxHttpClientModel vmaxHttpClientModel, VmaxHttpClientStatusListener listener) {
        this.vmaxHttpClientModel = vmaxHttpClientModel;
        this.listener = listener;
    }

    public void request() throws VmaxCoreException {
        if (vmaxHttpClientModel == null) {
            throw new VmaxCoreException("No request to send");
        }
        if (listener != null) {
            listener.onFailure(new VmaxCoreError(1005, "No ad server: " + vmaxHttpClientModel.getHttpMethod() + " "
                    + vmaxHttpClientModel.getEndpointUrl() + " not sent"));
        }
    }
}

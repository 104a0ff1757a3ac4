// Stand-in for the VMAX ad SDK (not served): a builder of one of its requests.
package com.dorvero.ng.request.vmaxRequestBuilder;

import com.dorvero.ng.request.VmaxRequest;

public interface VmaxRequestBuilder {
    VmaxRequest build();
}

package com.dorvero.ng.request.vmaxRequestBuilder;

import com.dorvero.ng.core.VmaxAdSpace;
import com.dorvero.ng.request.VmaxRequest;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builder class to build request of type [VmaxRequest]
 */
public final class VmaxAdBreakRequestBuilder implements VmaxRequestBuilder {

    /**
     * One request is created per builder and every call mutates it, so build() returns that same
     * instance each time rather than a fresh copy.
     */
    private VmaxRequest vmaxRequest;
    public VmaxAdBreakRequestBuilder(){
        vmaxRequest = new VmaxRequest();
    }

    /**
     * Sets addAdSpace attribute of the request.
     * @param vmaxAdSpace Adspace object, an instance of [VmaxAdSpace]
     * @return Instance of [VmaxAdBreakRequestBuilder]
     */
    final public VmaxRequestBuilder addAdSpace(VmaxAdSpace vmaxAdSpace) {
        Intrinsics.checkNotNullParameter(vmaxAdSpace, "vmaxAdSpace");
        Intrinsics.checkNotNull(vmaxRequest);
        vmaxRequest.addAdSpace(vmaxAdSpace);
        return this;
    }

    /**
     * Builds a request of type [VmaxRequest] using the [VmaxRequestBuilder]
     * @return [VmaxRequest] object
     */
    @Override
    public VmaxRequest build() {
        // Repeated build() calls return the same object, so adding ad spaces afterwards changes a
        // request already handed out.
        return vmaxRequest;
    }
}

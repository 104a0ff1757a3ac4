/*
 * Collects ad spaces into one VmaxRequest created at construction; addAdSpace rejects null and
 * returns this for chaining, and build hands back that same instance on every call, so later
 * additions still reach it.
 */
package com.dorvero.ng.request.vmaxRequestBuilder;

import com.dorvero.ng.core.VmaxAdSpace;
import com.dorvero.ng.request.VmaxRequest;

import kotlin.jvm.internal.Intrinsics;

public final class VmaxAdspotRequestBuilder implements VmaxRequestBuilder {

    private VmaxRequest vmaxRequest;
    public VmaxAdspotRequestBuilder(){
        vmaxRequest = new VmaxRequest();
    }

    final public VmaxAdspotRequestBuilder addAdSpace(VmaxAdSpace vmaxAdSpace) {
        Intrinsics.checkNotNullParameter(vmaxAdSpace, "vmaxAdSpace");
        Intrinsics.checkNotNull(vmaxRequest);
        vmaxRequest.addAdSpace(vmaxAdSpace);
        return this;
    }

    @Override
    public VmaxRequest build() {
        return vmaxRequest;
    }
}

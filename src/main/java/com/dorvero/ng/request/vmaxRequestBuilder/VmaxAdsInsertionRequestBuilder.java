/*
 * Gathers ad spaces, bumper ad spaces, a recurrence and break-duration bounds into one
 * VmaxAdsInsertionRequest created in the constructor. Each setter checks its argument, forwards it
 * to that request and returns this, so calls chain in any order. build hands back the same held
 * instance rather than a copy, so calls made on the builder afterwards still change a request
 * already returned.
 */
package com.dorvero.ng.request.vmaxRequestBuilder;

import com.dorvero.ng.core.VmaxAdSpace;
import com.dorvero.ng.enums.AdsRecurrence;
import com.dorvero.ng.request.VmaxAdsInsertionRequest;

import kotlin.jvm.internal.Intrinsics;

public final class VmaxAdsInsertionRequestBuilder implements VmaxRequestBuilder {

    private VmaxAdsInsertionRequest vmaxAdsInsertionRequest;
    public VmaxAdsInsertionRequestBuilder() {
        vmaxAdsInsertionRequest = new VmaxAdsInsertionRequest();
    }

    final public VmaxAdsInsertionRequestBuilder addAdSpace(VmaxAdSpace vmaxAdSpace) {
        Intrinsics.checkNotNullParameter(vmaxAdSpace, "vmaxAdSpace");
        Intrinsics.checkNotNull(vmaxAdsInsertionRequest);
        vmaxAdsInsertionRequest.addAdSpace(vmaxAdSpace);
        return this;
    }

    /**
     * Bumper ad spaces go through their own request method, kept apart from those added by
     * addAdSpace; a null argument throws before the request is touched.
     */
    final public VmaxAdsInsertionRequestBuilder addBumperAdSpace(VmaxAdSpace bumperAdSpace) {
        Intrinsics.checkNotNullParameter(bumperAdSpace, "bumperAdSpace");
        Intrinsics.checkNotNull(vmaxAdsInsertionRequest);
        vmaxAdsInsertionRequest.addBumperAdSpace(bumperAdSpace);
        return this;
    }


    /**
     * The adspace recurrence can be set using this.
     *
     *
     * @param adsRecurrence [AdsRecurrence]
     *
     * @return [VmaxAdsInsertionRequestBuilder]
     *
     * */

    final public VmaxAdsInsertionRequestBuilder setAdSpaceRecurrence(AdsRecurrence adsRecurrence) {
        Intrinsics.checkNotNullParameter(adsRecurrence, "adsRecurrence");
        Intrinsics.checkNotNull(vmaxAdsInsertionRequest);
        vmaxAdsInsertionRequest.setAdsRecurrence(adsRecurrence);
        return this;
    }

    /**
     * This takes a primitive int, so there is no null check on the argument, and the value is
     * forwarded to the request exactly as given.
     */
    final public VmaxAdsInsertionRequestBuilder setMinBreakDuration(int minBreakDuration) {
        Intrinsics.checkNotNull(vmaxAdsInsertionRequest);
        vmaxAdsInsertionRequest.setMinBreakDuration(minBreakDuration);
        return this;
    }

    final public VmaxAdsInsertionRequestBuilder setMaxBreakDuration(int maxBreakDuration) {
        Intrinsics.checkNotNull(vmaxAdsInsertionRequest);
        vmaxAdsInsertionRequest.setMaxBreakDuration(maxBreakDuration);
        return this;
    }

    @Override
    public VmaxAdsInsertionRequest build() {
        return vmaxAdsInsertionRequest;
    }
}

/*
 * Pairs one request's attribute list with a countdown of no-fill responses, starting at 2, and
 * with a permission flag that callers set.
 */
package com.dorvero.ng.request.advisor;

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DampeningRequestAttribute {

    private int maxNoFillCount;
    private final List<VmaxRequestAttribute> reqAttributes;
    /**
     * Stays false until setRequestAllowed changes it.
     */
    private boolean isRequestAllowed;

    public DampeningRequestAttribute(List<VmaxRequestAttribute> requestAttribute) {
        Intrinsics.checkNotNullParameter(requestAttribute, "requestAttribute");
        maxNoFillCount = 2;
        reqAttributes = requestAttribute;
    }

    public final int getMaxNoFillCount() {
        return maxNoFillCount;
    }

    public final List<VmaxRequestAttribute> getReqAttributes() {
        return reqAttributes;
    }

    public final boolean isRequestAllowed() {
        return isRequestAllowed;
    }

    public final void setRequestAllowed(boolean isRequestAllowed) {
        this.isRequestAllowed = isRequestAllowed;
    }

    /**
     * Each call subtracts one and stops at zero, so after two calls the count stays at 0.
     */
    public final void updateMaxNoFillCount() {
        int count = maxNoFillCount;

        if (count != 0) {
            maxNoFillCount = count - 1;
        }
    }
}

/*
 * Immutable result pairing a UPI route with whether it should be shown and an availability code.
 */
package com.alralin.commons.upi;

import com.alralin.commons.AvailabilityCode;

import kotlin.jvm.internal.Intrinsics;

public final class UpiAvailability {
    private final AvailabilityCode availabilityCode;
    private final boolean shouldShow;
    private final UPI upi;

    public UpiAvailability(UPI upi, boolean shouldShow, AvailabilityCode availabilityCode) {
        // Both the route and the code must be non-null; only shouldShow is a plain value with no
        // check.
        Intrinsics.checkNotNullParameter(upi, "upi");
        Intrinsics.checkNotNullParameter(availabilityCode, "availabilityCode");
        this.upi = upi;
        this.shouldShow = shouldShow;
        this.availabilityCode = availabilityCode;
    }

    public final AvailabilityCode getAvailabilityCode() {
        return this.availabilityCode;
    }

    public final boolean getShouldShow() {
        return this.shouldShow;
    }

    public final UPI getUpi() {
        return this.upi;
    }
}

/*
 * Holds a required KycInfo, a boolean flag and a nullable Double in final fields with getters, and
 * a mask-driven constructor supplies defaults before delegating to the main one.
 */
package com.alralin.commons.wallets;

import java.io.Serializable;

import o.Checks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DreamXWalletInfo implements Serializable {

    private final KycInfo kycInfo;

    private final boolean withJit;

    private final Double d11Winnings;

    public final Double getD11Winnings() {
        return this.d11Winnings;
    }

    public DreamXWalletInfo(KycInfo kycInfo, boolean withJit, Double d11Winnings) {
        // A null kycInfo throws here, but the other two arguments are not checked, so d11Winnings
        // may be null.
        Intrinsics.checkParameterIsNotNull(kycInfo, "kycInfo");
        this.kycInfo = kycInfo;
        this.withJit = withJit;
        this.d11Winnings = d11Winnings;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public DreamXWalletInfo(KycInfo kycInfo, boolean z, Double d, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask 6 yields withJit false and d11Winnings null; bit 1 is never tested, so kycInfo is
        // always passed through as given.
        this(kycInfo, (i & 2) != 0 ? false : z, (i & 4) != 0 ? null : d);
    }

    public final KycInfo getKycInfo() {
        return this.kycInfo;
    }

    public final boolean getWithJit() {
        return this.withJit;
    }

}

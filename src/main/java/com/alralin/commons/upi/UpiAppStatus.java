/*
 * Holds one payment app's name and whether it is available, both fixed at construction, together
 * with a blacklist flag and a health record that setters can change later.
 */
package com.alralin.commons.upi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpiAppStatus {
    private final String appName;
    private final boolean isAvailable;
    private boolean isBlackListed;
    private UpiAppHealth upiAppHealth;

    public UpiAppStatus(String appName, boolean isAvailable, boolean isBlackListed, UpiAppHealth upiAppHealth) {
        // A null name throws here; the health argument may be null and is stored as given.
        Intrinsics.checkNotNullParameter(appName, "appName");
        this.appName = appName;
        this.isAvailable = isAvailable;
        this.isBlackListed = isBlackListed;
        this.upiAppHealth = upiAppHealth;
    }

    // Bit 4 of the mask defaults isBlackListed to false, bit 8 defaults upiAppHealth to null
    public UpiAppStatus(String appName, boolean isAvailable, boolean isBlackListed, UpiAppHealth upiAppHealth, int mask, DefaultConstructorMarker marker) {
        // For example, mask 12 sets both bits, giving isBlackListed false and a null health
        // whatever was passed. Bits 1 and 2 are not read, so the name and availability always come
        // from the arguments.
        this(appName, isAvailable, (mask & 4) != 0 ? false : isBlackListed, (mask & 8) != 0 ? null : upiAppHealth);
    }

    public final String getAppName() {
        return this.appName;
    }

    public final boolean isAvailable() {
        return this.isAvailable;
    }

    public final boolean isBlackListed() {
        return this.isBlackListed;
    }

    public final void setBlackListed(boolean isBlackListed) {
        this.isBlackListed = isBlackListed;
    }

    public final UpiAppHealth getUpiAppHealth() {
        return this.upiAppHealth;
    }

    public final void setUpiAppHealth(UpiAppHealth upiAppHealth) {
        this.upiAppHealth = upiAppHealth;
    }
}

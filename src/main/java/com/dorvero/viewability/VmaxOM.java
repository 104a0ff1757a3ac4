/*
 * Holds the process-wide Open Measurement state. initialize creates the partner identity,
 * activates the SDK and records whether it came up. That static flag and partner are later read by
 * ad trackers: the video tracker checks the flag before opening a session and passes the partner
 * into each session context. initialize must therefore run first. Until it does, the flag is false
 * and the partner is null. getAdViewability only forwards to the factory.
 */
package com.dorvero.viewability;

import android.content.Context;

import com.iab.omid.library.vmax.Omid;
import com.iab.omid.library.vmax.adsession.Partner;
import com.dorvero.ng.enums.AdViewabilityType;
import com.dorvero.ng.interfaces.viewability.VmaxAdViewability;
import com.dorvero.ng.interfaces.viewability.VmaxViewability;
import com.dorvero.ng.utilities.VmaxLogger;
import com.dorvero.viewability.internal.factory.VmaxViewabilityFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 *
 * [VmaxOM] For ads viewability through the OM SDK
 *
 */

public final class VmaxOM implements VmaxViewability {

    public static final VmaxOM INSTANCE = new VmaxOM();
    /**
     * Set only from Omid.isActive() in initialize, so it stays false if activation throws before
     * that line.
     */
    private static boolean isOMSdkActivated;
    private static Partner partner;

    private VmaxOM() {
    }

    /**
     *
     * Initializing OM SDK
     */
    @Override
    public void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // The partner is assigned before activation, so if activate throws, the partner is set
            // but the activation flag keeps its previous value.
            partner = Partner.createPartner("vmax", "A-AN-4.0.45");
            Omid.activate(context);
            // Reads the SDK's own state instead of assuming activate succeeded.
            isOMSdkActivated = Omid.isActive();
            if (isOMSdkActivated) {
                VmaxLogger.Companion.showDebugLog("Vmax_OM OM SDK is activated");
            } else {
                VmaxLogger.Companion.showDebugLog("Vmax_OM OM SDK is not activate");
            }
        } catch (Exception e) {
            // Failures are logged and swallowed; callers learn of them only through
            // isOMSdkActivated().
            e.printStackTrace();
            VmaxLogger.Companion.showErrorLog("Vmax_OM Error Message : " + e.getMessage());
        }
    }

    @Override
    public String getVersion() {
        String version = Omid.getVersion();
        // Throws instead of returning null if the SDK reports no version.
        Intrinsics.checkNotNullExpressionValue(version, "getVersion()");
        return version;
    }

    public final boolean isOMSdkActivated() {
        return isOMSdkActivated;
    }

    public final Partner getPartner() {
        return partner;
    }

    @Override
    public VmaxAdViewability getAdViewability(Context context, AdViewabilityType viewabilityType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewabilityType, "viewabilityType");
        // Each call yields a new tracker; nothing is cached here.
        return VmaxViewabilityFactory.getAdViewability(context, viewabilityType);
    }

}

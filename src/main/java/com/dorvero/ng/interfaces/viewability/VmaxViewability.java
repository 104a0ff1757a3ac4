package com.dorvero.ng.interfaces.viewability;

import android.content.Context;

import com.dorvero.ng.enums.AdViewabilityType;

/**
 * A viewability measurement SDK registered with the ad SDK ({@code VmaxRegistry.registerViewability}):
 * set up once, it names its version and makes a measurement for each ad.
 */
public interface VmaxViewability {
    void initialize(Context context);

    String getVersion();

    VmaxAdViewability getAdViewability(Context context, AdViewabilityType viewabilityType);
}

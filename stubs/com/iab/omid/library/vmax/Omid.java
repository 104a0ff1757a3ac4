// Stand-in for the Open Measurement (OM) SDK build the ad SDK ships (com.iab.omid.library.vmax; not served).
// Measurement itself runs in the OM SDK's scripts for the verification vendors, which are not here:
// the SDK activates and reports its version, and sessions keep their state (adsession/).
package com.iab.omid.library.vmax;

import android.content.Context;

public final class Omid {
    /** The version of the OM SDK API this stand-in follows. */
    private static final String VERSION = "1.4.12-standin";
    private static boolean active;

    private Omid() {
    }

    public static void activate(Context context) {
        if (context == null) throw new IllegalArgumentException("Application Context cannot be null");
        active = true;
    }

    public static boolean isActive() {
        return active;
    }

    public static String getVersion() {
        return VERSION;
    }
}

// Stand-in for the Open Measurement (OM) SDK build the ad SDK ships (com.iab.omid.library.vmax; not served).
package com.iab.omid.library.vmax.adsession;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}

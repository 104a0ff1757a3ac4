// Stand-in for the Open Measurement (OM) SDK build the ad SDK ships (com.iab.omid.library.vmax; not served).
package com.iab.omid.library.vmax.adsession.media;

public enum Position {
    PREROLL, MIDROLL, POSTROLL, STANDALONE
}

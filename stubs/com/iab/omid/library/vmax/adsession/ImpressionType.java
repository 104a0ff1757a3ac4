// Stand-in for the Open Measurement (OM) SDK build the ad SDK ships (com.iab.omid.library.vmax; not served).
package com.iab.omid.library.vmax.adsession;

public enum ImpressionType {
    BEGIN_TO_RENDER, ONE_PIXEL, VIEWABLE, AUDIBLE, OTHER, DEFINED_BY_JAVASCRIPT
}

// How often an ad space plays in an ad insertion break.
package com.dorvero.ng.enums;

public enum AdsRecurrence {
    ONCE,
    REPEAT
}

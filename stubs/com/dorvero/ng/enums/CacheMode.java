// Stand-in for the VMAX ad SDK (not served): how an ad's media is cached.
package com.dorvero.ng.enums;

public enum CacheMode {
    FULL_CACHING
}

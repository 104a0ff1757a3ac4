// How an ad's media is cached.
package com.dorvero.ng.enums;

public enum CacheMode {
    FULL_CACHING,
    MARKUP_CACHING
}

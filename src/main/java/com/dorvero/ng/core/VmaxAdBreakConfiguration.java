package com.dorvero.ng.core;

/** The settings an ad break hands to each ad that plays in it. */
public final class VmaxAdBreakConfiguration {
}

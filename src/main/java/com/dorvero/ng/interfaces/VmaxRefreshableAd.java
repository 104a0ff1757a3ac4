package com.dorvero.ng.interfaces;

/** An ad whose space may request a new one when the refresh interval ends. */
public interface VmaxRefreshableAd {
    boolean shouldProcessRequest();
}

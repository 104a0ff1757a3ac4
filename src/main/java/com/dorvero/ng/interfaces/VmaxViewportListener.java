package com.dorvero.ng.interfaces;

/** Told by {@code VmaxAdViewportHelper} as an ad's view enters or leaves the screen. */
public interface VmaxViewportListener {
    void entersFirstTimeInViewport();

    void viewEntereredViewport();

    void viewExitedViewport();
}

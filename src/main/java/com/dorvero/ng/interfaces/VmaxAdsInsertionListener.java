// Stand-in for the VMAX ad SDK (not served): an inserted ad break's start and end.
package com.dorvero.ng.interfaces;

public interface VmaxAdsInsertionListener {
    void onStart(long position, long duration);

    void onEnd();
}

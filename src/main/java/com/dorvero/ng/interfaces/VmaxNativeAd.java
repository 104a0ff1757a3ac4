package com.dorvero.ng.interfaces;

/** A native ad, whose video element the app may lay out. */
public interface VmaxNativeAd {
    void setVideoAdElementCustomLayout(int layout);
}

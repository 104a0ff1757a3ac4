package com.dorvero.ng.interfaces;

import android.content.Context;
import android.view.ViewGroup;

import com.dorvero.ng.model.VmaxAdInfo;

/**
 * The part of an ad format that loads and shows its creative (VAST video, display markup, an
 * outside network), made by {@code VmaxAdHelperFactory} for a type; it reports to its asset
 * listener.
 */
public interface VmaxAdHelper {
    /** The kinds of helper the factory makes. */
    enum VmaxAdHelperType {
        INSTREAM_VIDEO,
        OUTSTREAM_VIDEO,
        DISPLAY
    }

    void setVmaxAdAssetListener(VmaxAdHelperListener vmaxAdHelperListener);

    void prepare(Context context, String adMarkup);

    void show(ViewGroup adContainer, int layout);

    ViewGroup getAdAssetView();

    VmaxAdInfo populateAdditionalMeta(VmaxAdInfo vmaxAdInfo);

    void onOrientationChanged(VmaxAd.RequestedOrientation requestedOrientation);

    void handleAdClick();

    void pause();

    void resume();

    void close();
}

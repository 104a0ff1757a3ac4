// Stand-in for the VMAX ad SDK (not served): a loaded ad of an ad space. No ad is ever loaded here.
package com.dorvero.ng.interfaces;

import android.view.View;

import com.dorvero.ng.model.VmaxAdInfo;

import java.util.List;

public interface VmaxAd {
    enum RequestedOrientation {
        PORTRAIT,
        LANDSCAPE
    }

    VmaxAdInfo getVmaxAdInfo();

    void onOrientationChanged(RequestedOrientation orientation);

    void handleAdClick();

    void addFriendlyObstructions(List<View> views);
}

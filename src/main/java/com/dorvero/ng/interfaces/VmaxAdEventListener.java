// Stand-in for the VMAX ad SDK (not served): an ad space's events.
package com.dorvero.ng.interfaces;

import com.dorvero.ng.core.VmaxAdSpace;
import com.dorvero.ng.error.VmaxError;

public interface VmaxAdEventListener {
    void onAdReady(VmaxAdSpace adSpace);

    void onAdRender(VmaxAdSpace adSpace);

    void onAdRefresh(VmaxAdSpace adSpace);

    void onAdError(VmaxAdSpace adSpace, VmaxError error);

    void onAdClose(VmaxAdSpace adSpace);

    void onAdClick(VmaxAdSpace adSpace);
}

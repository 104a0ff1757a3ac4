// Stand-in for the VMAX ad SDK (not served): whether ad insertion could start.
package com.dorvero.ng.interfaces;

import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.internal.VmaxAdsInsertionHandler;

public interface VmaxAdsInsertionProcessListener {
    void onSuccess(VmaxAdsInsertionHandler handler);

    void onError(VmaxError error);
}

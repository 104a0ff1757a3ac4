// Stand-in for the VMAX ad SDK (not served): the ad insertion module's processor, which the
// insertion request loads by name; the module is not here, so none is ever made.
package com.dorvero.ng.interfaces;

import com.dorvero.ng.model.VmaxAdsInsertionModel;

public interface IVmaxAdsInsertionProcessor {
    void process(VmaxAdsInsertionModel model);

    void pauseProcessing();

    void resumeProcessing();

    void stopProcessing();
}

// Stand-in for the VMAX ad SDK (not served; the tree's core/VmaxManager.java needs the SDK's
// services, network and source configuration, which are not here). The SDK is never initialised
// here, so no ad space is made and no ad is served; an ad insertion request is handed to the
// request itself, which finds no insertion module and reports an error.
package com.dorvero.ng.core;

import android.content.Context;
import android.view.ViewGroup;

import com.dorvero.ng.interfaces.VmaxAdsInsertionListener;
import com.dorvero.ng.interfaces.VmaxAdsInsertionProcessListener;
import com.dorvero.ng.request.VmaxAdsInsertionRequest;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxAdsInsertionRequestBuilder;
import com.dorvero.ng.utilities.VmaxLogger;

public final class VmaxManager {
    public static final Companion Companion = new Companion();
    private static VmaxManager singletonInstance;

    private VmaxManager() {
    }

    public final VmaxAdsInsertionRequestBuilder createAdsInsertionRequestBuilder() {
        return new VmaxAdsInsertionRequestBuilder();
    }

    public final VmaxAdSpace createVmaxAdSpace(String tagId, Context context) {
        VmaxLogger.Companion.showErrorLog("App is not initialized yet");
        return null;
    }

    public final void process(VmaxAdsInsertionRequest vmaxAdsInsertionRequest, ViewGroup contentPlayerView,
                              Object exoPlayer, ViewGroup adContainer, int top,
                              VmaxAdsInsertionProcessListener vmaxAdsInsertionProcessListener,
                              VmaxAdsInsertionListener vmaxAdsInsertionListener) {
        vmaxAdsInsertionRequest.processAdsInsertionRequest(contentPlayerView, exoPlayer, adContainer, top,
                vmaxAdsInsertionProcessListener, vmaxAdsInsertionListener);
    }

    public static final class Companion {
        private Companion() {
        }

        public final synchronized VmaxManager getInstance() {
            if (singletonInstance == null) {
                singletonInstance = new VmaxManager();
            }
            return singletonInstance;
        }
    }
}

/*
 * Exposes one FeatureSessionDataController, fixed at construction, through the
 * FeatureSessionDataControllerHost interface, so every call returns that same controller.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.sessionV3.providers.FeatureSessionDataController;
import com.instabug.library.sessionV3.providers.FeatureSessionDataControllerHost;

public final class SessionDataControllerHostImpl  implements FeatureSessionDataControllerHost {

    private final FeatureSessionDataController sessionDataController;

    public SessionDataControllerHostImpl(FeatureSessionDataController sessionDataController) {
        this.sessionDataController = sessionDataController;
    }

    @Override
    public FeatureSessionDataController getSessionDataController() {
        return sessionDataController;
    }
}

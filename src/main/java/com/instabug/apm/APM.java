package com.instabug.apm;

import com.instabug.apm.appflow.di.AppFlowServiceLocator;
import com.instabug.apm.model.ApmEvent;

/**
 * Public APM calls of the app. Each call records the moment it was made and hands the name to
 * the app flow feature, which validates and stores it off the caller's thread.
 */
public final class APM {
    private APM() {
    }

    /**
     * Starts a flow; a flow already running under the same name is abandoned and started anew.
     */
    public static void startFlow(String name) {
        AppFlowServiceLocator.INSTANCE.getManager().startFlow(new ApmEvent<>(name));
    }

    /**
     * Ends the running flow of that name.
     */
    public static void endFlow(String name) {
        AppFlowServiceLocator.INSTANCE.getManager().endFlow(new ApmEvent<>(name));
    }
}

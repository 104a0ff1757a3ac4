/*
 * Hands out the session data readiness provider from AppFlowServiceLocator, typed as a
 * SessionDataHandler, and invoke returns that same object as a plain Object.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.v3_session_data_readiness.SessionDataHandler;

public final class SessionDataReadinessFactory  implements AppStateProvider {
    public SessionDataHandler getSessionDataReadinessProvider() {
        return AppFlowServiceLocator.INSTANCE.getReadinessProvider();
    }

    @Override
    public Object invoke() {
        return getSessionDataReadinessProvider();
    }
}

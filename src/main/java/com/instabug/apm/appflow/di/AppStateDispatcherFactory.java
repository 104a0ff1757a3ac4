/*
 * Returns whatever AppFlowServiceLocator.createAppStateDispatcher builds, typed as an
 * AppStateListener, and invoke returns the result of that same call as a plain Object.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appStateDispacher.AppStateListener;
import com.instabug.apm.di.AppStateProvider;

public final class AppStateDispatcherFactory implements AppStateProvider {
    public AppStateListener getAppStateDispatcher() {
        return AppFlowServiceLocator.INSTANCE.createAppStateDispatcher();
    }

    @Override
    public Object invoke() {
        return getAppStateDispatcher();
    }
}

/*
 * Hands out the executor held by the AppFlowServiceLocator singleton, and invoke returns the same
 * ExecutorService as a plain Object.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.di.AppStateProvider;

import java.util.concurrent.ExecutorService;

public final class ExecutorServiceFactory  implements AppStateProvider {
    public ExecutorService getExecutorService() {
        return AppFlowServiceLocator.INSTANCE.getExecutor();
    }

    @Override
    public Object invoke() {
        return getExecutorService();
    }
}

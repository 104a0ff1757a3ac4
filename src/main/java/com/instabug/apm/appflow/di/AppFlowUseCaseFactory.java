/*
 * Supplies the app flow count use case from the AppFlowServiceLocator singleton, and invoke
 * returns that same object untyped for AppStateProvider callers.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.di.AppStateProvider;

public final class AppFlowUseCaseFactory implements AppStateProvider {
    public AppFlowUseCase getAppFlowUseCase() {
        return AppFlowServiceLocator.INSTANCE.getCountUseCase();
    }

    @Override
    public Object invoke() {
        return getAppFlowUseCase();
    }
}

/*
 * Supplies the app flow display use case from the AppFlowServiceLocator singleton, and invoke
 * returns that same object untyped for AppStateProvider callers.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.di.AppStateProvider;

public final class AppFlowLastUseCaseFactory implements AppStateProvider {
    public AppFlowUseCase getAppFlowLastUseCase() {
        return AppFlowServiceLocator.INSTANCE.getDisplayUseCase();
    }

    @Override
    public Object invoke() {
        return getAppFlowLastUseCase();
    }
}

/*
 * Supplies the app flow sync use case from the AppFlowServiceLocator singleton, and invoke returns
 * that same object untyped for AppStateProvider callers.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.di.AppStateProvider;

public final class AppFlowAltUseCaseFactory implements AppStateProvider {
    public AppFlowUseCase getAppFlowAltUseCase() {
        return AppFlowServiceLocator.INSTANCE.getSyncUseCase();
    }

    @Override
    public Object invoke() {
        return getAppFlowAltUseCase();
    }
}

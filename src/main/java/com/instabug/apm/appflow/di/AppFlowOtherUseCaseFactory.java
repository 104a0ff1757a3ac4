/*
 * Supplies the app flow trim use case from the AppFlowServiceLocator singleton, and invoke returns
 * that same object untyped for AppStateProvider callers.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.di.AppStateProvider;

public final class AppFlowOtherUseCaseFactory implements AppStateProvider {
    public AppFlowUseCase getAppFlowOtherUseCase() {
        return AppFlowServiceLocator.INSTANCE.getTrimUseCase();
    }

    @Override
    public Object invoke() {
        return getAppFlowOtherUseCase();
    }
}

/*
 * Defers the flow-attribute use case lookup: each invoke asks AppFlowServiceLocator and returns
 * whatever its weak cache holds or builds.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.di.AppStateProvider;

public final class FlowUseCaseProvider implements AppStateProvider {
    public final AppFlowUseCase getFlowUseCase() {
        return AppFlowServiceLocator.INSTANCE.getFlowUseCase();
    }

    @Override
    public Object invoke() {
        return getFlowUseCase();
    }
}

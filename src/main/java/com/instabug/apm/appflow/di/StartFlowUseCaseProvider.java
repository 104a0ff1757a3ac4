/*
 * Defers the start-flow use case lookup to call time: each invoke asks AppFlowServiceLocator,
 * which returns, rebuilds or fails to build it.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.di.AppStateProvider;

public final class StartFlowUseCaseProvider implements AppStateProvider {
    public final AppFlowUseCase getStartFlowUseCase() {
        return AppFlowServiceLocator.INSTANCE.getStartFlowUseCase();
    }

    @Override
    public Object invoke() {
        return getStartFlowUseCase();
    }
}

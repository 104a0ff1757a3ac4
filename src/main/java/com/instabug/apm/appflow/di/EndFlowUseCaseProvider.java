/*
 * Defers the end-flow use case lookup: each invoke asks AppFlowServiceLocator again and returns
 * its live, rebuilt or null instance.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.di.AppStateProvider;

public final class EndFlowUseCaseProvider implements AppStateProvider {
    public final AppFlowUseCase getEndFlowUseCase() {
        return AppFlowServiceLocator.INSTANCE.getEndFlowUseCase();
    }

    @Override
    public Object invoke() {
        return getEndFlowUseCase();
    }
}

/*
 * Defers the session use case lookup: each invoke calls AppFlowServiceLocator and returns the
 * cached instance, a rebuilt one, or null.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.di.AppStateProvider;

public final class SessionUseCaseProvider implements AppStateProvider {
    public final AppFlowUseCase getSessionUseCase() {
        return AppFlowServiceLocator.INSTANCE.getSessionUseCase();
    }

    @Override
    public Object invoke() {
        return getSessionUseCase();
    }
}

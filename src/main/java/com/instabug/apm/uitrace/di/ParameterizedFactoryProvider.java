package com.instabug.apm.uitrace.di;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.library.factory.ParameterizedFactory;

/**
 * Lazy provider: each invoke returns the ParameterizedFactory held by UiTraceServiceLocator.
 */
public final class ParameterizedFactoryProvider implements AppStateProvider {
    @Override // com.instabug.apm.di.AppStateProvider
    public Object invoke() {
        return createParameterizedFactory();
    }

    public ParameterizedFactory createParameterizedFactory() {
        return UiTraceServiceLocator.INSTANCE.getParameterizedFactory();
    }
}

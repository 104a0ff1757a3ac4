/*
 * Yields the UI trace components factory, keyed by a Long, from UiTraceServiceLocator whenever
 * invoke is called.
 */
package com.instabug.apm.uitrace.di;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.uitrace.UiTraceComponents;
import com.instabug.library.factory.ParameterizedFactory;

public final class ParameterizedFactoryProvider implements AppStateProvider<ParameterizedFactory<UiTraceComponents, Long>> {
    @Override // com.instabug.apm.di.AppStateProvider
    public ParameterizedFactory<UiTraceComponents, Long> invoke() {
        return createParameterizedFactory();
    }

    @SuppressWarnings("unchecked")
    public ParameterizedFactory<UiTraceComponents, Long> createParameterizedFactory() {
        // Generic type arguments are erased, so this cast checks only the raw ParameterizedFactory
        // type; a factory with other type arguments would fail later, where its results are used.
        return (ParameterizedFactory<UiTraceComponents, Long>) UiTraceServiceLocator.INSTANCE.getParameterizedFactory();
    }
}

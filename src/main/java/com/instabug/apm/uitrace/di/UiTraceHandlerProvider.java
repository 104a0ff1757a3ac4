/*
 * Calls UiTraceServiceLocator.createUiTraceHandler on every invoke and returns its result, so each
 * call yields whatever that method produces.
 */
package com.instabug.apm.uitrace.di;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.uitrace.handler.UiTraceHandler;

public final class UiTraceHandlerProvider implements AppStateProvider<UiTraceHandler> {
    @Override // com.instabug.apm.di.AppStateProvider
    public UiTraceHandler invoke() {
        return createUiTraceHandler();
    }

    public UiTraceHandler createUiTraceHandler() {
        return UiTraceServiceLocator.INSTANCE.createUiTraceHandler();
    }
}

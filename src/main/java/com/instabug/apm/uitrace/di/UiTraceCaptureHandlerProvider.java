/*
 * Returns the UiTraceHandler2 held by UiTraceServiceLocator each time invoke is called, typing the
 * provider so callers need no cast.
 */
package com.instabug.apm.uitrace.di;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.uitrace.handler.UiTraceHandler2;

public final class UiTraceCaptureHandlerProvider implements AppStateProvider<UiTraceHandler2> {
    @Override // com.instabug.apm.di.AppStateProvider
    public UiTraceHandler2 invoke() {
        return createCaptureHandler();
    }

    public UiTraceHandler2 createCaptureHandler() {
        return UiTraceServiceLocator.INSTANCE.getUiTraceHandler();
    }
}

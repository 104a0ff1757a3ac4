/*
 * Supplies UI trace activity callbacks by calling UiTraceServiceLocator.createNativeUiTraceHandler
 * on every invoke and returning the result as an ActivityCallbackHandler.
 */
package com.instabug.apm.uitrace.di;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackHandler;

public final class UiTraceActivityCallbacksProvider implements AppStateProvider<ActivityCallbackHandler> {
    @Override 
    public ActivityCallbackHandler invoke() {
        return createUiTraceActivityCallbacks();
    }

    public ActivityCallbackHandler createUiTraceActivityCallbacks() {
        return UiTraceServiceLocator.INSTANCE.createNativeUiTraceHandler();
    }
}

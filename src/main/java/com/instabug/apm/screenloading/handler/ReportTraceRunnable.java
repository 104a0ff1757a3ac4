/*
 * Carries a reportScreenLoading call onto the handler's executor: if screen loading is enabled
 * when it runs, the handler saves any pending trace and opens a new one from the given values; if
 * disabled, it only logs a debug line. Errors are caught and logged with the supplied message.
 */
package com.instabug.apm.screenloading.handler;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.util.LoggerUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;


public final class ReportTraceRunnable implements Runnable {
    final long endTime;
    final ScreenLoadingHandler handler;
    final String message;
    final String methodName;
    final ScreenLoadingHandler owner;
    final long startTime;
    final long uiTraceId;

    /**
     * Arguments are stored by position: reportScreenLoading passes startTime, duration, uiTraceId,
     * so the uiTraceId field holds the duration and endTime holds the UI trace id.
     */
    public ReportTraceRunnable(String str, ScreenLoadingHandler screenLoadingHandler, String str2, ScreenLoadingHandler screenLoadingHandler2, long startTime, long uiTraceId, long endTime) {
        this.message = str;
        this.owner = screenLoadingHandler;
        this.methodName = str2;
        this.handler = screenLoadingHandler2;
        this.startTime = startTime;
        this.uiTraceId = uiTraceId;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        InternalLogger handler2 = ScreenLoadingHandler.getLogger(this.owner);
        ScreenLoadingHandler handler3 = this.owner;
        String methodName = this.methodName;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            if (ScreenLoadingHandler.getConfigProvider(handler3).isScreenLoadingEnabled()) {
                // Fields are forwarded in the same order, so reportTrace receives start time,
                // duration and UI trace id exactly as passed to reportScreenLoading.
                ScreenLoadingHandler.reportTrace(this.handler, this.startTime, this.uiTraceId, this.endTime);
            } else {
                ScreenLoadingHandler.getLogger(handler3).logDebug("CPScreenLoadingHandler." + methodName + " was not called because feature is disabled");
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        // Only a thrown Throwable produces a Failure here; the disabled branch counts as success.
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            LoggerUtils.logError(handler2, this.message, error);
        }
    }
}

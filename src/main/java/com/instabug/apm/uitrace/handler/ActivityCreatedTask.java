/*
 * Runnable that carries one activity-created event onto the handler's executor and, when the
 * activity is tracked, calls the repository's getLatestTrace with that activity's key and the
 * captured microsecond time. It reaches the repository, logger and key builder through
 * NativeUiTraceHandler's static accessors. Any Throwable raised while checking or querying is
 * caught and logged with the activity and event names instead of escaping the executor thread.
 */
package com.instabug.apm.uitrace.handler;

import android.app.Activity;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.uitrace.util.ActivityNamesKt;
import com.instabug.apm.util.LoggerUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;


public final class ActivityCreatedTask implements Runnable {
    /**
     * Fields are fixed at construction, and NativeUiTraceHandler passes the same handler for both
     * handler references and the same activity for both activity fields.
     */
    final java.lang.String eventName;
    final com.instabug.apm.uitrace.handler.NativeUiTraceHandler handlerRef;
    final android.app.Activity screenActivity;
    final com.instabug.apm.uitrace.handler.NativeUiTraceHandler nativeHandlerRef;
    final android.app.Activity targetActivity;
    final long timeMicros;

    public ActivityCreatedTask(android.app.Activity screenActivity, java.lang.String eventName, com.instabug.apm.uitrace.handler.NativeUiTraceHandler handlerRef, com.instabug.apm.uitrace.handler.NativeUiTraceHandler nativeHandlerRef, android.app.Activity activity, long timeMicros) {
        this.screenActivity = screenActivity;
        this.eventName = eventName;
        this.handlerRef = handlerRef;
        this.nativeHandlerRef = nativeHandlerRef;
        this.targetActivity = activity;
        this.timeMicros = timeMicros;
    }

    @Override
    public final void run() {

        // The error text is built on every run, before the guarded block, even when nothing fails.
        final String message = new StringBuilder()
                .append("error while handling ui trace for ")
                .append(ActivityNamesKt.getActivityName(this.screenActivity))
                .append(" at ")
                .append(eventName)
                .toString();
        InternalLogger logger = NativeUiTraceHandler.getLogger(this.handlerRef);

        Result.Companion aux = Result.Companion;
        Throwable exceptionOrNull;
        Object instrument;
        try {
            NativeUiTraceHandler handler = this.handlerRef;
            Activity activity = this.screenActivity;
            // Tracking needs the activity not to be ignored and UI tracing to be enabled;
            // otherwise the repository is not touched.
            if (NativeUiTraceHandler.shouldTrackActivity(handler, activity)) {
                NativeUiTraceHandler.getUiTraceRepo(this.nativeHandlerRef)
                        .getLatestTrace(NativeUiTraceHandler.buildActivityKey(this.nativeHandlerRef, this.targetActivity), this.timeMicros);
            }
            instrument = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion aux2 = Result.Companion;
            instrument = ResultKt.createFailure(th);
        }
        // Only a caught Throwable leaves a Result.Failure in instrument; the success path stores
        // Unit, so nothing is logged.
        exceptionOrNull = (instrument instanceof Result.Failure ? ((Result.Failure) instrument).exception : null);
        if (exceptionOrNull != null) {
            LoggerUtils.logError(logger, message, exceptionOrNull);
        }
    }
}

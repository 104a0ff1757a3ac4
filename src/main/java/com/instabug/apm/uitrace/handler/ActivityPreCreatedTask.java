/*
 * Runnable that handles the activity pre-created event on the handler's executor. When the
 * activity is tracked, it calls the repository's getTrace with the activity's key and the time
 * handed in by the pre-created callback. The checks and repository work run inside one guard, and
 * any Throwable is logged with the activity and event names rather than thrown.
 */
package com.instabug.apm.uitrace.handler;

import android.app.Activity;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.uitrace.util.ActivityNamesKt;
import com.instabug.apm.util.LoggerUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;


public final class ActivityPreCreatedTask implements Runnable {
    final java.lang.String eventName;
    final com.instabug.apm.uitrace.handler.NativeUiTraceHandler handlerRef;
    final android.app.Activity screenActivity;
    final com.instabug.apm.uitrace.handler.NativeUiTraceHandler nativeHandlerRef;
    final android.app.Activity targetActivity;
    /**
     * Supplied directly by the caller of onActivityPreCreated, not read from a time metric.
     */
    final long timeMicros;

    public ActivityPreCreatedTask(android.app.Activity screenActivity, java.lang.String eventName, com.instabug.apm.uitrace.handler.NativeUiTraceHandler handlerRef, com.instabug.apm.uitrace.handler.NativeUiTraceHandler nativeHandlerRef, android.app.Activity activity, long timeMicros) {
        this.screenActivity = screenActivity;
        this.eventName = eventName;
        this.handlerRef = handlerRef;
        this.nativeHandlerRef = nativeHandlerRef;
        this.targetActivity = activity;
        this.timeMicros = timeMicros;
    }

    @Override
    public final void run() {

        final String message = new StringBuilder()
                .append("error while handling ui trace for ")
                .append(ActivityNamesKt.getActivityName(this.screenActivity))
                .append(" at ")
                .append(eventName)
                .toString();
        // The logger comes from handlerRef, while the repository and key come from
        // nativeHandlerRef; the handler passes itself for both.
        InternalLogger logger = NativeUiTraceHandler.getLogger(this.handlerRef);

        Result.Companion aux = Result.Companion;
        Object instrument;
        Throwable exceptionOrNull;

        try {
            NativeUiTraceHandler handler = this.handlerRef;
            final Activity activity = this.screenActivity;
            // Ignored activities and disabled UI tracing skip the repository call entirely.
            if (NativeUiTraceHandler.shouldTrackActivity(handler, activity)) {
                NativeUiTraceHandler.getUiTraceRepo(this.nativeHandlerRef)
                        .getTrace(NativeUiTraceHandler.buildActivityKey(this.nativeHandlerRef, this.targetActivity), this.timeMicros);
            }
            instrument = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion aux2 = Result.Companion;
            instrument = ResultKt.createFailure(th);
        }
        // Non-null only when the try block threw; that Throwable is passed to the logger together
        // with the message.
        exceptionOrNull = (instrument instanceof Result.Failure ? ((Result.Failure) instrument).exception : null);
        if (exceptionOrNull != null) {
            LoggerUtils.logError(logger, message, exceptionOrNull);
        }
    }
}

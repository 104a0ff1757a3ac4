/*
 * Runnable that closes the open UI trace of a paused activity on the handler's executor. When the
 * activity is tracked, it builds a screen trace from the activity, the device state provider and
 * the metric's micro time, hands it to the repository under the activity's key, and logs the trace
 * end when the repository returns a model. Every Throwable raised on the way is caught and logged
 * with the activity and event names.
 */
package com.instabug.apm.uitrace.handler;

import android.app.Activity;

import com.instabug.apm.cache.model.UiTraceModel;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.uitrace.util.ActivityNamesKt;
import com.instabug.apm.uitrace.util.TraceUtilsKt;
import com.instabug.apm.util.LoggerUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;


public final class ActivityPausedTask implements Runnable {
    final java.lang.String eventName;
    final com.instabug.apm.uitrace.handler.NativeUiTraceHandler handlerRef;
    final android.app.Activity screenActivity;
    final com.instabug.apm.uitrace.handler.NativeUiTraceHandler nativeHandlerRef;
    final android.app.Activity targetActivity;
    /**
     * Pause-time capture; only its getMicroTime value is read, and only when the task runs, to
     * build the screen trace.
     */
    final EventTimeMetricCapture timeMetric;

    public ActivityPausedTask(android.app.Activity screenActivity, java.lang.String eventName, com.instabug.apm.uitrace.handler.NativeUiTraceHandler handlerRef, com.instabug.apm.uitrace.handler.NativeUiTraceHandler nativeHandlerRef, android.app.Activity activity, EventTimeMetricCapture timeMetric) {
        this.screenActivity = screenActivity;
        this.eventName = eventName;
        this.handlerRef = handlerRef;
        this.nativeHandlerRef = nativeHandlerRef;
        this.targetActivity = activity;
        this.timeMetric = timeMetric;
    }

    @Override
    public final void run() {
        final String message = new StringBuilder()
                .append("error while handling ui trace for ")
                .append(ActivityNamesKt.getActivityName(this.screenActivity))
                .append(" at ")
                .append(this.eventName)
                .toString();

        // The logger comes from handlerRef, while the repository, key and device state come from
        // nativeHandlerRef; the handler passes itself for both.
        InternalLogger logger = NativeUiTraceHandler.getLogger(this.handlerRef);

        Result.Companion aux = Result.Companion;
        Throwable exceptionOrNull;
        Object instrument;
        try {
            final UiTraceModel endModel;
            NativeUiTraceHandler handler = this.handlerRef;
            Activity activity = this.screenActivity;
            // The assignment inside the condition runs only when tracking is on. A null from
            // createTrace (the trace's end) means no open trace existed for the key, and nothing is logged.
            if (NativeUiTraceHandler.shouldTrackActivity(handler, activity)
                    && (endModel = NativeUiTraceHandler.getUiTraceRepo(this.nativeHandlerRef)
                    .createTrace(NativeUiTraceHandler.buildActivityKey(this.nativeHandlerRef, this.targetActivity),
                    TraceUtilsKt.createScreenTrace(this.targetActivity, NativeUiTraceHandler.getDeviceStateProvider(this.nativeHandlerRef), this.timeMetric.getMicroTime()))) != null) {
                // Reached only for a tracked activity with a non-null model; endModel is
                // definitely assigned here because the && evaluates its right side whenever the
                // left side is true.
                TraceUtilsKt.logTraceEnded(NativeUiTraceHandler.getLogger(this.nativeHandlerRef),
                        ActivityNamesKt.getActivityName(this.targetActivity), endModel);
            }
            instrument = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion aux2 = Result.Companion;
            instrument = ResultKt.createFailure(th);
        }
        // A failure in key building, screen-trace creation or the repository call lands here and
        // is logged with the message built above; a success stores Unit and logs nothing.
        exceptionOrNull = (instrument instanceof Result.Failure ? ((Result.Failure) instrument).exception : null);
        if (exceptionOrNull != null) {
            LoggerUtils.logError(logger, message, exceptionOrNull);
        }
    }
}

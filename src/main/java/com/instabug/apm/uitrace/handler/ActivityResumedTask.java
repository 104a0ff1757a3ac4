/*
 * Runnable that opens a UI trace for a resumed activity on the handler's executor. When the
 * activity is tracked, it builds init parameters from the resume timestamp, the time metric and
 * the activity, and passes them with the activity's key to the repository's updateHangs. It then
 * logs the trace start. Any Throwable along the way is caught and logged with the activity and
 * event names.
 */
package com.instabug.apm.uitrace.handler;

import android.app.Activity;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.uitrace.util.ActivityNamesKt;
import com.instabug.apm.uitrace.util.TraceUtilsKt;
import com.instabug.apm.util.LoggerUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;


public final class ActivityResumedTask implements Runnable {
    final java.lang.String eventName;
    final com.instabug.apm.uitrace.handler.NativeUiTraceHandler handlerRef;
    final android.app.Activity screenActivity;
    final com.instabug.apm.uitrace.handler.NativeUiTraceHandler nativeHandlerRef;
    final android.app.Activity targetActivity;
    /**
     * Resume timestamp in microseconds, taken from the metric's getTimeStampMicro; it becomes the
     * screen index of the init parameters.
     */
    final long timeMicros;
    /**
     * Full capture, read again while the init parameters are built to get both its timestamp and
     * its micro time.
     */
    final EventTimeMetricCapture timeMetric;

    public ActivityResumedTask(android.app.Activity screenActivity, java.lang.String eventName, com.instabug.apm.uitrace.handler.NativeUiTraceHandler handlerRef, com.instabug.apm.uitrace.handler.NativeUiTraceHandler nativeHandlerRef, android.app.Activity activity, long timeMicros, EventTimeMetricCapture timeMetric) {
        this.screenActivity = screenActivity;
        this.eventName = eventName;
        this.handlerRef = handlerRef;
        this.nativeHandlerRef = nativeHandlerRef;
        this.targetActivity = activity;
        this.timeMicros = timeMicros;
        this.timeMetric = timeMetric;
    }

    @Override
    public final void run() {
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
            final Activity activity = this.screenActivity;
            if (NativeUiTraceHandler.shouldTrackActivity(handler, activity)) {
                // The init parameters are built here on the executor thread, so battery level,
                // power-save mode and orientation are read when the task runs, not when the
                // callback fired.
                NativeUiTraceHandler.getUiTraceRepo(this.nativeHandlerRef)
                        .updateHangs(NativeUiTraceHandler.buildActivityKey(this.nativeHandlerRef, this.targetActivity),
                        NativeUiTraceHandler.createUiTraceModel(this.nativeHandlerRef, this.timeMicros, this.timeMetric,
                                this.targetActivity));
                // Logged only after updateHangs returns; if that call throws, the start is not
                // logged and the catch path logs the error instead.
                TraceUtilsKt.logTraceStarted(NativeUiTraceHandler.getLogger(this.nativeHandlerRef),
                        ActivityNamesKt.getActivityName(this.targetActivity));
            }
            instrument = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion aux2 = Result.Companion;
            instrument = ResultKt.createFailure(th);
        }
        exceptionOrNull = (instrument instanceof Result.Failure ? ((Result.Failure) instrument).exception : null);
        if (exceptionOrNull != null) {
            LoggerUtils.logError(logger, message, exceptionOrNull);
        }
    }
}

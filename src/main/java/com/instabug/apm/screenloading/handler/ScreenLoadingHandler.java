/*
 * Holds at most one open screen-loading trace and turns lifecycle and API calls into saved
 * UiLoadingData. reportScreenLoading queues work on the executor that saves any previous trace and
 * opens a new one keyed by a UI trace id; endScreenLoading, called directly, adds end stages when
 * its id matches; an activity pause or cacheCurrentTrace queues a save through the cache handler.
 * Every read or change of the trace happens under the handler's monitor, so executor tasks and
 * direct callers see a consistent trace and id pair.
 */
package com.instabug.apm.screenloading.handler;

import android.app.Activity;

import com.instabug.apm.cache.handler.uitrace.UiLoadingMetricCacheHandler;
import com.instabug.apm.cache.model.UiLoadingData;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackHandler;
import com.instabug.apm.util.LoggerUtils;

import java.util.concurrent.Executor;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;


public final class ScreenLoadingHandler implements ActivityCallbackHandler {
    private final ApmConfiguration configProvider;
    private final UiLoadingMetricCacheHandler cacheHandler;
    /**
     * Holds the UI trace id given to startTrace, not a time; endScreenLoading compares against it
     * and persistCurrentTrace passes it to the cache save. Null whenever trace is null.
     */
    private Long endTime;
    private final Executor executor;
    private final InternalLogger logger;
    /**
     * The open trace, or null when none is pending; always set and cleared together with endTime.
     */
    private UiLoadingData trace;

    public ScreenLoadingHandler(ApmConfiguration configurationProvider, UiLoadingMetricCacheHandler cacheHandler, Executor executor, InternalLogger logger) {
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        Intrinsics.checkNotNullParameter(cacheHandler, "cacheHandler");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.configProvider = configurationProvider;
        this.cacheHandler = cacheHandler;
        this.executor = executor;
        this.logger = logger;
    }

    /**
     * These static accessors let the runnable classes reach private members and methods of the
     * handler.
     */
    public static final void persistTrace(ScreenLoadingHandler handler) {
        handler.persistCurrentTrace();
    }

    public static final ApmConfiguration getConfigProvider(ScreenLoadingHandler handler) {
        return handler.configProvider;
    }

    public static final InternalLogger getLogger(ScreenLoadingHandler handler) {
        return handler.logger;
    }

    public static final void reportTrace(ScreenLoadingHandler handler, long startTime, long duration, long uiTraceId) {
        handler.finishTraceWithTimes(startTime, duration, uiTraceId);
    }

    /**
     * Saving before starting means a trace never ended by endScreenLoading is still stored when
     * the next report arrives; both steps run under one lock so no other call sees the gap.
     */
    private final synchronized void finishTraceWithTimes(long startTime, long duration, long uiTraceId) {
        persistCurrentTrace();
        startTrace(startTime, duration, uiTraceId);
    }

    private final synchronized void persistCurrentTrace() {
        UiLoadingData uiLoadingData = this.trace;
        if (!(uiLoadingData == null || this.endTime == null)) {
            long longValue = this.endTime.longValue();
            this.cacheHandler.save(uiLoadingData, longValue);
        }
        // The reset runs even when nothing was saved, so a second call in a row is a no-op.
        this.endTime = null;
        this.trace = null;
    }

    /**
     * Only called from finishTraceWithTimes, which holds the lock. Stages stay unset until
     * endScreenLoading adds them.
     */
    private final void startTrace(long startTime, long duration, long uiTraceId) {
        UiLoadingData uiLoadingData = new UiLoadingData();
        uiLoadingData.setStartTime(startTime);
        uiLoadingData.setDuration(duration);
        this.trace = uiLoadingData;
        this.endTime = Long.valueOf(uiTraceId);
    }

    /**
     * Saves a complete pending trace before resetting it, on the caller's thread rather than the
     * executor.
     */
    public void clearTrace() {
        persistCurrentTrace();
    }

    /**
     * Runs on the caller's thread, unlike report and cache calls, so it sees a trace only after
     * the queued report task has run; a call made earlier finds no trace or an older id and
     * changes nothing.
     */
    public synchronized void endScreenLoading(long endTimestamp, long uiTraceId) {
        InternalLogger logger = this.logger;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            UiLoadingData uiLoadingData = this.trace;
            // With no open trace the call does nothing and logs nothing.
            if (uiLoadingData != null) {
                Long l2 = this.endTime;
                // A null or different stored id means this end belongs to another screen; the
                // trace is left untouched.
                if (l2 == null || uiTraceId != l2.longValue()) {
                    this.logger.logDebug("endScreenLoading not reported because of invalid uiTraceId");
                } else if (endTimestamp <= 0) {
                    applyEndTime(uiLoadingData);
                } else {
                    applyMeasuredEndTime(uiLoadingData, endTimestamp);
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            LoggerUtils.logError(logger, "error while reporting endScreenLoading", error);
        }
    }

    @Override
    public void onActivityPaused(Activity activity, EventTimeMetricCapture eventTimeMetricCapture) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(eventTimeMetricCapture, "timeMetric");
        this.executor.execute(new ActivityPausedRunnable("error while reporting ScreenLoading", this, "onActivityPaused", this));
    }

    /**
     * Same save as onActivityPaused, but with its own error message and method name for logs.
     */
    public void cacheCurrentTrace() {
        this.executor.execute(new CacheTraceRunnable("Failed to cache current screenLoading trace", this, "cacheCurrentTrace", this));
    }

    /**
     * Sets the stages to a map holding only esl_mus = 0; start and duration are not touched.
     */
    private final void applyEndTime(UiLoadingData uiLoadingData) {
        uiLoadingData.setStages(MapsKt.mapOf(TuplesKt.to("esl_mus", Long.valueOf(0L))));
    }

    // Splits the trace at its current end: the main UI stage runs from there to the given end timestamp.
    private final void applyMeasuredEndTime(UiLoadingData uiLoadingData, long endTimestamp) {
        // Example: start 1000, duration 300, end 1500 gives mainUiStart 1300, duration 500,
        // esl_mus_st 1300 and esl_mus 200. A repeat call uses the extended duration, so a later
        // end of 1600 gives split 1500 and esl_mus 100.
        long mainUiStart = uiLoadingData.getStartTime() + uiLoadingData.getDuration();
        uiLoadingData.setDuration(endTimestamp - uiLoadingData.getStartTime());
        uiLoadingData.setStages(MapsKt.mapOf(
                TuplesKt.to("esl_mus_st", Long.valueOf(mainUiStart)),
                TuplesKt.to("esl_mus", Long.valueOf(endTimestamp - mainUiStart))));
    }

    /**
     * Queues save-then-start on the executor; values reach the runnable by position, where
     * duration lands in its uiTraceId field.
     */
    public void reportScreenLoading(long startTime, long duration, long uiTraceId) {
        this.executor.execute(new ReportTraceRunnable("error while reporting ScreenLoading", this, "reportScreenLoading", this, startTime, duration, uiTraceId));
    }
}

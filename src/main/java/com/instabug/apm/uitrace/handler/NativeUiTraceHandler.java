/*
 * Receives activity lifecycle callbacks and session-start events and turns each into work on the
 * injected executor, so repository and device-state work runs off the calling thread. Pre-created,
 * created, resumed and paused events become task objects that read this handler's repository,
 * logger and device state through the public static accessors and the key and tracking helpers.
 * Resume starts a trace keyed by activity name and hash code, and pause ends it. A new session
 * deletes stored traces for the running session's id when UI tracing is enabled. onAttached and
 * onDetached add and remove the handler as a session observer, logging failures rather than
 * throwing them.
 */
package com.instabug.apm.uitrace.handler;

import android.app.Activity;
import android.os.Bundle;

import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.handler.session.SessionObservers;
import com.instabug.apm.handler.session.SessionStartListener;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackHandler;
import com.instabug.apm.uitrace.model.UiTraceInitParams;
import com.instabug.apm.uitrace.repo.UiTraceRepository;
import com.instabug.apm.uitrace.util.ActivityNamesKt;
import com.instabug.apm.util.LoggerUtils;
import com.instabug.apm.util.device.DeviceStateProvider2;
import com.instabug.apm.util.view.ViewUtils;
import com.instabug.library.model.common.Session;

import java.util.concurrent.Executor;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;


/**
 * Handler for native trace, it is responsible for receiving activity callback as well as session callback.
 */
public final class NativeUiTraceHandler implements ActivityCallbackHandler, SessionStartListener {
    /**
     * Every activity and session event is queued here, and tasks run in whatever order and on
     * whatever threads this executor provides.
     */
    private final Executor executor;
    private final ApmConfiguration configurationProvider;
    /**
     * Shared by all tasks as the store of traces keyed by buildActivityKey.
     */
    private final UiTraceRepository uiTraceRepo;
    private final InternalLogger logger;
    private final DeviceStateProvider2 deviceStateProvider;

    /**
     * @param executor              executor running the trace work.
     * @param repo                  uiTrace repo.
     * @param configurationProvider configuration provider.
     * @param logger                Logger.
     * @param deviceStateProvider   DeviceStateProvider.
     */
    public NativeUiTraceHandler(final Executor executor,
                                final UiTraceRepository repo,
                                final ApmConfiguration configurationProvider,
                                final InternalLogger logger,
                                final DeviceStateProvider2 deviceStateProvider) {
        this.executor = executor;
        this.uiTraceRepo = repo;
        this.configurationProvider = configurationProvider;
        this.logger = logger;
        this.deviceStateProvider = deviceStateProvider;
    }

    // Accessors used by the activity callback tasks.
    public static final DeviceStateProvider2 getDeviceStateProvider(final NativeUiTraceHandler handler) {
        return handler.deviceStateProvider;
    }

    public static final InternalLogger getLogger(final NativeUiTraceHandler handler) {
        return handler.logger;
    }

    public static final UiTraceRepository getUiTraceRepo(final NativeUiTraceHandler handler) {
        return handler.uiTraceRepo;
    }

    /**
     * Static forwarders to private members, called by the task classes with the handler they hold.
     */
    public static final String buildActivityKey(final NativeUiTraceHandler handler, final Activity activity) {
        return handler.buildActivityKey(activity);
    }

    public static final boolean shouldTrackActivity(final NativeUiTraceHandler handler, final Activity activity) {
        return handler.shouldTrackActivity(activity);
    }

    /**
     * In ActivityResumedTask the screenIndex passed here is the resume timestamp.
     */
    public static final UiTraceInitParams createUiTraceModel(final NativeUiTraceHandler handler, long screenIndex,
                                                              EventTimeMetricCapture timeMetric, Activity activity) {
        return handler.createUiTraceModel(screenIndex, timeMetric, activity);
    }

    @Override
    public void onActivityPaused(final Activity screenActivity, final EventTimeMetricCapture timeMetric) {
        Intrinsics.checkNotNullParameter(screenActivity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");

        // The same activity and this handler fill both pairs of task fields; the paused task reads
        // the time metric itself when it runs.
        executor.execute(new ActivityPausedTask(screenActivity, "onActivityPaused", NativeUiTraceHandler.this,
                NativeUiTraceHandler.this, screenActivity, timeMetric));

    }


    @Override
    public void onActivityResumed(final Activity screenActivity, final EventTimeMetricCapture timeMetric) {
        Intrinsics.checkNotNullParameter(screenActivity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        // The trace's index is the resume time in microseconds.
        final long timeMicros = timeMetric.getTimeStampMicro();

        // The metric object is passed along as well, so the task can read its timestamp and micro
        // time again when it builds init parameters.
        executor.execute(new ActivityResumedTask(screenActivity, "onActivityResumed", NativeUiTraceHandler.this,
                NativeUiTraceHandler.this, screenActivity, timeMicros, timeMetric));
    }


    @Override
    public void onActivityCreated(final Activity screenActivity, final Bundle savedInstanceState,
                                  final EventTimeMetricCapture timeMetric) {
        Intrinsics.checkNotNullParameter(screenActivity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");

        // The created task records only the creation time in microseconds.
        final long timeMicros = timeMetric.getMicroTime();
        // Uses the metric's micro time, unlike onActivityResumed, which uses its timestamp.
        executor.execute(new ActivityCreatedTask(screenActivity, "onActivityCreated", NativeUiTraceHandler.this,
                NativeUiTraceHandler.this, screenActivity, timeMicros));
    }

    @Override
    public void onActivityPreCreated(final Activity screenActivity, final Bundle savedInstanceState,
                                     final EventTimeMetricCapture timeMetric, long timeMicros) {
        Intrinsics.checkNotNullParameter(screenActivity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        executor.execute(new ActivityPreCreatedTask(screenActivity, "onActivityPreCreated", NativeUiTraceHandler.this,
                NativeUiTraceHandler.this, screenActivity, timeMicros));
    }


    @Override
    public void onAttached() {
        // Registration runs on the calling thread, not on the executor; a failure is logged with
        // the logger captured here and never rethrown.
        InternalLogger logger = this.logger;

        Result.Companion aux = Result.Companion;
        Throwable exceptionOrNull;
        Object instrument;
        try {

            SessionObservers.register(NativeUiTraceHandler.this);

            instrument = Unit.INSTANCE;
        } catch (Throwable throwable) {
            Result.Companion aux2 = Result.Companion;
            instrument = ResultKt.createFailure(throwable);
        }
        exceptionOrNull = (instrument instanceof Result.Failure ? ((Result.Failure) instrument).exception : null);
        if (exceptionOrNull != null) {
            LoggerUtils.logError(logger,
                    "error while registering native ui trace handler as SessionObserver", exceptionOrNull);
        }
    }


    @Override
    public void onDetached() {
        InternalLogger logger = this.logger;

        Result.Companion aux = Result.Companion;
        Throwable exceptionOrNull;
        Object instrument;
        try {

            // Mirror of onAttached: a failure to unregister is logged, not thrown.
            SessionObservers.unregister(NativeUiTraceHandler.this);

            instrument = Unit.INSTANCE;
        } catch (Throwable throwable) {
            Result.Companion aux2 = Result.Companion;
            instrument = ResultKt.createFailure(throwable);
        }
        exceptionOrNull = (instrument instanceof Result.Failure ? ((Result.Failure) instrument).exception : null);
        if (exceptionOrNull != null) {
            LoggerUtils.logError(logger,
                    "error while unregistering native ui trace handler as SessionObserver", exceptionOrNull);
        }
    }

    @Override
    public void onNewSessionStarted(final Session runningSession, final Session nullableSession) {
        Intrinsics.checkNotNullParameter(runningSession, "runningSession");
        // The work moves to the executor; runningSession is captured by the lambda and only its id
        // is read there.
        executor.execute(() -> {
            final String errorMessage = "error while handling native ui traces on new session start";
            InternalLogger logger = NativeUiTraceHandler.this.logger;
            Result.Companion aux = Result.Companion;
            Throwable exceptionOrNull;
            Object instrument;
            try {

                // The tracing flag is read when the task runs, not when the session started; with
                // tracing disabled, stored traces are left untouched.
                if (NativeUiTraceHandler.this.configurationProvider.isUiTracingEnabled()) {
                    final UiTraceRepository repo = NativeUiTraceHandler.this.uiTraceRepo;
                    String id = runningSession.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "runningSession.id");
                    // Deletes by the running session's id, which must not be null.
                    repo.deleteTrace(id);
                }
                instrument = Unit.INSTANCE;
            } catch (Throwable throwable) {
                Result.Companion aux2 = Result.Companion;
                instrument = ResultKt.createFailure(throwable);
            }
            exceptionOrNull = (instrument instanceof Result.Failure ? ((Result.Failure) instrument).exception : null);
            if (exceptionOrNull != null) {
                LoggerUtils.logError(logger, errorMessage, exceptionOrNull);
            }
        });
    }

    private String buildActivityKey(final Activity activity) {
        // The key is the activity name, a dash and the activity's hash code; for example, name
        // MainActivity with hash 12345 gives MainActivity-12345, so two live instances of one
        // class get separate keys unless their hash codes match.
        return new StringBuilder()
                .append(ActivityNamesKt.getActivityName(activity))
                .append('-')
                .append(activity.hashCode())
                .toString();
    }

    private boolean shouldTrackActivity(final Activity activity) {
        // Ignored activities are rejected before the configuration is read, and both conditions
        // must hold for any task to touch the repository.
        return (!ViewUtils.isIgnoredActivity(activity) && configurationProvider.isUiTracingEnabled());
    }

    private UiTraceInitParams createUiTraceModel(long screenIndex, EventTimeMetricCapture timeMetric, Activity activity) {
        final long timeStampMicro = timeMetric.getTimeStampMicro();
        final long startTimeMicro = timeMetric.getMicroTime();

        // Battery level, power-save mode and orientation are read from the activity at call time,
        // and the orientation must not be null.
        final int batteryLevel = deviceStateProvider.getBatteryLevel(activity);
        final Boolean powerSaveModeEnabled = deviceStateProvider.isPowerSaveModeEnabled(activity);
        final String screenOrientation = deviceStateProvider.getScreenOrientation(activity);
        Intrinsics.checkNotNullExpressionValue(screenOrientation, "deviceStateProvider.getScreenOrientation(activity)");

        final String activityName = ActivityNamesKt.getActivityName(activity);
        final CharSequence titleCharSequence = activity.getTitle();
        // A null activity title is passed on as an empty string.
        final String screenTitle = titleCharSequence != null ? titleCharSequence.toString() : null;
        final long uuid = screenIndex;

        return new UiTraceInitParams(uuid,
                timeStampMicro,
                startTimeMicro,
                batteryLevel,
                powerSaveModeEnabled,
                screenOrientation,
                activityName,
                screenTitle == null ? "" : screenTitle,
                false);
    }
}

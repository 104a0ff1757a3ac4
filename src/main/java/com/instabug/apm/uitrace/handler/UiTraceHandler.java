/*
 * Tracks one UI trace per screen: a screen change starts a trace or ends the previous one and
 * starts the next, and an activity pause ends the current one. Entry points queue work on the
 * injected executor, and the tasks share currentScreen, which decides whether a change starts
 * fresh and names the trace to end. Starts go through repository.updateHangs with device state and
 * times, and ends go through repository.createTrace with a trace built from the activity. Work
 * runs only for non-blank screens, with isCpUiTraceEnabled true and non-ignored activities; thrown
 * errors are logged, not rethrown. onAttached registers for session starts, which call
 * repository.deleteTrace.
 */
package com.instabug.apm.uitrace.handler;

import android.app.Activity;
import android.content.Context;

import com.instabug.apm.cache.model.UiTraceModel;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.handler.session.SessionObservers;
import com.instabug.apm.handler.session.SessionStartListener;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackHandler;
import com.instabug.apm.uitrace.model.UiTraceInitParams;
import com.instabug.apm.uitrace.repo.UiTraceRepository;
import com.instabug.apm.uitrace.util.TraceUtilsKt;
import com.instabug.apm.util.LoggerUtils;
import com.instabug.apm.util.device.DeviceStateProvider2;
import com.instabug.apm.util.view.ViewUtils;
import com.instabug.library.model.common.Session;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;

import java.util.concurrent.Executor;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UiTraceHandler implements ActivityCallbackHandler, SessionStartListener {
    private final ApmConfiguration configurationProvider;
    private final DeviceStateProvider2 deviceStateProvider;
    private final Executor executor;
    private final InstabugInternalTrackingDelegate trackingDelegate;
    private final InternalLogger logger;
    /**
     * Name of the last traceable screen handled, empty until the first one; a pause does not clear
     * it, so the next screen change goes through switchTrace.
     */
    private String currentScreen;
    private final UiTraceRepository repository;

    public UiTraceHandler(InstabugInternalTrackingDelegate internalTrackingDelegate, Executor executor, ApmConfiguration configurationProvider, UiTraceRepository repository, InternalLogger logger, DeviceStateProvider2 deviceStateProvider) {
        Intrinsics.checkNotNullParameter(internalTrackingDelegate, "internalTrackingDelegate");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        Intrinsics.checkNotNullParameter(repository, "repo");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(deviceStateProvider, "deviceStateProvider");
        this.trackingDelegate = internalTrackingDelegate;
        this.executor = executor;
        this.configurationProvider = configurationProvider;
        this.repository = repository;
        this.logger = logger;
        this.deviceStateProvider = deviceStateProvider;
        this.currentScreen = "";
    }

    @Override // com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackHandler
    public void onActivityPaused(final Activity activity, final EventTimeMetricCapture timeMetric) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        // Only queues the work, so the lifecycle callback returns at once; currentScreen is read
        // later on the executor, not at pause time.
        this.executor.execute(() -> handleActivityPaused(this, activity, timeMetric));
    }

    private static void handleActivityPaused(UiTraceHandler handler, Activity activity, EventTimeMetricCapture timeMetric) {
        Intrinsics.checkNotNullParameter(handler, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(timeMetric, "$timeMetric");
        // Built when the task runs, so it names the screen that is current at that moment.
        String message = "error while handling cp ui trace " + handler.currentScreen + " at onActivityPaused";
        InternalLogger internalLogger = handler.logger;
        try {
            Result.Companion companion = Result.Companion;
            String str = handler.currentScreen;
            if (str != null) {
                // A blank name, such as the empty start value before any screen change, or a
                // disabled feature turns this into a no-op: with currentScreen empty, isTraceable
                // is false and nothing is ended.
                if (!handler.isTraceable(str)) {
                    str = null;
                }
                // Ignored activities keep their trace open; otherwise the trace ends at the pause
                // metric's microsecond timestamp.
                if (str != null && !ViewUtils.isIgnoredActivity(activity)) {
                    handler.endTrace(str, activity, timeMetric.getTimeStampMicro());
                }
            }
        } catch (Throwable th) {
            // The throwable is wrapped with createFailure only to be unwrapped again, so error is
            // the caught throwable; catching and logging it lets the executor task finish
            // normally.
            Result.Companion companion2 = Result.Companion;
            Object result = ResultKt.createFailure(th);
            Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
            if (error != null) {
                LoggerUtils.logError(internalLogger, message, error);
            }
        }
    }

    /**
     * Queues handleScreenChanged with the same arguments; screen may be null, which
     * handleScreenChanged ignores.
     */
    public void onScreenChangedAsync(final String screen, final long startTime, final long screenChangeTimesMircros) {
        this.executor.execute(() -> runScreenChanged(this, screen, startTime, screenChangeTimesMircros));
    }

    /**
     * Runs on the calling thread, and both entry points reach it. Example: with currentScreen
     * empty, screen Home calls startTrace; a later Cart sees Home as current, so switchTrace ends
     * Home at Cart's startTime and starts Cart, and currentScreen becomes Cart. A blank screen or
     * a disabled feature leaves everything unchanged.
     */
    public void handleScreenChanged(String screen, long startTime, long screenChangeTimesMircros) {
        String message = "Error while handling cp screen changed while starting ui trace for " + screen;
        InternalLogger internalLogger = this.logger;
        try {
            if (screen != null) {
                if (!isTraceable(screen)) {
                    screen = null;
                }
                if (screen != null) {
                    // A blank current name means no earlier trace exists to end.
                    if (!StringsKt.isBlank(this.currentScreen)) {
                        switchTrace(screen, startTime, screenChangeTimesMircros);
                    } else {
                        startTrace(screen, startTime, screenChangeTimesMircros);
                    }
                    // Updated whether or not startTrace found an activity, so a later pause or
                    // switch targets this name even if no trace was started for it.
                    this.currentScreen = screen;
                }
            }
            Result.Companion companion = Result.Companion;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            Object result = ResultKt.createFailure(th);
            Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
            if (error != null) {
                LoggerUtils.logError(internalLogger, message, error);
            }
        }
    }

    @Override // com.instabug.apm.handler.session.SessionStartListener
    public void onNewSessionStarted(final Session runningSession, Session previousSession) {
        Intrinsics.checkNotNullParameter(runningSession, "runningSession");
        // Queues the cleanup so the session callback returns without waiting on the repository.
        this.executor.execute(() -> handleNewSession(this, runningSession));
    }

    private static void handleNewSession(UiTraceHandler handler, Session runningSession) {
        Intrinsics.checkNotNullParameter(handler, "this$0");
        Intrinsics.checkNotNullParameter(runningSession, "$runningSession");
        InternalLogger internalLogger = handler.logger;
        try {
            Result.Companion companion = Result.Companion;
            // Stored traces are touched only when the feature is enabled.
            if (handler.configurationProvider.isCpUiTraceEnabled()) {
                UiTraceRepository uiTraceRepository = handler.repository;
                String string = runningSession.getId();
                // A null session id fails this check; the exception is caught below and logged.
                Intrinsics.checkNotNullExpressionValue(string, "runningSession.id");
                uiTraceRepository.deleteTrace(string);
            }
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            Object result = ResultKt.createFailure(th);
            Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
            if (error != null) {
                LoggerUtils.logError(internalLogger, "error while handling cp ui traces on new session start", error);
            }
        }
    }

    private static void runScreenChanged(UiTraceHandler handler, String screen, long startTime, long screenChangeTimesMircros) {
        Intrinsics.checkNotNullParameter(handler, "this$0");
        handler.handleScreenChanged(screen, startTime, screenChangeTimesMircros);
    }

    /**
     * Argument order matters for UiTraceInitParams: screenChangeTimesMircros first, startTime in
     * both the second and third slots, then battery level, power save flag, orientation, screen in
     * both name slots, and false last.
     */
    private final UiTraceInitParams createScreenCapture(long screenChangeTimesMircros, long startTime, Activity activity, String screen) {
        // Activity is a Context, so the upcast only selects the Context-typed call.
        int batteryLevel = this.deviceStateProvider.getBatteryLevel((Context) activity);
        return new UiTraceInitParams(screenChangeTimesMircros, startTime, startTime, batteryLevel, this.deviceStateProvider.isPowerSaveModeEnabled(activity), this.deviceStateProvider.getScreenOrientation(activity), screen, screen, false);
    }

    private final boolean isTraceable(String screen) {
        // Blank is checked first, so the configuration is not consulted for an empty name.
        return !StringsKt.isBlank(screen) && this.configurationProvider.isCpUiTraceEnabled();
    }

    /**
     * Returns Unit after writing the start params, or null when there is no current activity or it
     * is ignored; callers discard the result.
     */
    private final Unit startTrace(String screen, long startTime, long screenChangeTimesMircros) {
        // The activity is read when the task runs, which may differ from the one shown when the
        // change was reported.
        Activity currentActivity = this.trackingDelegate.getCurrentActivity();
        if (currentActivity == null) {
            this.logger.logDebug("Can not trace the current screen because Activity is null");
        }
        if (currentActivity != null) {
            Activity activity = ViewUtils.isIgnoredActivity(currentActivity) ? null : currentActivity;
            if (activity != null) {
                this.repository.updateHangs(screen, createScreenCapture(screenChangeTimesMircros, startTime, activity, screen));
                TraceUtilsKt.logTraceStarted(this.logger, screen);
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    private final void switchTrace(String screen, long startTime, long screenChangeTimesMircros) {
        // Ending first, at the new screen's startTime, makes the old trace close exactly where the
        // new one begins.
        stopCurrentTrace(startTime);
        startTrace(screen, startTime, screenChangeTimesMircros);
    }

    private final void stopCurrentTrace(long endTime) {
        // The trace is ended against whatever activity is current now, and that activity supplies
        // the state captured by createScreenTrace.
        Activity activity = this.trackingDelegate.getCurrentActivity();
        if (activity == null) {
            this.logger.logDebug("Can not stop tracing the current screen because Activity is null");
        }
        if (activity != null) {
            Activity activity2 = ViewUtils.isIgnoredActivity(activity) ? null : activity;
            if (activity2 != null) {
                endTrace(this.currentScreen, activity2, endTime);
            }
        }
    }

    /**
     * Registers this handler with SessionObservers so that onNewSessionStarted fires; a failure is
     * logged, not thrown.
     */
    @Override
    public void onAttached() {
        InternalLogger internalLogger = this.logger;
        try {
            Result.Companion companion = Result.Companion;
            SessionObservers.register(this);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            Object result = ResultKt.createFailure(th);
            Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
            if (error != null) {
                LoggerUtils.logError(internalLogger, "error while registering cp ui trace handler as SessionObserver", error);
            }
        }
    }

    private final void endTrace(String screen, Activity activity, long timestamp) {
        // createTrace may return null, in which case nothing is logged; the timestamp is the pause
        // metric or the switching screen's start time, depending on the caller.
        UiTraceModel data = this.repository.createTrace(screen, TraceUtilsKt.createScreenTrace(activity, this.deviceStateProvider, timestamp));
        if (data != null) {
            TraceUtilsKt.logTraceEnded(this.logger, screen, data);
        }
    }

    /**
     * Undoes onAttached so new sessions no longer reach this handler; errors are logged as in
     * onAttached.
     */
    @Override
    public void onDetached() {
        InternalLogger internalLogger = this.logger;
        try {
            Result.Companion companion = Result.Companion;
            SessionObservers.unregister(this);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            Object result = ResultKt.createFailure(th);
            Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
            if (error != null) {
                LoggerUtils.logError(internalLogger, "error while unregistering cp ui trace handler as SessionObserver", error);
            }
        }
    }
}

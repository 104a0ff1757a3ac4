/*
 * Turns activity lifecycle callbacks into calls on the screen-loading repo, keyed by the
 * activity's class name. Each callback works out the name on the calling thread, then hands the
 * repo work to the executor through onExecutor, which logs any Throwable instead of letting it
 * escape. The repo therefore sees calls in the order the executor runs them. On resume, an extra
 * main-thread post takes the load-end capture only when the main thread reaches that task.
 */
package com.instabug.apm.screenloading.handler;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.screenloading.repo.ScreenLoadingRepoContract;
import com.instabug.apm.util.LoggerUtils;

import java.util.concurrent.Executor;

import static com.instabug.apm.handler.uitrace.uiloading.UiLoadingMetricHandler.STAGE_CREATE_END;
import static com.instabug.apm.handler.uitrace.uiloading.UiLoadingMetricHandler.STAGE_CREATE_START;
import static com.instabug.apm.handler.uitrace.uiloading.UiLoadingMetricHandler.STAGE_RESUME_END;
import static com.instabug.apm.handler.uitrace.uiloading.UiLoadingMetricHandler.STAGE_RESUME_START;
import static com.instabug.apm.handler.uitrace.uiloading.UiLoadingMetricHandler.STAGE_START_END;
import static com.instabug.apm.handler.uitrace.uiloading.UiLoadingMetricHandler.STAGE_START_START;

/**
 * Measures each activity's loading into the repo, by the activity's class name: the screen starts
 * before the activity is created, under the pre-create time its UI trace starts at, each
 * lifecycle stage is recorded, the screen has loaded once the main thread is free after resume,
 * and it is ended (stored) when the activity pauses. All repo work runs on the executor.
 */
public final class ScreenLoadingTrace implements UiLoadingHandler {
    /**
     * Every repo call in this class runs on this executor, never on the thread that delivered the
     * callback.
     */
    private final Executor executor;
    /**
     * Its invoke() result is cast to Handler and used only on resume, to post the load-end
     * capture.
     */
    private final AppStateProvider mainThreadHandlerProvider;
    /**
     * Read only at pre-create and create; the later stage callbacks call the repo without checking
     * it.
     */
    private final ApmConfiguration configProvider;
    private final ScreenLoadingRepoContract repo;
    private final InternalLogger logger;

    public ScreenLoadingTrace(Executor executor, AppStateProvider mainThreadHandlerProvider, ApmConfiguration configProvider,
                              ScreenLoadingRepoContract repo, InternalLogger logger) {
        this.executor = executor;
        this.mainThreadHandlerProvider = mainThreadHandlerProvider;
        this.configProvider = configProvider;
        this.repo = repo;
        this.logger = logger;
    }

    /**
     * Uses the class name alone, so two live instances of one activity class map to the same repo
     * entry.
     */
    private static String screenName(Class screenClass) {
        return screenClass.getName();
    }

    /**
     * The catch sits inside the submitted task, so a failing repo call is logged with the
     * callback's name instead of being thrown on the executor's thread.
     */
    private void onExecutor(String event, Runnable task) {
        executor.execute(() -> {
            try {
                task.run();
            } catch (Throwable error) {
                LoggerUtils.logError(logger, "error while measuring screen loading at " + event, error);
            }
        });
    }

    /**
     * Only the name, capture and stage go into the task, not the activity, so the queued work
     * holds no reference to the activity.
     */
    private void recordStage(String event, Activity activity, EventTimeMetricCapture timeMetric, int stage) {
        String name = screenName(activity.getClass());
        onExecutor(event, () -> repo.recordStage(name, timeMetric, stage));
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle, EventTimeMetricCapture timeMetric, long timeStampMicros) {
        // The pre-create timestamp is passed in startScreen's uiTraceId slot; that shared time is
        // what ties the screen to its UI trace.
        String name = screenName(activity.getClass());
        onExecutor("onActivityPreCreated", () -> {
            // Screens are measured only while they are traced automatically.
            if (configProvider.isUiTracingEnabled()) {
                // Starting the screen and recording the start of its create in one task keeps them
                // in order, so the stage is never recorded before the screen exists.
                repo.startScreen(name, timeStampMicros);
                repo.recordStage(name, timeMetric, STAGE_CREATE_START);
            }
        });
    }

    /**
     * Before API 29 there is no pre-create callback: the screen starts here, without the start of
     * its create, so its loading is not complete enough to be stored.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle, EventTimeMetricCapture timeMetric) {
        String name = screenName(activity.getClass());
        onExecutor("onActivityCreated", () -> {
            if (configProvider.isUiTracingEnabled()) {
                // Uses the create capture's wall-clock time in microseconds, since there is no
                // pre-create timestamp on this path.
                repo.startScreenIfAbsent(name, timeMetric.getTimeStampMicro());
            }
        });
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle bundle, EventTimeMetricCapture timeMetric, long timeStampMicro) {
        recordStage("onActivityPostCreated", activity, timeMetric, STAGE_CREATE_END);
    }

    @Override
    public void onActivityPreStarted(Activity activity, EventTimeMetricCapture timeMetric) {
        recordStage("onActivityPreStarted", activity, timeMetric, STAGE_START_START);
    }

    @Override
    public void onActivityStarted(Activity activity, EventTimeMetricCapture timeMetric, long timeStampMicros) {
        recordStage("onActivityStarted", activity, timeMetric, STAGE_START_END);
    }

    @Override
    public void onActivityResumed(Activity activity, EventTimeMetricCapture timeMetric) {
        recordStage("onActivityResumed", activity, timeMetric, STAGE_RESUME_START);
        String name = screenName(activity.getClass());
        Handler mainThread = (Handler) mainThreadHandlerProvider.invoke();
        // The posted task runs only after the messages already queued on the main thread, so the
        // capture marks when the thread was next free after resuming.
        mainThread.post(() -> {
            // Taken on the main thread before the hand-off, so any executor delay is not counted
            // in the loading time.
            EventTimeMetricCapture loadedAt = new EventTimeMetricCapture();
            onExecutor("onActivityResumed", () -> {
                repo.recordStage(name, loadedAt, STAGE_RESUME_END);
                // The boolean result is ignored: a screen that is not being measured is simply
                // skipped.
                repo.recordMetricIfActive(name, loadedAt);
            });
        });
    }

    @Override
    public void onActivityPaused(Activity activity, EventTimeMetricCapture timeMetric) {
        String name = screenName(activity.getClass());
        // Ending the screen is what stores its measured loading in the repo.
        onExecutor("onActivityPaused", () -> repo.endScreen(name));
    }

    @Override
    public void captureMetric(Class screenClass, EventTimeMetricCapture timeMetric) {
        // Takes a class, not an activity, so the app can end a screen's loading by class; failures
        // are logged under endScreenLoading.
        String name = screenName(screenClass);
        onExecutor("endScreenLoading", () -> repo.recordMetric(name, timeMetric));
    }
}

/*
 * Registers UI trace handlers with a shared activity-callback dispatcher, based on configuration
 * and platform, and forwards screen start and end events to the cross-platform handler.
 * Initialization and feature-state changes run on the injected executor. Handlers come from
 * providers and are attached by calling onAttached and then adding them to the dispatcher. The
 * native and cross-platform handlers are attached at most once while enabled, and they are
 * detached and nulled when UI tracing is off, which also clears the repository's traces. The
 * fields cpHandler and nativeActivityCallbacks hold the current attachments and are the state
 * these paths share. Each executor task catches any Throwable and logs it instead of rethrowing.
 */
package com.instabug.apm.uitrace.manager;

import android.app.Activity;
import android.content.Context;

import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackHandler;
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbacksDispatcher;
import com.instabug.apm.uitrace.handler.UiTraceHandler;
import com.instabug.apm.uitrace.repo.UiTraceRepository;
import com.instabug.apm.uitrace.util.TraceUtilsKt;
import com.instabug.apm.util.LoggerUtils;
import com.instabug.apm.util.device.DeviceStateProvider2;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;

import java.util.concurrent.Executor;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of [UiTraceManager] that orchestrates UiTraces: subscribing to activity callbacks,
 * initializing cross platform and native traces capturing, ending traces and ending all traces.
 */
public final class UiTraceManager2 implements UiTraceManager {

    /**
     * Every handler passed to attachCallbacks is added here, and detachCallbacks removes it again.
     */
    private final ActivityCallbacksDispatcher compositeActivityCallbacks;
    /**
     * These three providers are only called when a handler is needed; the native and
     * cross-platform ones are called only while their matching field is null.
     */
    private final AppStateProvider<ActivityCallbackHandler> nativeHandlerProvider;
    private final AppStateProvider<UiTraceHandler> cpHandlerProvider;
    private final AppStateProvider<ActivityCallbackHandler> customCallbacksProvider;
    private final ApmConfiguration configuration;

    /**
     * Null until initNativeCallbacks runs and again after clearNativeCallbacks; while non-null,
     * this handler is registered with the dispatcher.
     */
    private ActivityCallbackHandler nativeActivityCallbacks;
    /**
     * Null until initCpHandler runs and again after clearCpHandler; while it is null, startUiTrace
     * and endUiTrace do nothing.
     */
    private UiTraceHandler cpHandler;

    private final Executor executor;
    private final UiTraceRepository uiTraceRepo;
    private final InstabugInternalTrackingDelegate internalTrackingDelegate;
    private final DeviceStateProvider2 deviceStateProvider;
    private final SettingsManager settingsManager;
    private final InternalLogger logger;
    private final AppStateProvider<Context> contextProvider;

    /**
     * Runs on the executor with the timestamp that endAllUiTraces captured on the caller's thread,
     * so a delay in the queue does not move the trace end. If there is no current activity,
     * nothing is saved.
     */
    private static void handleEndAllUiTraces(UiTraceManager2 this$0, final long timestampMicro) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        InternalLogger logger = this$0.logger;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Activity activity = this$0.internalTrackingDelegate.getCurrentActivity();
            if (activity != null) {
                this$0.uiTraceRepo.saveTrace(
                        TraceUtilsKt.createScreenTrace(activity, this$0.deviceStateProvider, timestampMicro)
                );
            }
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(error);
        }

        // The Result holds Unit on success or a Failure that wraps the throwable; only a failure
        // is logged, and the error never reaches the executor.
        Throwable errorOrNull = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (errorOrNull != null) {
            LoggerUtils.logError(logger, "An error occurred while ending all UiTraces", errorOrNull);
        }
    }

    /**
     * Calls the asynchronous screen-changed path on the cross-platform handler; while cpHandler is
     * null the call is silently dropped.
     */
    @Override
    public void endUiTrace(String name, long startTimestampMicro, long endTimestampMicro) {
        UiTraceHandler handler1 = this.cpHandler;
        if (handler1 != null) {
            handler1.onScreenChangedAsync(name, startTimestampMicro, endTimestampMicro);
        }
    }

    /**
     * Has the same null guard as endUiTrace, but calls handleScreenChanged rather than the async
     * variant.
     */
    @Override
    public void startUiTrace(String traceId, long elapsedTime, long startTimestampMicro) {
        UiTraceHandler handler1 = this.cpHandler;
        if (handler1 != null) {
            handler1.handleScreenChanged(traceId, elapsedTime, startTimestampMicro);
        }
    }

    /**
     * Returns at once; the work is queued on the executor, so it runs in submission order with the
     * other queued tasks only if the executor is sequential.
     */
    @Override
    public void onFeatureStateChanged() {
        UiTraceManager2 this$0 = this;
        this.executor.execute(() -> {
            handleFeatureStateChanged(this$0);
        });
    }

    private static void handleFeatureStateChanged(UiTraceManager2 this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        InternalLogger logger = this$0.logger;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // Handlers are updated before the custom callbacks are touched. On disable this
            // detaches both handlers and clears the traces first, and then the custom callbacks
            // are attached or detached by the platform check alone.
            this$0.updateTraceHandlers();
            this$0.attachCustomCallbacks();
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(error);
        }

        Throwable errorOrNull = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (errorOrNull != null) {
            LoggerUtils.logError(logger, "Error while handling UiTrace feature state changed", errorOrNull);
        }
    }

    private static void handleInitialize(UiTraceManager2 this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.initialize();
    }

    /**
     * Calls onAttached before the handler is registered. It returns its argument so that
     * attachCustomCallbacks can use it as the value of an expression.
     */
    private final ActivityCallbackHandler attachCallbacks(ActivityCallbackHandler activityCallbackHandler) {
        activityCallbackHandler.onAttached();
        this.compositeActivityCallbacks.addCallback(activityCallbackHandler);
        return activityCallbackHandler;
    }

    /**
     * Mirrors attachCallbacks: calls onDetached first, then unregisters the handler from the
     * dispatcher.
     */
    private final ActivityCallbackHandler detachCallbacks(ActivityCallbackHandler activityCallbackHandler) {
        activityCallbackHandler.onDetached();
        this.compositeActivityCallbacks.removeCallback(activityCallbackHandler);
        return activityCallbackHandler;
    }

    /**
     * Only queues initialize on the executor; any errors are logged there, not reported to the
     * caller.
     */
    @Override
    public void initializeAsync() {
        UiTraceManager2 this$0 = this;
        this.executor.execute(() -> {
            handleInitialize(this$0);
        });
    }

    /**
     * Checks each argument for null and stores it. No handler is created or attached here, so the
     * manager stays inert until initialize, initializeAsync or onFeatureStateChanged runs.
     */
    public UiTraceManager2(
            ActivityCallbacksDispatcher compositeApmUiTraceActivityCallbacks,
            AppStateProvider<ActivityCallbackHandler> nativeAutomaticUiTraceHandlerProvider,
            AppStateProvider<UiTraceHandler> cpAutomaticUiTraceHandlerProvider,
            AppStateProvider<ActivityCallbackHandler> customUiTracesHandlerActivityCallbacksProvider,
            ApmConfiguration configurationProvider,
            Executor executor,
            UiTraceRepository repo,
            InstabugInternalTrackingDelegate internalTrackingDelegate,
            DeviceStateProvider2 deviceStateProvider,
            SettingsManager settingsManager,
            InternalLogger logger,
            AppStateProvider<Context> contextProvider
    ) {
        Intrinsics.checkNotNullParameter(compositeApmUiTraceActivityCallbacks, "compositeApmUiTraceActivityCallbacks");
        Intrinsics.checkNotNullParameter(nativeAutomaticUiTraceHandlerProvider, "nativeAutomaticUiTraceHandlerProvider");
        Intrinsics.checkNotNullParameter(cpAutomaticUiTraceHandlerProvider, "cpAutomaticUiTraceHandlerProvider");
        Intrinsics.checkNotNullParameter(customUiTracesHandlerActivityCallbacksProvider, "customUiTracesHandlerActivityCallbacksProvider");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(internalTrackingDelegate, "internalTrackingDelegate");
        Intrinsics.checkNotNullParameter(deviceStateProvider, "deviceStateProvider");
        Intrinsics.checkNotNullParameter(settingsManager, "settingsManager");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");

        this.compositeActivityCallbacks = compositeApmUiTraceActivityCallbacks;
        this.nativeHandlerProvider = nativeAutomaticUiTraceHandlerProvider;
        this.cpHandlerProvider = cpAutomaticUiTraceHandlerProvider;
        this.customCallbacksProvider = customUiTracesHandlerActivityCallbacksProvider;
        this.configuration = configurationProvider;
        this.executor = executor;
        this.uiTraceRepo = repo;
        this.internalTrackingDelegate = internalTrackingDelegate;
        this.deviceStateProvider = deviceStateProvider;
        this.settingsManager = settingsManager;
        this.logger = logger;
        this.contextProvider = contextProvider;
    }

    // region Helpers
    private Unit resetRepo() {
        // Flushes only when the configuration does not ask to keep pending traces. It returns Unit
        // after a flush and null when traces are kept, a value updateTraceHandlers ignores.
        UiTraceRepository repo = this.uiTraceRepo;
        if (this.configuration.shouldKeepPendingTraces()) {
            repo = null;
        }
        if (repo != null) {
            repo.flush();
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * True only when the platform check passes and custom UI traces are enabled; this decides
     * whether the custom callbacks are attached.
     */
    private boolean isUiTraceEnabledOnPlatform() {
        return this.isCrossPlatform() && this.configuration.isCustomUiTraceEnabled();
    }

    /**
     * Picks the clock by platform: getMicroTime when isCrossPlatform is true, getTimeStampMicro
     * otherwise. The value goes unchanged to createScreenTrace.
     */
    private long getTimestampMicro() {
        EventTimeMetricCapture metricCapture = new EventTimeMetricCapture();
        if (this.isCrossPlatform()) {
            return metricCapture.getMicroTime();
        } else {
            return metricCapture.getTimeStampMicro();
        }
    }

    /**
     * Calls the context provider on every check and compares the early platform value with 2;
     * initHandlers, getTimestampMicro and isUiTraceEnabledOnPlatform all branch on this result.
     */
    private boolean isCrossPlatform() {
        return this.settingsManager.getEarlyCurrentPlatform(this.contextProvider.invoke()) == 2;
    }
    // endregion

    private void updateTraceHandlers() {
        // When enabled, it creates any handler that is missing (handlers already held are left
        // alone) and then flushes according to resetRepo. When disabled, it detaches both handlers
        // and clears the stored traces.
        if (this.configuration.isUiTracingEnabled()) {
            this.initHandlers();
            this.resetRepo();
        } else {
            this.disable();
        }
    }

    /**
     * Calls the provider again on every call. A null result means there is nothing to attach or
     * detach, so null is returned; otherwise the callbacks are attached when enabled on the
     * platform and detached when not.
     */
    private ActivityCallbackHandler attachCustomCallbacks() {
        ActivityCallbackHandler callbacks = this.customCallbacksProvider.invoke();

        return callbacks != null ? (this.isUiTraceEnabledOnPlatform() ? this.attachCallbacks(callbacks) : this.detachCallbacks(callbacks)) : null;
    }

    private void initCpHandler() {
        // The null check means the provider is called and its handler attached only when no
        // handler is held; the field is set after attaching.
        if (this.cpHandler == null) {
            UiTraceHandler handler = this.cpHandlerProvider.invoke();
            this.attachCallbacks(handler);
            this.cpHandler = handler;
        }
    }

    private void initNativeCallbacks() {
        // Same rule as initCpHandler: a handler is created and attached only while none is held.
        ActivityCallbackHandler currentCallbacks = this.nativeActivityCallbacks;
        if (currentCallbacks == null) {
            ActivityCallbackHandler newCallbacks = this.nativeHandlerProvider.invoke();
            this.attachCallbacks(newCallbacks);
            this.nativeActivityCallbacks = newCallbacks;
        }

    }

    /**
     * Exactly one branch runs per call: native activity callbacks when isCrossPlatform is true,
     * the cross-platform handler otherwise.
     */
    private void initHandlers() {
        if (this.isCrossPlatform()) {
            this.initNativeCallbacks();
        } else {
            this.initCpHandler();
        }
    }

    /**
     * Clears the repository's traces whatever the configuration says, unlike resetRepo, which
     * honours shouldKeepPendingTraces.
     */
    private void disable() {
        this.clearNativeCallbacks();
        this.clearCpHandler();
        this.uiTraceRepo.clearTraces();
    }

    /**
     * The field is nulled even when no handler was held, so the next initCpHandler gets a new
     * handler from the provider.
     */
    private void clearCpHandler() {
        UiTraceHandler handler = this.cpHandler;
        if (handler != null) {
            this.detachCallbacks(handler);
        }

        this.cpHandler = null;
    }

    /**
     * Nulls the field in every case, so the next initNativeCallbacks gets a new handler from the
     * provider.
     */
    private void clearNativeCallbacks() {
        ActivityCallbackHandler callbacks = this.nativeActivityCallbacks;
        if (callbacks != null) {
            this.detachCallbacks(callbacks);
        }

        this.nativeActivityCallbacks = null;
    }

    @Override
    public void endAllUiTraces() {
        // The timestamp is read on the caller's thread before queuing, so the saved end time
        // reflects when this call was made.
        final long timeStampMicros = this.getTimestampMicro();
        this.executor.execute(() -> {
            handleEndAllUiTraces(this, timeStampMicros);
        });
    }


    /**
     * Runs synchronously and is also what initializeAsync runs. It attaches custom callbacks only
     * when enabled on the platform and never detaches them here, then sets up handlers if UI
     * tracing is enabled. Unlike updateTraceHandlers, it neither flushes nor clears the
     * repository.
     */
    @Override
    public void initialize() {
        InternalLogger logger = this.logger;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            if (this.isUiTraceEnabledOnPlatform()) {
                ActivityCallbackHandler handler = this.customCallbacksProvider.invoke();
                if (handler != null) {
                    this.attachCallbacks(handler);
                }
            }

            if (this.configuration.isUiTracingEnabled()) {
                this.initHandlers();
            }
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }

        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            LoggerUtils.logError(logger, "Error while initializing Ui traces feature", error);
        }
    }

}

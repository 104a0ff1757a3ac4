/*
 * Turns the screen-loading feature on and off and routes timing events to whichever handler is
 * currently live. refreshFeature, triggerStart, startIfEnabled, addMetricCapture and
 * recordTimestamps hand their work to the executor, while recordStages and endCurrentScreen call
 * the handler directly on the caller's thread. startFeature picks one of two setups by platform:
 * one builds a repo plus a UiLoadingHandler, the other a ScreenLoadingHandler taken from
 * cpHandlerProvider, and either way the handler is registered with the activity callbacks
 * dispatcher. stopFeature unregisters and drops both setups and empties the cache. The three
 * nullable handler fields are the shared state, and every path null-checks them, so calls made
 * before start or after stop do nothing.
 */
package com.instabug.apm.screenloading.manager;

import android.content.Context;

import com.instabug.apm.cache.handler.uitrace.UiLoadingCacheHandler;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.sanitization.InputValidator;
import com.instabug.apm.screenloading.handler.ScreenLoadingHandler;
import com.instabug.apm.screenloading.handler.UiLoadingHandler;
import com.instabug.apm.screenloading.repo.ScreenLoadingRepoContract;
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbacksDispatcher;
import com.instabug.apm.util.LoggerUtils;
import com.instabug.library.factory.Factory;
import com.instabug.library.factory.ParameterizedFactory;
import com.instabug.library.settings.SettingsManager;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenLoadingManager implements ScreenLoadingManagerContract {
    private final ApmConfiguration configurationProvider;
    private final Executor executor;
    private final SettingsManager settingsManager;
    private final AppStateProvider<ParameterizedFactory> nativeHandlerFactoryProvider;
    private final AppStateProvider<ScreenLoadingHandler> cpHandlerProvider;
    private final ActivityCallbacksDispatcher uiTraceCallbacks;
    private final Factory<ScreenLoadingRepoContract> nativeRepoFactory;
    private final UiLoadingCacheHandler cacheHandler;
    private final InternalLogger logger;
    private final AppStateProvider<Context> contextProvider;
    private final AppStateProvider<InputValidator> endValidatorProvider;
    /**
     * Set only by createNativeHandler on the non-cross-platform path and nulled by
     * releaseNativeHandler; recordStages, endCurrentScreen, dispatchTimestamps and persistTraces
     * read it.
     */
    private ScreenLoadingHandler nativeHandler;
    /**
     * Set together with uiLoadingHandler on the cross-platform path and nulled together with it in
     * releaseUiLoading.
     */
    private ScreenLoadingRepoContract nativeRepo;
    private UiLoadingHandler uiLoadingHandler;

    public ScreenLoadingManager(
            ApmConfiguration configurationProvider,
            Executor executor,
            SettingsManager settingsManager,
            AppStateProvider<ParameterizedFactory> nativeScreenLoadingHandlerFactoryProvider,
            AppStateProvider<ScreenLoadingHandler> cpScreenLoadingHandlerProvider,
            ActivityCallbacksDispatcher compositeApmUiTraceActivityCallbacks,
            Factory<ScreenLoadingRepoContract> nativeScreenLoadingRepoFactory,
            UiLoadingCacheHandler cacheHandler,
            InternalLogger logger,
            AppStateProvider<Context> contextProvider,
            AppStateProvider<InputValidator> endScreenLoadingValidatorProvider
    ) {
        // Each dependency is null-checked up front, so a missing one fails construction instead of
        // a later executor task.
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(settingsManager, "settingsManager");
        Intrinsics.checkNotNullParameter(nativeScreenLoadingHandlerFactoryProvider, "nativeScreenLoadingHandlerFactoryProvider");
        Intrinsics.checkNotNullParameter(cpScreenLoadingHandlerProvider, "cpScreenLoadingHandlerProvider");
        Intrinsics.checkNotNullParameter(compositeApmUiTraceActivityCallbacks, "compositeApmUiTraceActivityCallbacks");
        Intrinsics.checkNotNullParameter(nativeScreenLoadingRepoFactory, "nativeScreenLoadingRepoFactory");
        Intrinsics.checkNotNullParameter(cacheHandler, "cacheHandler");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(endScreenLoadingValidatorProvider, "endScreenLoadingValidatorProvider");
        this.configurationProvider = configurationProvider;
        this.executor = executor;
        this.settingsManager = settingsManager;
        this.nativeHandlerFactoryProvider = nativeScreenLoadingHandlerFactoryProvider;
        this.cpHandlerProvider = cpScreenLoadingHandlerProvider;
        this.uiTraceCallbacks = compositeApmUiTraceActivityCallbacks;
        this.nativeRepoFactory = nativeScreenLoadingRepoFactory;
        this.cacheHandler = cacheHandler;
        this.logger = logger;
        this.contextProvider = contextProvider;
        this.endValidatorProvider = endScreenLoadingValidatorProvider;
    }

    /**
     * True only when the platform value read for the current context equals 2; any other value
     * sends startFeature down the createNativeHandler path.
     */
    private final boolean isCrossPlatform() {
        return settingsManager.getEarlyCurrentPlatform((Context) contextProvider.invoke()) == 2;
    }

    /**
     * The validator receives Unit rather than event data, so its answer depends only on its own
     * state; it gates both dispatchMetricCapture and dispatchTimestamps.
     */
    private final boolean hasValidStages() {
        return ((InputValidator) endValidatorProvider.invoke()).validate(Unit.INSTANCE);
    }

    /**
     * Reads the enabled flag on the executor, then starts or fully stops the feature; because the
     * create methods skip work when their fields are already set, refreshing while enabled
     * registers no duplicate callbacks.
     */
    @Override
    public void refreshFeature() {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                ScreenLoadingManager.doRefresh(ScreenLoadingManager.this);
            }
        });
    }

    /**
     * Unlike refreshFeature this only ever starts, so a disabled flag leaves any running setup in
     * place.
     */
    @Override
    public void triggerStart() {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                ScreenLoadingManager.runStartIfEnabled(ScreenLoadingManager.this);
            }
        });
    }

    /**
     * Starts nothing: it queues persistTraces, which flushes the repo's screens into the cache and
     * clears the handler's current trace.
     */
    @Override
    public void startIfEnabled() {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                ScreenLoadingManager.persistTraces(ScreenLoadingManager.this);
            }
        });
    }

    /**
     * Arguments are captured for the queued task; nulls are not rejected here but dropped later in
     * dispatchMetricCapture.
     */
    @Override
    public void addMetricCapture(final Class cls, final EventTimeMetricCapture eventTimeMetricCapture) {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                ScreenLoadingManager.dispatchMetricCapture(ScreenLoadingManager.this, cls, eventTimeMetricCapture);
            }
        });
    }

    @Override
    public void recordTimestamps(final Long l2, final Long l3) {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                ScreenLoadingManager.dispatchTimestamps(ScreenLoadingManager.this, l2, l3);
            }
        });
    }

    /**
     * Runs on the caller's thread, not the executor; if any of the three values is null the whole
     * report is dropped, and nothing happens while nativeHandler is unset.
     */
    @Override
    public void recordStages(Long l2, Long l3, Long l4) {
        if (l2 == null || l3 == null || l4 == null) {
            return;
        }
        long jLongValue = l2.longValue();
        long jLongValue2 = l3.longValue();
        long jLongValue3 = l4.longValue();
        ScreenLoadingHandler screenLoadingHandler = this.nativeHandler;
        if (screenLoadingHandler != null) {
            screenLoadingHandler.reportScreenLoading(jLongValue, jLongValue2, jLongValue3);
        }
    }

    /**
     * Also synchronous and a no-op unless nativeHandler has been created.
     */
    @Override
    public void endCurrentScreen() {
        ScreenLoadingHandler screenLoadingHandler = this.nativeHandler;
        if (screenLoadingHandler != null) {
            screenLoadingHandler.cacheCurrentTrace();
        }
    }

    /**
     * The repo is flushed before the handler's trace is cleared, and each step is skipped when its
     * field is null, as both are before startFeature or after stopFeature. A throw from either
     * step is caught and logged, so the executor task ends normally and the second step is skipped
     * if the first fails.
     */
    private static final void persistTraces(final ScreenLoadingManager this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        InternalLogger logger = this$0.logger;
        Throwable error = null;
        try {
            ScreenLoadingRepoContract screenLoadingRepoContract = this$0.nativeRepo;
            if (screenLoadingRepoContract != null) {
                screenLoadingRepoContract.flushAll();
            }
            ScreenLoadingHandler screenLoadingHandler = this$0.nativeHandler;
            if (screenLoadingHandler != null) {
                screenLoadingHandler.clearTrace();
            }
        } catch (Throwable e) {
            error = e;
        }
        if (error != null) {
            LoggerUtils.logError(logger, "An error occurred while caching screenLoading traces", error);
        }
    }

    /**
     * Executor body of refreshFeature; the enabled flag is read at run time, not when the task was
     * queued.
     */
    private static final void doRefresh(ScreenLoadingManager this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.configurationProvider.isScreenLoadingEnabled()) {
            this$0.startFeature();
        } else {
            this$0.stopFeature();
        }
    }

    /**
     * Executor body of triggerStart; a disabled flag leaves current state untouched.
     */
    private static final void runStartIfEnabled(ScreenLoadingManager this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.configurationProvider.isScreenLoadingEnabled()) {
            this$0.startFeature();
        }
    }

    /**
     * Only the cross-platform uiLoadingHandler receives these captures; a failing validator, a
     * null class or a null capture drops the event.
     */
    private static final void dispatchMetricCapture(ScreenLoadingManager this$0, Class cls, EventTimeMetricCapture eventTimeMetricCapture) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.hasValidStages() && cls != null && eventTimeMetricCapture != null) {
            UiLoadingHandler uiLoadingHandler = this$0.uiLoadingHandler;
            if (uiLoadingHandler != null) {
                uiLoadingHandler.captureMetric(cls, eventTimeMetricCapture);
            }
        }
    }

    /**
     * For example, recordTimestamps(100L, null) returns here without calling endScreenLoading;
     * both values must be present, validation must pass and nativeHandler must exist.
     */
    private static final void dispatchTimestamps(ScreenLoadingManager this$0, Long l2, Long l3) {
        ScreenLoadingHandler screenLoadingHandler;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!this$0.hasValidStages() || l2 == null || l3 == null) {
            return;
        }
        long jLongValue = l2.longValue();
        long jLongValue2 = l3.longValue();
        if ((screenLoadingHandler = this$0.nativeHandler) == null) {
            return;
        }
        screenLoadingHandler.endScreenLoading(jLongValue, jLongValue2);
    }

    /**
     * Builds only the setup matching the current platform; both create methods reuse existing
     * instances, so repeated calls are harmless. Any exception, including a failed cast in
     * createUiLoadingHandler, is logged rather than thrown.
     */
    @Override
    public void startFeature() {
        InternalLogger logger = this.logger;
        Throwable error = null;
        try {
            if (this.isCrossPlatform()) {
                this.createNativeRepo();
            } else {
                this.createNativeHandler();
            }
        } catch (Throwable e) {
            error = e;
        }
        if (error != null) {
            LoggerUtils.logError(logger, "Error while starting ScreenLoading feature", error);
        }
    }

    /**
     * Releases both setups regardless of platform and then empties the cache. All three steps
     * share one try, so an exception in an earlier step skips the later ones and is only logged.
     */
    private final void stopFeature() {
        InternalLogger logger = this.logger;
        Throwable error = null;
        try {
            this.releaseUiLoading();
            this.releaseNativeHandler();
            this.cacheHandler.removeAll();
        } catch (Throwable e) {
            error = e;
        }
        if (error != null) {
            LoggerUtils.logError(logger, "Error while stopping screenLoading feature", error);
        }
    }

    /**
     * The callback is removed first so no further activity events reach the handler; repo screens
     * are cleared without being cached, unlike flushAll in persistTraces.
     */
    private final void releaseUiLoading() {
        UiLoadingHandler uiLoadingHandler = this.uiLoadingHandler;
        if (uiLoadingHandler != null) {
            this.uiTraceCallbacks.removeCallback(uiLoadingHandler);
        }
        ScreenLoadingRepoContract screenLoadingRepoContract = this.nativeRepo;
        if (screenLoadingRepoContract != null) {
            screenLoadingRepoContract.clearScreens();
        }
        this.uiLoadingHandler = null;
        this.nativeRepo = null;
    }

    private final void releaseNativeHandler() {
        ScreenLoadingHandler screenLoadingHandler = this.nativeHandler;
        if (screenLoadingHandler != null) {
            this.uiTraceCallbacks.removeCallback(screenLoadingHandler);
        }
        this.nativeHandler = null;
    }

    /**
     * Registration happens before the field is assigned, so if addCallback throws the field stays
     * null and a later start tries again.
     */
    private final void createNativeHandler() {
        if (this.nativeHandler == null) {
            ScreenLoadingHandler screenLoadingHandler = (ScreenLoadingHandler) this.cpHandlerProvider.invoke();
            this.uiTraceCallbacks.addCallback(screenLoadingHandler);
            this.nativeHandler = screenLoadingHandler;
        }
    }

    /**
     * An existing repo is reused; the UI handler is then created against whichever repo is stored.
     */
    private final void createNativeRepo() {
        if (this.nativeRepo == null) {
            this.nativeRepo = (ScreenLoadingRepoContract) this.nativeRepoFactory.create();
        }
        ScreenLoadingRepoContract screenLoadingRepoContract = this.nativeRepo;
        if (screenLoadingRepoContract != null) {
            createUiLoadingHandler(screenLoadingRepoContract);
        }
    }

    /**
     * The factory is fetched from its provider on each creation and bound to the given repo; the
     * handler is registered before being stored, so a throw leaves uiLoadingHandler null.
     */
    private final void createUiLoadingHandler(ScreenLoadingRepoContract screenLoadingRepoContract) {
        if (this.uiLoadingHandler == null) {
            UiLoadingHandler uiLoadingHandler = (UiLoadingHandler) ((ParameterizedFactory) this.nativeHandlerFactoryProvider.invoke()).create(screenLoadingRepoContract);
            this.uiTraceCallbacks.addCallback(uiLoadingHandler);
            this.uiLoadingHandler = uiLoadingHandler;
        }
    }
}

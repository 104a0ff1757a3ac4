package com.instabug.apm.appflow.manager;

import com.instabug.apm.appStateDispacher.AppStateDispatcher;
import com.instabug.apm.appStateDispacher.AppStateListener;
import com.instabug.apm.appflow.configuration.AppFlowConfiguration;
import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.common.concurrent.ExecutorErrorReporter;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.handler.session.SessionObservers;
import com.instabug.apm.handler.session.SessionStartListener;
import com.instabug.apm.model.ApmEvent;
import com.instabug.apm.v3_session_data_readiness.SessionDataHandler;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessProvider;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessCallback;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;


/**
 * Routes the public flow API and lifecycle events onto a single executor; the use cases come from
 * providers that may return null, and a null use case makes the call a no-op.
 */
public final class AppFlowManager implements FlowManager, SessionDataReadinessCallback {

    private final AppStateDispatcher appStateDispatcher;
    private final AppStateProvider appStateListenerProvider;
    private AppStateListener appStateListener;
    private final SessionDataReadinessProvider sessionLazyDataProvider;
    private final AppStateProvider sessionReadinessProvider;
    private final SessionStartListener sessionObserver;
    private SessionDataHandler sessionDataReadinessHandler;
    private final AppStateProvider endAppFlowProvider;
    private final AppStateProvider executorProvider;
    private final AppFlowConfiguration appFlowConfiguration;
    private final AppStateProvider appFlowAppLaunchProvider;
    private final AppStateProvider appFlowDisabledProvider;
    private final AppStateProvider startAppFlowProvider;
    private final AppStateProvider setFlowAttributeProvider;

    // Accessors used by the anonymous Callable in awaitInitialization()
    public static final AppFlowConfiguration getFlowConfiguration(AppFlowManager appFlowManager) {
        return appFlowManager.appFlowConfiguration;
    }

    public static final void initSessionDataReadinessAsync(AppFlowManager appFlowManager) {
        appFlowManager.initSessionDataReadiness();
    }

    /**
     * Every dependency is checked non-null up front, so a missing one fails at construction rather
     * than on the executor thread.
     */
    public AppFlowManager(AppStateProvider startAppFlowUseCaseProvider, AppStateProvider endAppFlowUseCaseProvider, AppStateProvider setFlowAttributeUseCaseProvider, AppStateProvider appFlowDisabledUseCaseProvider, AppStateProvider appFlowAppLaunchUseCaseProvider, AppFlowConfiguration appFlowConfigurationProvider, SessionStartListener sessionObserver, AppStateProvider appFlowAppStateEventListenerProvider, AppStateDispatcher appStateEventDispatcher, AppStateProvider appFlowApmSessionReadinessHandlerProvider, SessionDataReadinessProvider apmSessionLazyDataProvider, AppStateProvider executorProvider) {
        Intrinsics.checkNotNullParameter(startAppFlowUseCaseProvider, "startAppFlowUseCaseProvider");
        Intrinsics.checkNotNullParameter(endAppFlowUseCaseProvider, "endAppFlowUseCaseProvider");
        Intrinsics.checkNotNullParameter(setFlowAttributeUseCaseProvider, "setFlowAttributeUseCaseProvider");
        Intrinsics.checkNotNullParameter(appFlowDisabledUseCaseProvider, "appFlowDisabledUseCaseProvider");
        Intrinsics.checkNotNullParameter(appFlowAppLaunchUseCaseProvider, "appFlowAppLaunchUseCaseProvider");
        Intrinsics.checkNotNullParameter(appFlowConfigurationProvider, "appFlowConfigurationProvider");
        Intrinsics.checkNotNullParameter(sessionObserver, "sessionObserver");
        Intrinsics.checkNotNullParameter(appFlowAppStateEventListenerProvider, "appFlowAppStateEventListenerProvider");
        Intrinsics.checkNotNullParameter(appStateEventDispatcher, "appStateEventDispatcher");
        Intrinsics.checkNotNullParameter(appFlowApmSessionReadinessHandlerProvider, "appFlowApmSessionReadinessHandlerProvider");
        Intrinsics.checkNotNullParameter(apmSessionLazyDataProvider, "apmSessionLazyDataProvider");
        Intrinsics.checkNotNullParameter(executorProvider, "executorProvider");
        this.startAppFlowProvider = startAppFlowUseCaseProvider;
        this.endAppFlowProvider = endAppFlowUseCaseProvider;
        this.setFlowAttributeProvider = setFlowAttributeUseCaseProvider;
        this.appFlowDisabledProvider = appFlowDisabledUseCaseProvider;
        this.appFlowAppLaunchProvider = appFlowAppLaunchUseCaseProvider;
        this.appFlowConfiguration = appFlowConfigurationProvider;
        this.sessionObserver = sessionObserver;
        this.appStateListenerProvider = appFlowAppStateEventListenerProvider;
        this.appStateDispatcher = appStateEventDispatcher;
        this.sessionReadinessProvider = appFlowApmSessionReadinessHandlerProvider;
        this.sessionLazyDataProvider = apmSessionLazyDataProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * The executor is fetched from the provider on every call, not cached in a field.
     */
    private final ExecutorService getExecutor() {
        return (ExecutorService) this.executorProvider.invoke();
    }

    private final void runFeatureDisabledUseCase() {
        // Tracking is torn down before the disabled use case runs, so no listener fires while the
        // disabled state is being applied.
        deactivateTracking();
        AppFlowUseCase appFlowUseCase = (AppFlowUseCase) this.appFlowDisabledProvider.invoke();
        if (appFlowUseCase != null) {
            appFlowUseCase.invoke(Unit.INSTANCE);
        }
    }

    @Override
    public void onAppLaunch() {
        // Every public entry point only enqueues work, so use cases run off the caller's thread
        // and in submission order when the executor runs tasks in sequence.
        getExecutor().execute(() -> runAppLaunchUseCase(this));
    }

    private static final void runAppLaunchUseCase(AppFlowManager this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppFlowUseCase appFlowUseCase = (AppFlowUseCase) this$0.appFlowAppLaunchProvider.invoke();
        if (appFlowUseCase != null) {
            appFlowUseCase.invoke(Unit.INSTANCE);
        }
    }

    @Override
    public void onSessionStarted() {
        getExecutor().execute(() -> handleSessionStarted(this));
    }

    private static final void handleSessionStarted(AppFlowManager this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Tracking is activated on session start only when the feature is enabled.
        if (this$0.appFlowConfiguration.getEnabled()) {
            this$0.activateTracking();
        }
    }

    @Override
    public void startFlow(ApmEvent name) {
        Intrinsics.checkNotNullParameter(name, "name");
        getExecutor().execute(() -> runStartFlowUseCase(this, name));
    }

    private static final void runStartFlowUseCase(AppFlowManager this$0, ApmEvent name) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(name, "$name");
        AppFlowUseCase appFlowUseCase = (AppFlowUseCase) this$0.startAppFlowProvider.invoke();
        if (appFlowUseCase != null) {
            appFlowUseCase.invoke(name);
        }
    }

    @Override
    public void setFlowAttribute(ApmEvent attribute) {
        Intrinsics.checkNotNullParameter(attribute, "attribute");
        getExecutor().execute(() -> runSetFlowAttributeUseCase(this, attribute));
    }

    private static final void runSetFlowAttributeUseCase(AppFlowManager this$0, ApmEvent attribute) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(attribute, "$attribute");
        AppFlowUseCase appFlowUseCase = (AppFlowUseCase) this$0.setFlowAttributeProvider.invoke();
        if (appFlowUseCase != null) {
            appFlowUseCase.invoke(attribute);
        }
    }

    @Override
    public void endFlow(ApmEvent name) {
        Intrinsics.checkNotNullParameter(name, "name");
        getExecutor().execute(() -> runEndFlowUseCase(this, name));
    }

    private static final void runEndFlowUseCase(AppFlowManager this$0, ApmEvent name) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(name, "$name");
        AppFlowUseCase appFlowUseCase = (AppFlowUseCase) this$0.endAppFlowProvider.invoke();
        if (appFlowUseCase != null) {
            appFlowUseCase.invoke(name);
        }
    }

    @Override
    public void onFeatureStateChanged() {
        getExecutor().execute(() -> applyFeatureState(this));
    }

    private static final void applyFeatureState(AppFlowManager this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Reacts to configuration changes in both directions: enabled turns tracking on, disabled
        // tears it down and runs the disabled use case.
        if (this$0.appFlowConfiguration.getEnabled()) {
            this$0.activateTracking();
        } else {
            this$0.runFeatureDisabledUseCase();
        }
    }

    // Runs the readiness initialisation on the executor and blocks until it is done
    @Override
    public void awaitInitialization() {
        ExecutorService executor = getExecutor();
        Object result;
        try {
            Result.Companion instrument = Result.Companion;
            // Going through the executor keeps this initialisation ordered with the other queued
            // tasks, so it never races them on the handler field.
            result = executor.submit(new Callable() {
                @Override
                public final Object call() {
                    if (AppFlowManager.getFlowConfiguration(AppFlowManager.this).getEnabled()) {
                        AppFlowManager.initSessionDataReadinessAsync(AppFlowManager.this);
                    }
                    return Unit.INSTANCE;
                }
            }).get();
        } catch (Throwable th) {
            Result.Companion instrument = Result.Companion;
            // Any failure is captured as a Result failure, including task failure, interruption or
            // rejection by the executor, so nothing is thrown to the caller.
            result = ResultKt.createFailure(th);
        }
        Throwable uninitError = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (uninitError != null) {
            // Failures are only reported here; the caller returns normally either way.
            ExecutorErrorReporter.reportError(uninitError);
        }
    }

    private final void initSessionDataReadiness() {
        // Idempotent: once a handler is registered, later calls add no duplicate to the lazy data
        // provider.
        if (this.sessionDataReadinessHandler == null) {
            SessionDataHandler handler = (SessionDataHandler) this.sessionReadinessProvider.invoke();
            if (handler != null) {
                this.sessionLazyDataProvider.addHandler(handler);
            } else {
                handler = null;
            }
            this.sessionDataReadinessHandler = handler;
        }
    }

    private final void activateTracking() {
        // The observer is registered on every call; only the listener and readiness setup are
        // guarded by the null check below.
        SessionObservers.register(this.sessionObserver);
        // A non-null appStateListener marks tracking as already active, so repeated enables add no
        // second listener.
        if (this.appStateListener == null) {
            this.appStateListener = (AppStateListener) this.appStateListenerProvider.invoke();
            AppStateListener it = this.appStateListener;
            if (it != null) {
                this.appStateDispatcher.addListener(it);
            }
            // Readiness setup runs only on the first activation, even when the provider returned
            // no listener.
            initSessionDataReadiness();
        }
    }

    private final void deactivateTracking() {
        SessionObservers.unregister(this.sessionObserver);
        AppStateListener it = this.appStateListener;
        if (it != null) {
            this.appStateDispatcher.removeListener(it);
        }
        // The listener is cleared even when it was null, so a later activateTracking creates and
        // registers a fresh one.
        this.appStateListener = null;
        releaseSessionDataReadiness();
    }

    private final void releaseSessionDataReadiness() {
        SessionDataHandler it = this.sessionDataReadinessHandler;
        if (it != null) {
            this.sessionLazyDataProvider.removeHandler(it);
        }
        // The field is reset so that initSessionDataReadiness will register a new handler the next
        // time it runs.
        this.sessionDataReadinessHandler = null;
    }
}

/*
 * Controls web view tracing from the public API: it enables or disables the feature and registers
 * event listeners with the shared WebViewEventDispatcher. Every public method only posts a task to
 * the executor, so callers return at once and the work happens there. Listeners added through this
 * class are also kept in a local set, so that turning the feature off can unregister all of them.
 * The same teardown also calls clear() on the trace handler.
 */
package com.instabug.apm.webview.webview_trace.manager;

import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.webview.dispatch.WebViewEventDispatcher;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.handler.TraceHandler;
import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewTraceManager implements WebViewTraceController {
    private final WebViewTraceConfigurations configurations;
    private final ApmConfiguration apmConfigurations;
    private final AppStateProvider handlerProvider;
    private final AppStateProvider loggerProvider;
    private final Executor executor;
    /**
     * Tracks which listeners this class registered, so the disabled cleanup knows which ones to
     * unregister from the dispatcher.
     */
    private final Set listeners;

    /**
     * Does nothing while the feature is enabled. When it is disabled, the handler is cleared if
     * the provider yields one, each tracked listener is unregistered from the dispatcher, and the
     * set is emptied so later cleanups do not repeat the work.
     */
    private final void cleanupIfDisabled() {
        if (!this.configurations.getEnabled()) {
            TraceHandler traceHandler = (TraceHandler) this.handlerProvider.invoke();
            if (traceHandler != null) {
                traceHandler.clear();
            }
            for (WebViewEventListener listener : (Set<WebViewEventListener>) this.listeners) {
                WebViewEventDispatcher.INSTANCE.unregisterListener(listener);
            }
            this.listeners.clear();
        }
    }

    @Override // com.instabug.apm.webview.webview_trace.manager.WebViewTraceController
    public void onDisabled() {
        this.executor.execute(() -> runCheck(WebViewTraceManager.this));
    }

    private static final void runCheck(WebViewTraceManager webViewTraceManager) {
        Intrinsics.checkNotNullParameter(webViewTraceManager, "this$0");
        webViewTraceManager.cleanupIfDisabled();
    }

    /**
     * The ready flag is written before cleanupIfDisabled reads getEnabled(), so the cleanup
     * decision is made against the configuration as updated by this call.
     */
    private final void applyEnabled(boolean enabled) {
        this.configurations.setReady(enabled);
        cleanupIfDisabled();
    }

    @Override // com.instabug.apm.webview.webview_trace.manager.WebViewTraceController
    public void setEnabled(boolean enabled) {
        this.executor.execute(() -> validateAndSetEnabled(WebViewTraceManager.this, enabled));
    }

    /**
     * Checks run in a fixed order: APM feature availability, APM enabled, UI tracing,
     * screen-loading availability, screen loading enabled, then the web view feature flag. The
     * first failing check logs its matching error and returns without touching the configuration.
     * For example, with APM disabled the UI tracing state is never consulted. The requested value
     * is applied only when every check passes.
     */
    private static final void validateAndSetEnabled(WebViewTraceManager webViewTraceManager, boolean enabled) {
        InternalLogger logger;
        String str;
        Intrinsics.checkNotNullParameter(webViewTraceManager, "this$0");
        if (!webViewTraceManager.apmConfigurations.isApmFeatureAvailable()) {
            logger = (InternalLogger) webViewTraceManager.loggerProvider.invoke();
            str = "setWebViewsEnabled wasn\u2019t called as the feature seems to be disabled for your company on Instabug. Please contact Instabug\u2019s support team from your dashboard for more information.";
        } else if (!webViewTraceManager.apmConfigurations.isApmSdkEnabled()) {
            logger = (InternalLogger) webViewTraceManager.loggerProvider.invoke();
            str = "setWebViewsEnabled wasn't called. Please make sure to enable APM first by following the instructions at this link: https://docs.instabug.com/reference#enable-or-disable-apm";
        } else if (!webViewTraceManager.apmConfigurations.isUiTracingEnabled()) {
            logger = (InternalLogger) webViewTraceManager.loggerProvider.invoke();
            str = "setWebViewsEnabled wasn't called. Please make sure to enable Auto UI Traces first by following the instructions at this link: https://docs.instabug.com/reference/enable-or-disable-auto-ui-trace";
        } else if (!webViewTraceManager.apmConfigurations.isScreenLoadingFeatureAvailable()) {
            logger = (InternalLogger) webViewTraceManager.loggerProvider.invoke();
            str = "setWebViewsEnabled wasn\u2019t called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.";
        } else if (!webViewTraceManager.apmConfigurations.isScreenLoadingSdkEnabled()) {
            logger = (InternalLogger) webViewTraceManager.loggerProvider.invoke();
            str = "setWebViewsEnabled wasn't called. Please make sure to enable Screen Loading first by following the instructions at this link: https://docs.instabug.com/reference/enable-or-disable-screen-loading";
        } else if (webViewTraceManager.configurations.isFeatureEnabled()) {
            webViewTraceManager.applyEnabled(enabled);
            return;
        } else {
            logger = (InternalLogger) webViewTraceManager.loggerProvider.invoke();
            str = "setWebViewsEnabled wasn\u2019t called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.";
        }
        logger.logError(str);
    }

    @Override // com.instabug.apm.webview.webview_trace.manager.WebViewTraceController
    public void addListener(WebViewEventListener webViewEventListener) {
        Intrinsics.checkNotNullParameter(webViewEventListener, "listener");
        this.executor.execute(() -> addListener(WebViewTraceManager.this, webViewEventListener));
    }

    @Override // com.instabug.apm.webview.webview_trace.manager.WebViewTraceController
    public void unregisterListener(WebViewEventListener webViewEventListener) {
        Intrinsics.checkNotNullParameter(webViewEventListener, "listener");
        this.executor.execute(() -> removeListener(webViewEventListener, WebViewTraceManager.this));
    }

    private static final void addListener(WebViewTraceManager webViewTraceManager, WebViewEventListener webViewEventListener) {
        Intrinsics.checkNotNullParameter(webViewTraceManager, "this$0");
        Intrinsics.checkNotNullParameter(webViewEventListener, "$listener");
        // A listener offered while the feature is disabled is neither registered nor tracked. It
        // receives no events even after the feature is later enabled, and must be added again.
        if (webViewTraceManager.configurations.getEnabled()) {
            WebViewEventDispatcher.INSTANCE.registerListener(webViewEventListener);
            webViewTraceManager.listeners.add(webViewEventListener);
        }
    }

    private static final void removeListener(WebViewEventListener webViewEventListener, WebViewTraceManager webViewTraceManager) {
        Intrinsics.checkNotNullParameter(webViewEventListener, "$listener");
        Intrinsics.checkNotNullParameter(webViewTraceManager, "this$0");
        // Unlike adding, removal does not check the enabled state.
        WebViewEventDispatcher.INSTANCE.unregisterListener(webViewEventListener);
        webViewTraceManager.listeners.remove(webViewEventListener);
    }

    public WebViewTraceManager(WebViewTraceConfigurations webViewTraceConfigurations, ApmConfiguration apmConfiguration, AppStateProvider handler, AppStateProvider logger, Executor executor) {
        Intrinsics.checkNotNullParameter(webViewTraceConfigurations, "webViewTraceConfigurations");
        Intrinsics.checkNotNullParameter(apmConfiguration, "apmConfigurations");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.configurations = webViewTraceConfigurations;
        this.apmConfigurations = apmConfiguration;
        this.handlerProvider = handler;
        this.loggerProvider = logger;
        this.executor = executor;
        // The set is backed by a WeakHashMap, so listeners are compared by equals and hashCode and
        // are held without being kept alive. A listener no longer referenced elsewhere can drop
        // out without removeListener being called. The synchronized wrapper is used because add,
        // remove and iteration all run from executor tasks.
        Set<WebViewEventListener> synchronizedSet = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
        Intrinsics.checkNotNullExpressionValue(synchronizedSet, "synchronizedSet(\n       \u2026(WeakHashMap())\n        )");
        this.listeners = synchronizedSet;
    }
}

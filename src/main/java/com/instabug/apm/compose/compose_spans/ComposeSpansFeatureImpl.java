/*
 * Turns compose span monitoring on and off by registering or removing a single event listener with
 * the global ComposeEventDispatcher. Public calls only validate and schedule; the actual attach,
 * detach and clearing run as tasks on the injected executor, which the factory supplies as a
 * keyed, submission-ordered executor. The listener field is shared state guarded by this object's
 * monitor. Both attach and apply read the configuration's enabled flag when the task runs, not
 * when it was queued.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.ComposeEventDispatcher;
import com.instabug.apm.compose.ComposeEventListener;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfig;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.logger.APMLogger;
import com.instabug.library.factory.Factory;

import java.util.concurrent.Executor;

public final class ComposeSpansFeatureImpl implements ComposeSpansFeature {
    private final ApmConfiguration apmConfigurations;
    private final Executor executor;
    private final Factory listenerFactory;
    private final ComposeSpansConfig configurations;
    private final ComposeSpansHandler handler;
    /**
     * Null when no listener is registered; set and cleared only inside synchronized(this).
     */
    private ComposeEventListener listener;

    /**
     * Reads the enabled flag when the task runs, so after setEnabled(true) then setEnabled(false)
     * both queued tasks see false; ending disabled detaches the listener and clears the handler.
     */
    private static final void applyEnabledState(ComposeSpansFeatureImpl feature) {
        if (feature.configurations.getEnabled()) {
            feature.attachListener();
        } else {
            feature.detachListener();
            feature.handler.clear();
        }
    }

    @Override
    public void applyEnabledStateAsync() {
        this.executor.execute(() -> applyEnabledState(this));
    }

    /**
     * The flag is written before the task is queued, so the task observes the new value when it
     * runs.
     */
    private void updateEnabled(boolean state) {
        this.configurations.setActive(state);
        applyEnabledStateAsync();
    }

    /**
     * Sets the enabled state of compose spans monitoring.
     * @param enabled true to enable, false to disable
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Checks run in order: APM available, APM enabled by the SDK, then the feature flag; only
        // when all three pass is the state applied, otherwise the first failing reason is logged
        // as an error and nothing changes.
        String message;
        if (!apmConfigurations.isApmFeatureAvailable()) {
            message = "setComposableSpansEnabled wasn’t called as the performance monitoring product (APM) seems to be disabled for your company on Instabug. Please contact Instabug’s support team from your dashboard for more information.";
        } else if (!apmConfigurations.isApmSdkEnabled()) {
            message = "setComposableSpansEnabled wasn't called as the performance monitoring product (APM) seems to be disabled from your side. Please make sure to enable it first by following the instructions at this link: https://docs.instabug.com/reference/showing-and-manipulating-the-invocation#enable-or-disable-apm";
        } else if (this.configurations.getFeatureEnabled()) {
            updateEnabled(enabled);
            return;
        } else {
            message = "setComposableSpansEnabled wasn’t called as the feature seems to be disabled for your company on Instabug. Please contact Instabug’s support team from your dashboard for more information.";
        }
        APMLogger.e(message);
    }

    private static final void attachListenerTask(ComposeSpansFeatureImpl feature) {
        feature.attachListener();
    }

    @Override
    public void attachListenerAsync() {
        // attachListener still checks the enabled flag, so calling this while disabled does
        // nothing.
        this.executor.execute(() -> attachListenerTask(this));
    }

    public ComposeSpansFeatureImpl(ApmConfiguration apmConfigurations, Executor executor, Factory listenerFactory, ComposeSpansConfig configurations, ComposeSpansHandler handler) {
        this.apmConfigurations = apmConfigurations;
        this.executor = executor;
        this.listenerFactory = listenerFactory;
        this.configurations = configurations;
        this.handler = handler;
    }

    private void attachListener() {
        synchronized (this) {
            // Together these keep at most one listener registered: a repeated attach is a no-op,
            // and a disabled configuration never registers one.
            if (this.listener == null && this.configurations.getEnabled()) {
                ComposeEventListener listener = (ComposeEventListener) this.listenerFactory.create();
                this.listener = listener;
                ComposeEventDispatcher.INSTANCE.addListener(listener);
            }
        }
    }

    private void detachListener() {
        synchronized(this) {
            ComposeEventListener listener = this.listener;
            if (listener != null) {
                ComposeEventDispatcher.INSTANCE.removeListener(listener);
                // Cleared so that a later attach creates a new listener from the factory.
                this.listener = null;
            }
        }
    }
}

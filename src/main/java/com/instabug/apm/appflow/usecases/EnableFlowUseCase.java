/*
 * Use case that, when the flow configuration reports enabled, calls the handler's endFlows with 1
 * and TRUE; when disabled it does nothing. Its only input is the non-null Unit placeholder.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.configuration.AppFlowConfiguration;
import com.instabug.apm.appflow.handler.AppFlowHandler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EnableFlowUseCase implements AppFlowUseCase {
    private final AppFlowHandler handler;
    private final AppFlowConfiguration configurationProvider;

    public EnableFlowUseCase(AppFlowHandler handler, AppFlowConfiguration configurationProvider) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        this.handler = handler;
        this.configurationProvider = configurationProvider;
    }

    public void execute(Unit param) {
        Intrinsics.checkNotNullParameter(param, "param");
        AppFlowHandler handler = this.handler;
        // The enabled flag is read on every execution rather than at construction, so a later
        // configuration change takes effect on the next call.
        if (!configurationProvider.getEnabled()) {
            handler = null;
        }
        if (handler != null) {
            handler.endFlows(1, Boolean.TRUE);
        }
    }

    @Override
    public Object invoke(Object param) {
        execute((Unit) param);
        return Unit.INSTANCE;
    }
}

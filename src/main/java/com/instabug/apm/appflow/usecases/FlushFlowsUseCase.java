/*
 * Wraps AppFlowHandler.flushFlows as a use case; invoke casts its argument to Unit, which must not
 * be null, and returns Unit. No enabled check is made before flushing.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.handler.AppFlowHandler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FlushFlowsUseCase implements AppFlowUseCase {
    private final AppFlowHandler handler;

    public FlushFlowsUseCase(AppFlowHandler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
    }

    public void execute(Unit param) {
        Intrinsics.checkNotNullParameter(param, "param");
        handler.flushFlows();
    }

    @Override
    public Object invoke(Object param) {
        execute((Unit) param);
        return Unit.INSTANCE;
    }
}

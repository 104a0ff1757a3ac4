/*
 * Wraps AppFlowHandler.clear as a use case with no real input; invoke casts its argument to Unit,
 * which must not be null. No enabled check is made, so clearing runs regardless of configuration.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.handler.AppFlowHandler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ClearFlowsUseCase implements AppFlowUseCase {
    private final AppFlowHandler handler;

    public ClearFlowsUseCase(AppFlowHandler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
    }

    public void execute(Unit param) {
        Intrinsics.checkNotNullParameter(param, "param");
        handler.clear();
    }

    @Override
    public Object invoke(Object param) {
        execute((Unit) param);
        return Unit.INSTANCE;
    }
}

/*
 * Supplies the shared UiLoadingMetricHandler from the service locator through the generic Factory
 * interface, and it never returns null.
 */
package com.instabug.apm.screenloading;

import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingMetricHandler;
import com.instabug.library.factory.Factory;

import kotlin.jvm.internal.Intrinsics;

public final class UiLoadingMetricHandlerFactory implements Factory {
    public UiLoadingMetricHandler createUiLoadingMetricHandler() {
        UiLoadingMetricHandler uiLoadingMetricHandler =
                ServiceLocator.getUiLoadingMetricHandler();
        // Throws NullPointerException if the service locator returns null, so callers of create
        // get either a handler or an exception.
        Intrinsics.checkNotNullExpressionValue(uiLoadingMetricHandler, "getUiLoadingMetricHandler()");
        return uiLoadingMetricHandler;
    }

    @Override
    public Object create() {
        return createUiLoadingMetricHandler();
    }
}

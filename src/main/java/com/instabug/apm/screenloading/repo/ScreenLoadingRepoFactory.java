/*
 * Builds a new ScreenLoadingRepo on each call, wiring in a fresh UiLoadingMetricHandlerFactory,
 * the UI-loading cache handler from ServiceLocator and a trace validator created by
 * ScreenLoadingServiceLocator.
 */
package com.instabug.apm.screenloading.repo;

import com.instabug.apm.cache.handler.uitrace.UiLoadingCacheHandler;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.screenloading.UiLoadingMetricHandlerFactory;
import com.instabug.apm.screenloading.di.ScreenLoadingServiceLocator;
import com.instabug.library.factory.Factory;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenLoadingRepoFactory implements Factory {
    public ScreenLoadingRepoContract createScreenLoadingRepo() {
        UiLoadingMetricHandlerFactory uiLoadingMetricHandlerFactory = new UiLoadingMetricHandlerFactory();
        UiLoadingCacheHandler cacheHandler = ServiceLocator.getUiLoadingMetricCacheHandler();
        // Fails right here when the locator returns null, instead of passing null into the repo.
        Intrinsics.checkNotNullExpressionValue(cacheHandler, "getUiLoadingMetricCacheHandler()");
        return new ScreenLoadingRepo(
                uiLoadingMetricHandlerFactory,
                cacheHandler,
                ScreenLoadingServiceLocator.instance.createTraceValidator()
        );
    }

    /**
     * Returns a raw Object, so callers cast it; ScreenLoadingManager does this through its
     * Factory<ScreenLoadingRepoContract> field.
     */
    @Override
    public Object create() {
        return createScreenLoadingRepo();
    }
}

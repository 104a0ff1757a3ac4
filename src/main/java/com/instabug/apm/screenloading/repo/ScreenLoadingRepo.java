/*
 * Holds per-screen loading metrics in memory, keyed by screen name, each entry owning its own
 * UiLoadingMetricHandler and the UI trace id it was started under. Stages and metrics are recorded
 * against the entry found by name, and calls for an unknown name do nothing. Ending one screen or
 * flushing all computes each entry's data, validates it and inserts it into the cache under its
 * trace id; clearScreens drops entries without caching.
 */
package com.instabug.apm.screenloading.repo;

import com.instabug.apm.cache.handler.uitrace.UiLoadingCacheHandler;
import com.instabug.apm.cache.model.UiLoadingData;
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingMetricHandler;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.sanitization.InputValidator;
import com.instabug.library.factory.Factory;
import com.instabug.library.util.collections.LimitedLinkedHashmap;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenLoadingRepo implements ScreenLoadingRepoContract {
    private final UiLoadingCacheHandler cacheHandler;
    private final Factory<UiLoadingMetricHandler> uiLoadingFactory;
    private final InputValidator stagesValidator;
    /**
     * Built with a limit of 5; entries stay in insertion order, which flushAll follows.
     */
    private final LimitedLinkedHashmap<String, ScreenLoadingWrapper> screenWrappers;

    public ScreenLoadingRepo(
            Factory<UiLoadingMetricHandler> uiLoadingMetricHandlerFactory,
            UiLoadingCacheHandler screenLoadingCacheHandler,
            InputValidator nativeScreenLoadingStagesValidator
    ) {
        Intrinsics.checkNotNullParameter(uiLoadingMetricHandlerFactory, "uiLoadingMetricHandlerFactory");
        Intrinsics.checkNotNullParameter(screenLoadingCacheHandler, "screenLoadingCacheHandler");
        Intrinsics.checkNotNullParameter(nativeScreenLoadingStagesValidator, "nativeScreenLoadingStagesValidator");
        this.uiLoadingFactory = uiLoadingMetricHandlerFactory;
        this.cacheHandler = screenLoadingCacheHandler;
        this.stagesValidator = nativeScreenLoadingStagesValidator;
        this.screenWrappers = new LimitedLinkedHashmap<>(5);
    }

    @Override
    public void startScreen(String screenName, long uiTraceId) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.screenWrappers.put(screenName, new ScreenLoadingWrapper((UiLoadingMetricHandler) this.uiLoadingFactory.create(), uiTraceId));
    }

    /**
     * Keeps the first trace id: startScreen("Home", 1) followed by startScreenIfAbsent("Home", 2)
     * leaves id 1.
     */
    @Override
    public void startScreenIfAbsent(String screenName, long uiTraceId) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        if (this.screenWrappers.get(screenName) == null) {
            startScreen(screenName, uiTraceId);
        }
    }

    @Override
    public void recordStage(String screenName, EventTimeMetricCapture timeMetric, int stage) {
        UiLoadingMetricHandler uiLoadingMetricHandler;
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        ScreenLoadingWrapper screenLoadingWrapper = this.screenWrappers.get(screenName);
        if (screenLoadingWrapper == null || (uiLoadingMetricHandler = screenLoadingWrapper.getUiLoadingMetricHandler()) == null) {
            return;
        }
        uiLoadingMetricHandler.recordStage(stage, timeMetric);
    }

    @Override
    public void recordMetric(String screenName, EventTimeMetricCapture timeMetric) {
        UiLoadingMetricHandler uiLoadingMetricHandler;
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        ScreenLoadingWrapper screenLoadingWrapper = this.screenWrappers.get(screenName);
        // Collapses three cases into null: no entry, no handler, or the handler declining stage 9;
        // only when none apply is stage 9 recorded.
        if (screenLoadingWrapper == null || (uiLoadingMetricHandler = screenLoadingWrapper.getUiLoadingMetricHandler()) == null || !uiLoadingMetricHandler.shouldRecordStage(9)) {
            uiLoadingMetricHandler = null;
        }
        if (uiLoadingMetricHandler != null) {
            uiLoadingMetricHandler.recordStage(9, timeMetric);
        }
    }

    @Override
    public boolean recordMetricIfActive(String screenName, EventTimeMetricCapture timeMetric) {
        UiLoadingMetricHandler uiLoadingMetricHandler;
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        ScreenLoadingWrapper screenLoadingWrapper = this.screenWrappers.get(screenName);
        if (screenLoadingWrapper != null && (uiLoadingMetricHandler = screenLoadingWrapper.getUiLoadingMetricHandler()) != null) {
            uiLoadingMetricHandler.recordMetric(timeMetric);
            return true;
        }
        return false;
    }

    @Override
    public void endScreen(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        ScreenLoadingWrapper screenLoadingWrapper = this.screenWrappers.get(screenName);
        if (screenLoadingWrapper != null) {
            computeDuration(screenLoadingWrapper);
        }
        this.screenWrappers.remove(screenName);
    }

    @Override
    public void flushAll() {
        for (Map.Entry<String, ScreenLoadingWrapper> entry : this.screenWrappers.entrySet()) {
            computeDuration(entry.getValue());
        }
        this.screenWrappers.clear();
    }

    @Override
    public void clearScreens() {
        this.screenWrappers.clear();
    }

    // Caches the screen's loading data when it passes validation
    private final Long computeDuration(ScreenLoadingWrapper wrapper) {
        // Returns the cache insert's result, or null when the handler has no data or the validator
        // rejects it; endScreen and flushAll both discard this value.
        UiLoadingData uiLoadingDataA = wrapper.getUiLoadingMetricHandler().getUiLoadingData();
        if (uiLoadingDataA != null) {
            if (!this.stagesValidator.validate(uiLoadingDataA)) {
                uiLoadingDataA = null;
            }
            if (uiLoadingDataA != null) {
                return this.cacheHandler.insert(uiLoadingDataA, wrapper.getUiTraceId());
            }
        }
        return null;
    }
}

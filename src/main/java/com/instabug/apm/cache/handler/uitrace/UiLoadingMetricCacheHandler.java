package com.instabug.apm.cache.handler.uitrace;

import com.instabug.apm.cache.model.UiLoadingData;

/**
 * The stored screen loadings, each linked to the UI trace of its screen.
 */
public interface UiLoadingMetricCacheHandler extends UiLoadingCacheHandler {
    /**
     * Stores the loading under the UI trace's id; the row id, or -1 when it was not stored.
     */
    long save(UiLoadingData data, long uiTraceId);
}

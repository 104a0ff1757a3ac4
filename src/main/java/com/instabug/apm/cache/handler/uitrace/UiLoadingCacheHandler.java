package com.instabug.apm.cache.handler.uitrace;

import com.instabug.apm.cache.model.UiLoadingData;

/**
 * The stored screen loadings as the screen loading feature writes and discards them.
 */
public interface UiLoadingCacheHandler {
    /**
     * Stores the loading under its UI trace's id; the row id, or -1 when it was not stored.
     */
    long insert(UiLoadingData data, long uiTraceId);

    /**
     * Removes every stored screen loading.
     */
    void removeAll();
}

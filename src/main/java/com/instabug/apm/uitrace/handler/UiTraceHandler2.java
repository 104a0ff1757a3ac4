package com.instabug.apm.uitrace.handler;

import com.instabug.apm.cache.model.UiTraceModel;

/**
 * Keeps the UI traces' cache models in the store and the session's counts in step.
 */
public interface UiTraceHandler2 {
    /**
     * Stores a trace of a known session the first time it is seen.
     */
    void syncUiTraceSession(UiTraceModel uiTraceCacheModel);

    /**
     * Stores the ended trace and counts it on its session, applying the limits.
     */
    void updateUiTrace(UiTraceModel cacheModel);

    /**
     * Removes every stored trace.
     */
    void clearUiTraceCache();

    /**
     * Removes the stored traces and the sessions' trace counts.
     */
    void clear();
}

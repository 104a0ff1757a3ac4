package com.instabug.apm.cache.handler.uitrace;

import com.instabug.apm.cache.model.UiTraceModel;

/**
 * The stored UI traces.
 */
public interface UiTraceCacheHandler {
    /**
     * Stores the trace and gives the model its row id; -1 when it was not stored.
     */
    Long insert(UiTraceModel model);

    /**
     * Rewrites the stored row of the model's id; the number of rows changed.
     */
    int update(UiTraceModel model);

    /**
     * Removes the session's oldest traces beyond the limit; the number removed.
     */
    int applySessionLimit(String sessionId, int limit);

    /**
     * Removes the session's traces when the session itself is no longer stored.
     */
    void cleanUpSession(String sessionId);

    /**
     * Removes the oldest traces beyond the limit across all sessions.
     */
    void applyStoreLimit(int limit);

    void removeAll();

    void clear();
}

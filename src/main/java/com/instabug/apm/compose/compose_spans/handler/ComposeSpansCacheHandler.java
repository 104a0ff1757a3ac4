package com.instabug.apm.compose.compose_spans.handler;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;

import java.util.List;

/**
 * The stored compose spans.
 */
public interface ComposeSpansCacheHandler {
    /**
     * The new row's id, or -1 when it was not stored.
     */
    long insert(ComposeSpansCacheModel model, String sessionId);

    /**
     * The session's spans, or null when they could not be read.
     */
    List fetchSpans(String sessionId);

    /**
     * Keeps the session's newest {@code limit} spans; returns how many were deleted.
     */
    int deleteExcessForSession(String sessionId, int limit);

    void trimToLimit(int storeLimit);

    void clearAll();
}

package com.instabug.apm.cache.handler.session;

/**
 * Stored counts of a session's records, kept beside the session for its report.
 */
public interface SessionMetaDataCacheHandler {
    /**
     * Stores how many app flows the session held in all.
     */
    void updateFlowCount(String sessionId, int count);

    /**
     * Stores how many of the session's app flows were dropped by the request limit.
     */
    void setFlowCount(String sessionId, int count);

    /**
     * Adds to the number of compose spans the session captured in all.
     */
    void addToComposeSpansTotalCount(String sessionId, int count);

    /**
     * Adds to the number of the session's compose spans dropped by the request limit.
     */
    void addToComposeSpansDroppedCount(String sessionId, int count);

    /**
     * Sets every session's compose span counts back to zero.
     */
    void resetComposeSpansCounts();

    /**
     * Adds to the number of web view traces the session captured in all.
     */
    void addToWebViewTracesTotalCount(String sessionId, int count);

    /**
     * Adds to the number of the session's web view traces dropped by the request limit.
     */
    void addToWebViewTracesDroppedCount(String sessionId, int count);

    /**
     * Sets every session's web view trace counts back to zero.
     */
    void resetWebViewTracesCounts();

    /**
     * Adds to the number of UI traces the session captured in all; whether the count was stored.
     */
    boolean increaseUiTraceCount(String sessionId, int count);

    /**
     * Adds to the number of the session's UI traces dropped by the limits.
     */
    void increaseDroppedUiTraceCount(String sessionId, int count);

    /**
     * Sets every session's UI trace counts back to zero.
     */
    void clear();

    /**
     * Adds to the number of execution traces stored under the session.
     */
    void incrementExecutionTraceCount(String sessionId, int count);

    /**
     * Overwrites the session's execution trace count with the count capped by the per-session
     * maximum.
     */
    void updateTracesCount(String sessionId, int count);

    /**
     * Sets every session's execution trace count back to zero.
     */
    void resetTraceCounts();
}

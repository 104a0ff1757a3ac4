package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;

import java.util.List;

/**
 * The stored web view traces, linked to their UI traces.
 */
public interface WebViewsCacheHandler {
    /**
     * The new row's id, or -1 when it was not stored.
     */
    long insert(WebViewCacheModel webViewModel, long uiTraceId);

    /**
     * The session of the given UI trace, or null when it is not known.
     */
    String getSessionId(long uiTraceId);

    List getTracesByUiTraceId(long uiTraceId);

    /**
     * Keeps the session's newest {@code maxCount} traces; returns how many were deleted.
     */
    int deleteTracesBySession(String sessionId, int maxCount);

    int deleteOldTraces(int maxCount);

    void clearAll();
}

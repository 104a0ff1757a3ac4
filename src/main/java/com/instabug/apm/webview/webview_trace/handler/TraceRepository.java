package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;

/**
 * Holds the web view traces being recorded, keyed by the id of the trace they belong to.
 */
public interface TraceRepository {
    boolean isCompleted(long traceId);

    void addEvent(long traceId, WebViewEvent webViewEvent);

    boolean isActive(long traceId);

    void removeTracesFor(long parentTraceId);
}

package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;

/**
 * Keeps finished web view traces, each under the UI trace it was recorded in.
 */
public interface TraceHandler {
    void saveTrace(WebViewCacheModel webViewTrace, long uiTraceId);

    void clear();
}

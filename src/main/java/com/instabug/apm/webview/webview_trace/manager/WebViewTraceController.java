package com.instabug.apm.webview.webview_trace.manager;

import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener;

/**
 * Hands the web views' events to the listeners of the running UI traces.
 */
public interface WebViewTraceController {
    void addListener(WebViewEventListener listener);

    void unregisterListener(WebViewEventListener listener);

    void setEnabled(boolean enabled);

    void onDisabled();
}

package com.instabug.apm.webview.webview_trace.model.event;

/**
 * An event that can open a web view trace: it does so only while enabled, and the trace starts
 * at the event's time stamp.
 */
public interface WebViewStartEvent {
    boolean isEnabled();

    long getTimestampMicro();
}

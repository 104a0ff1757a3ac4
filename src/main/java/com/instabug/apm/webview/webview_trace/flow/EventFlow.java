package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;

/**
 * A rule over the stream of web view events: it takes each event in, tells whether the event was
 * accepted, may hand out an event it derived, and says when it has seen all it needs.
 */
public interface EventFlow {
    boolean process(WebViewEvent event);

    WebViewEvent pollEvent();

    boolean isComplete();
}

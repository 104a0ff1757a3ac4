package com.instabug.apm.webview.webview_trace.util;

/**
 * Turns a web view URL into the form stored with its trace.
 */
public interface WebViewUrlSanitizer {
    String invoke(String url);
}

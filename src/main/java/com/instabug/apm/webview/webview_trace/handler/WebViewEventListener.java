/*
 * Receives what the web views of a traced screen do. Every record call names the trace the event
 * belongs to by traceId, along with the WebView that produced it and an EventTimeMetricCapture of
 * when it happened. The listener then holds these events. finish closes the listener and takes no
 * trace id.
 */
package com.instabug.apm.webview.webview_trace.handler;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.instabug.apm.model.EventTimeMetricCapture;

import java.util.Map;

/**
 * Receives what the web views of a traced screen do (requests, responses, errors, navigation,
 * gestures), each with the time it happened, until the screen's trace is finished.
 */
public interface WebViewEventListener {
    void recordRequest(long traceId, WebView webView, WebResourceRequest request, EventTimeMetricCapture timeCapture);

    /**
     * Receives the resource's raw bytes along with its URL.
     */
    void recordResource(long traceId, WebView webView, String url, byte[] data, EventTimeMetricCapture timeCapture);

    void recordReceivedError(long traceId, WebView webView, WebResourceRequest request, WebResourceError error, EventTimeMetricCapture timeCapture);

    /**
     * Unlike recordReceivedError, this gets only the URL, with no request or error object.
     */
    void recordLoadError(long traceId, WebView webView, String url, EventTimeMetricCapture timeCapture);

    void recordHttpResponse(long traceId, WebView webView, WebResourceRequest request, WebResourceResponse webResourceResponse, EventTimeMetricCapture timeCapture);

    void recordFavicon(long traceId, WebView webView, String url, Bitmap icon, EventTimeMetricCapture timeCapture);

    void recordNavigationUrl(long traceId, WebView webView, String url, EventTimeMetricCapture timeCapture);

    /**
     * Navigation that comes with a map of data in addition to the URL.
     */
    void recordNavigationWithData(long traceId, WebView webView, String url, Map data, EventTimeMetricCapture timeCapture);

    void recordPageEvent(long traceId, WebView webView, EventTimeMetricCapture timeCapture);

    /**
     * This takes the same arguments as recordPageEvent; only the method name tells the two events
     * apart.
     */
    void recordPageEvent2(long traceId, WebView webView, EventTimeMetricCapture timeCapture);

    /**
     * isScrollable tells whether the web view could scroll when the gesture happened.
     */
    void recordGesture(long traceId, WebView webView, WebResourceRequest request, boolean isScrollable, EventTimeMetricCapture timeCapture);

    void finish();
}

/*
 * Drives the web vitals bridge the way a page would and checks what reaches a trace repository,
 * then checks how the vitals JSON mapper filters and cuts stored values. In the first test,
 * installBridge is called a second time once JavaScript is switched on; a bridge refused while
 * JavaScript was off records nothing, even after the script is injected.
 */
package com.instabug.apm.webview.vital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.instabug.apm.webview.webview_trace.handler.TraceEventDispatcher;
import com.instabug.apm.webview.webview_trace.handler.TraceRepository;
import com.instabug.apm.webview.webview_trace.model.VitalsJsonMapper;
import com.instabug.apm.webview.webview_trace.model.event.MetricEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Web vitals a page reports through the JavaScript bridge become metric events of the web view
 * trace, and only the supported vitals are stored.
 */
@RunWith(RobolectricTestRunner.class)
public class WebVitalsBridgeTest {

    @Test
    public void pageVitalsReachTheTraceInMicroseconds() {
        // Keyed by metric name and compared with Map.of at the end, where map equality ignores
        // insertion order.
        Map<String, Double> recorded = new LinkedHashMap<>();
        // Reports every trace as active and not completed, and records each event it is given; the
        // assertion in addEvent fails the test if any trace id other than 7 arrives.
        TraceRepository repository = new TraceRepository() {
            @Override
            public boolean isCompleted(long traceId) {
                return false;
            }

            @Override
            public void addEvent(long traceId, WebViewEvent event) {
                assertEquals(7L, traceId);
                // Every event that arrives is expected to be a metric event; any other kind would
                // throw here and fail the test.
                MetricEvent metric = (MetricEvent) event;
                recorded.put(metric.getName(), metric.getValue());
            }

            @Override
            public boolean isActive(long traceId) {
                return true;
            }

            @Override
            public void removeTracesFor(long parentTraceId) {
            }
        };
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebVitalsBridge bridge = new WebVitalsBridge();

        // Without JavaScript the bridge stays out and the page's calls go nowhere.
        assertFalse(bridge.installBridge(webView));
        // Runnable::run makes the dispatcher's executor run each task on the test thread, so the
        // map can be checked as soon as the bridge call returns.
        bridge.injectVitalsScript(webView, new TraceEventDispatcher(7L, repository, Runnable::run));
        bridge.onLCP(2.5);
        assertTrue(recorded.isEmpty());

        webView.getSettings().setJavaScriptEnabled(true);
        assertTrue(bridge.installBridge(webView));
        bridge.injectVitalsScript(webView, new TraceEventDispatcher(7L, repository, Runnable::run));
        bridge.onLCP(2.5);
        bridge.onFid(0.5);
        bridge.onCls(0.1);

        // LCP and FID arrive as 2.5 and 0.5 and are stored times 1000 under names ending in _mus,
        // while CLS keeps its raw 0.1.
        assertEquals(Map.of("lcp_mus", 2500.0, "fid_mus", 500.0, "cls", 0.1), recorded);
    }

    @Test
    public void storedVitalsKeepOnlySupportedKeysWithWholeMicroseconds() {
        Map<String, Double> vitals = new LinkedHashMap<>();
        vitals.put("lcp_mus", 2500.9);
        vitals.put("cls", 0.1);
        vitals.put("ttfb", 3.0);
        VitalsJsonMapper mapper = new VitalsJsonMapper();

        // 2500.9 is written as 2500, cut down rather than rounded up, and the unsupported ttfb key
        // is dropped.
        assertEquals("{\"lcp_mus\":2500,\"cls\":0.1}", mapper.map(vitals));
        // A map holding only unsupported keys maps to null rather than to an empty object.
        assertEquals(null, mapper.map(Map.of("ttfb", 3.0)));
    }
}

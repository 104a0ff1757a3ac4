package com.instabug.apm.webview.webview_trace.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.preferences.ApmPreferences;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.flow.CompositeEventFlow;
import com.instabug.apm.webview.webview_trace.flow.SequentialEventFlow;
import com.instabug.apm.webview.webview_trace.flow.StateEventFlow;
import com.instabug.apm.webview.webview_trace.flow.TimeGapEventFlow;
import com.instabug.apm.webview.webview_trace.model.VitalsJsonMapper;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;
import com.instabug.apm.webview.webview_trace.model.WebViewTraceModelMapper;
import com.instabug.apm.webview.webview_trace.model.event.CustomEvent;
import com.instabug.apm.webview.webview_trace.model.event.ErrorEvent;
import com.instabug.apm.webview.webview_trace.model.event.ReadyEvent;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A web view shown in a traced screen gets its own trace: built from the web view's events, ended
 * by an interaction, a new navigation or the screen's end, and stored under the screen's UI trace.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTraceTest {

    @Before
    public void startWithWebViewTracesOn() {
        Instabug.start(RuntimeEnvironment.getApplication(), "token", new InstabugInvocationEvent[0], null);
        ApmPreferences.getApmPreferences().edit().putBoolean("ApmFeatureAvailable", true)
                .putBoolean("UiTracingEnabled", true).putBoolean("ScreenLoadingFeatureAvailable", true).commit();
        ServiceLocator.getWebViewTraceConfigurations().setFeatureEnabled(true);
    }

    @Test
    public void tracesEndOnInteractionNewNavigationOrTheirUiTraceEnd() {
        WebViewTraceConfigurations configurations = ServiceLocator.getWebViewTraceConfigurations();
        List<String> saved = new ArrayList<>();
        List<Long> uiTraceIds = new ArrayList<>();
        TraceHandler handler = new TraceHandler() {
            public void saveTrace(WebViewCacheModel trace, long uiTraceId) {
                saved.add(trace.getUrl());
                uiTraceIds.add(uiTraceId);
            }

            public void clear() {
            }
        };
        TraceManager traces = new TraceManager(configurations, handler, () -> {
            StateEventFlow vitals = new StateEventFlow();
            return new WebViewTraceAggregator(new CompositeEventFlow(Arrays.asList(vitals,
                    new TimeGapEventFlow(configurations), new SequentialEventFlow())), vitals);
        }, new WebViewTraceModelMapper(VitalsJsonMapper.create()), new HashMap<>());

        // A full-screen page ends at the ready event; a partial one is not reported by default.
        navigate(traces, 1, 100, "https://a.test/", true);
        assertTrue(traces.isCompleted(1));
        traces.addEvent(1, new ReadyEvent(100, new EventTimeMetricCapture(), 0));
        navigate(traces, 2, 100, "https://b.test/", false);
        traces.addEvent(2, new ReadyEvent(100, new EventTimeMetricCapture(), 0));
        assertEquals(List.of("https://a.test/"), saved);
        assertEquals(List.of(100L), uiTraceIds);

        // A second navigation in the same web view ends its trace and starts the next one.
        navigate(traces, 3, 200, "https://c.test/", true);
        traces.addEvent(3, new CustomEvent(200, "https://d.test/", new EventTimeMetricCapture(), false, 0));
        assertEquals(List.of("https://a.test/", "https://c.test/"), saved);

        // The end of a UI trace ends only its own web views' traces; one of unknown size is dropped.
        navigate(traces, 4, 300, "https://e.test/", true);
        traces.removeTracesFor(200);
        assertEquals(2, saved.size());
        assertTrue(traces.isActive(4));
        traces.removeTracesFor(300);
        assertEquals(List.of("https://a.test/", "https://c.test/", "https://e.test/"), saved);
        assertFalse(traces.isCompleted(4));
    }

    private static void navigate(TraceManager traces, long webViewId, long uiTraceId, String url, boolean fullScreen) {
        traces.addEvent(webViewId, new CustomEvent(uiTraceId, url, new EventTimeMetricCapture(), false, 0));
        traces.addEvent(webViewId, new ErrorEvent(fullScreen, new EventTimeMetricCapture(), 0));
    }
}

/*
 * Exercises web view traces end to end and at the manager level. The first test starts the SDK,
 * builds RNInstabug, shows a screen, reports a page load in a display-sized web view and pauses
 * the screen, then reads the stored trace and the session's count back from the database. The
 * second test drives a TraceManager directly with a recording TraceHandler and follows several web
 * view ids through navigation, ready, new-navigation and UI-trace-end events. Both rely on the
 * preferences and the feature switch set before each test.
 */
package com.instabug.apm.webview.webview_trace.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.preferences.ApmPreferences;
import com.instabug.apm.uitrace.di.UiTraceServiceLocator;
import com.instabug.apm.webview.dispatch.WebViewEventDispatcher;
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
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.reactlibrary.RNInstabug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * A web view shown in a traced screen gets its own trace: built from the web view's events, ended
 * by an interaction, a new navigation or the screen's end, and stored under the screen's UI trace.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTraceTest {

    /**
     * Queues a task that counts down a latch and waits up to five seconds for it; with an executor
     * that runs tasks in order, a pass means every task queued earlier has finished.
     */
    private static void await(Executor executor) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        executor.execute(latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    @Before
    public void startWithWebViewTracesOn() {
        Instabug.start(RuntimeEnvironment.getApplication(), "token", new InstabugInvocationEvent[0], null);
        ApmPreferences.getApmPreferences().edit().putBoolean("ApmFeatureAvailable", true)
                .putBoolean("UiTracingEnabled", true).putBoolean("ScreenLoadingFeatureAvailable", true).commit();
        ServiceLocator.getWebViewTraceConfigurations().setFeatureEnabled(true);
    }

    @Test
    public void webViewOfAShownScreenIsStoredUnderItsUiTrace() throws InterruptedException {
        new RNInstabug.Builder(RuntimeEnvironment.getApplication(), "token").build();
        // Each await lets the background work of the previous step finish before the next step
        // starts; the web view traces executor is drained last, after the screen is set up, so its
        // work is done before any web view event is sent.
        await(UiTraceServiceLocator.getUiTracesExecutor());
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        await(UiTraceServiceLocator.getUiTracesExecutor());
        await(ServiceLocator.getSingleThreadExecutor("apm-web-view-traces"));

        WebView webView = new WebView(screen.get());
        // Robolectric's WebView keeps no frame from layout(), so it is given the screen's size.
        DisplayMetrics display = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // With its frame set to the whole display, the web view is expected to count as full
        // screen, which the is_full_screen column checks below.
        ReflectionHelpers.setField(webView, "mRight", display.widthPixels);
        ReflectionHelpers.setField(webView, "mBottom", display.heightPixels);
        WebViewEventDispatcher.notifyUrlLoadStarted(7L, webView, "example.test/page");
        await(ServiceLocator.getWebViewEventsExecutor());
        // Pausing the screen ends its UI trace; the UI trace executor is drained first, then the
        // web view events executor.
        screen.pause();
        await(UiTraceServiceLocator.getUiTracesExecutor());
        await(ServiceLocator.getWebViewEventsExecutor());

        SQLiteDatabaseWrapper db = ServiceLocator.getDatabaseManager().openDatabase();
        // Joining on ui_trace_id shows the web view trace was stored under a UI trace row and lets
        // the session id be read from that row.
        try (Cursor traces = db.rawQuery("SELECT w.url, w.is_full_screen, u.session_id FROM apm_web_view_trace w"
                + " JOIN apm_ui_traces u ON u.id = w.ui_trace_id", null)) {
            assertEquals(1, traces.getCount());
            traces.moveToFirst();
            assertEquals("https://example.test/page", traces.getString(0));
            assertEquals(1, traces.getInt(1));
            assertEquals(ServiceLocator.getSessionHandler().getCurrentSession().getId(), traces.getString(2));
        }
        // The session row's web view trace total must also count the one trace.
        try (Cursor counts = db.rawQuery("SELECT webview_traces_total FROM apm_sessions WHERE session_id = ?",
                new String[]{ServiceLocator.getSessionHandler().getCurrentSession().getId()})) {
            counts.moveToFirst();
            assertEquals(1, counts.getInt(0));
        }
    }

    @Test
    public void tracesEndOnInteractionNewNavigationOrTheirUiTraceEnd() {
        WebViewTraceConfigurations configurations = ServiceLocator.getWebViewTraceConfigurations();
        List<String> saved = new ArrayList<>();
        List<Long> uiTraceIds = new ArrayList<>();
        // Records each saved trace's URL together with the UI trace id it was saved under; clear
        // does nothing.
        TraceHandler handler = new TraceHandler() {
            public void saveTrace(WebViewCacheModel trace, long uiTraceId) {
                saved.add(trace.getUrl());
                uiTraceIds.add(uiTraceId);
            }

            public void clear() {
            }
        };
        // The factory builds a fresh aggregator on each call, and the same StateEventFlow is
        // passed both inside the composite flow and to the aggregator itself.
        TraceManager traces = new TraceManager(configurations, handler, () -> {
            StateEventFlow vitals = new StateEventFlow();
            return new WebViewTraceAggregator(new CompositeEventFlow(Arrays.asList(vitals,
                    new TimeGapEventFlow(configurations), new SequentialEventFlow())), vitals);
        }, new WebViewTraceModelMapper(VitalsJsonMapper.create()), new HashMap<>());

        // A full-screen page ends at the ready event; a partial one is not reported by default.
        navigate(traces, 1, 100, "https://a.test/", true);
        // Trace 1 is expected to report completed already after its two navigation events, before
        // any ready event arrives.
        assertTrue(traces.isCompleted(1));
        traces.addEvent(1, new ReadyEvent(100, new EventTimeMetricCapture(), 0));
        // Web view 2 gets the same sequence but with the full-screen flag false, and nothing is
        // saved for it.
        navigate(traces, 2, 100, "https://b.test/", false);
        traces.addEvent(2, new ReadyEvent(100, new EventTimeMetricCapture(), 0));
        assertEquals(List.of("https://a.test/"), saved);
        // The trace was saved under UI trace 100, the id carried by its first custom event.
        assertEquals(List.of(100L), uiTraceIds);

        // A second navigation in the same web view ends its trace and starts the next one.
        navigate(traces, 3, 200, "https://c.test/", true);
        // A custom event with a different URL on web view 3 closes the c.test trace, which is
        // saved; the d.test trace that follows has no size event yet.
        traces.addEvent(3, new CustomEvent(200, "https://d.test/", new EventTimeMetricCapture(), false, 0));
        assertEquals(List.of("https://a.test/", "https://c.test/"), saved);

        // The end of a UI trace ends only its own web views' traces; one of unknown size is dropped.
        navigate(traces, 4, 300, "https://e.test/", true);
        // UI trace 200 now holds only web view 3's d.test trace, which never got a full-screen
        // flag, so nothing is saved; web view 4 under UI trace 300 stays active.
        traces.removeTracesFor(200);
        assertEquals(2, saved.size());
        assertTrue(traces.isActive(4));
        traces.removeTracesFor(300);
        assertEquals(List.of("https://a.test/", "https://c.test/", "https://e.test/"), saved);
        // Once removed with its UI trace, trace 4 no longer reports completed.
        assertFalse(traces.isCompleted(4));
    }

    /**
     * One custom event carrying the UI trace id and URL, then one error event carrying the
     * full-screen flag; the tests treat this pair as a navigation of known size.
     */
    private static void navigate(TraceManager traces, long webViewId, long uiTraceId, String url, boolean fullScreen) {
        traces.addEvent(webViewId, new CustomEvent(uiTraceId, url, new EventTimeMetricCapture(), false, 0));
        traces.addEvent(webViewId, new ErrorEvent(fullScreen, new EventTimeMetricCapture(), 0));
    }
}

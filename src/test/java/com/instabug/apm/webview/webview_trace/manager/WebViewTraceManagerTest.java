/*
 * Registers a recording WebViewTraceRecorder with the shared web view trace controller and checks
 * that a request-start event sent through the dispatcher reaches its repository only while the
 * controller is enabled. Two named single-thread executors are drained after each step: the traces
 * executor after each controller change and the events executor after each dispatch.
 */
package com.instabug.apm.webview.webview_trace.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.preferences.ApmPreferences;
import com.instabug.apm.webview.dispatch.WebViewEventDispatcher;
import com.instabug.apm.webview.webview_trace.handler.TraceRepository;
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceRecorder;
import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A UI trace's web view listener registered with the web view trace controller receives the web
 * views' events from the dispatcher, only while web view tracing is switched on.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTraceManagerTest {

    /**
     * Waits until the named single-thread executor has run every task queued before this one,
     * failing after five seconds.
     */
    private static void await(String executor) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        ServiceLocator.getSingleThreadExecutor(executor).execute(latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void registeredListenerRecordsDispatchedEventsUntilDisabled() throws Exception {
        Instabug.start(RuntimeEnvironment.getApplication(), "token", new InstabugInvocationEvent[0], null);
        ApmPreferences.getApmPreferences().edit().putBoolean("ApmFeatureAvailable", true)
                .putBoolean("UiTracingEnabled", true).putBoolean("ScreenLoadingFeatureAvailable", true).commit();
        ServiceLocator.getWebViewTraceConfigurations().setFeatureEnabled(true);
        List<Integer> types = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        // Records the trace id and type of every event it is given; the other methods return fixed
        // answers.
        TraceRepository repository = new TraceRepository() {
            public boolean isCompleted(long traceId) { return true; }
            public void addEvent(long traceId, WebViewEvent event) { ids.add(traceId); types.add(event.getType()); }
            public boolean isActive(long traceId) { return false; }
            public void removeTracesFor(long parentTraceId) { }
        };
        // The two Runnable::run executors run the recorder's work on whatever thread calls it, so
        // draining the events executor is enough to see its events recorded.
        WebViewTraceRecorder recorder = new WebViewTraceRecorder(1L, repository, null, null, null,
                Runnable::run, Runnable::run, null);
        WebViewTraceController controller = ServiceLocator.getWebViewTraceController();
        WebView webView = new WebView(RuntimeEnvironment.getApplication());

        controller.setEnabled(true);
        controller.addListener(recorder);
        await("apm-web-view-traces");
        // Expected to reach the repository as one event of type 4 under id 42.
        WebViewEventDispatcher.notifyRequestStarted(42L, webView, null);
        await("apm-web-view-events");
        assertEquals(List.of(42L), ids);
        assertEquals(List.of(4), types);

        // Switching off forgets the listener: later events reach nobody.
        controller.setEnabled(false);
        await("apm-web-view-traces");
        WebViewEventDispatcher.notifyRequestStarted(43L, webView, null);
        await("apm-web-view-events");
        // Still one event: id 43 never reached the repository.
        assertEquals(1, types.size());
    }
}

/*
 * Starts and ends a trace through DefaultUiTraceEventHandler, then serializes its cache model with
 * UiTraceJsonMapper. The handler gets three suppliers that return null, plus the session handler
 * from ServiceLocator. The hang monitor is a no-op, so no hang data enters the result. The test
 * checks which of the init and end values end up in the written entry.
 */
package com.instabug.apm.uitrace.handler;

import static org.junit.Assert.assertEquals;

import com.instabug.apm.cache.model.FrameHangRecord;
import com.instabug.apm.cache.model.UiTraceModel;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.networking.mapping.uiloading.UiLoadingJsonMapper;
import com.instabug.apm.networking.mapping.uitrace.UiTraceJsonMapper;
import com.instabug.apm.uitrace.UiTraceComponents;
import com.instabug.apm.uitrace.model.UiTraceEndParams;
import com.instabug.apm.uitrace.model.UiTraceInitParams;
import com.instabug.apm.uitrace.uihangs.UiHangMonitor;
import com.instabug.apm.webview.webview_trace.WebViewTraceMapper;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A traced screen's report entry carries the name the trace started with, the module name and
 * screen it ended with, and its duration from start to end.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultUiTraceEventHandlerTest {

    @Test
    public void endedTraceIsReportedUnderItsStartNameAndEndModule() throws Exception {
        // The monitor does nothing and has no frame record to report.
        UiHangMonitor monitor = new UiHangMonitor() {
            public void start() {}
            public void stop() {}
            public void reset() {}
            public FrameHangRecord getFrameModel() { return null; }
        };
        UiTraceComponents trace = new UiTraceComponents(new UiTraceModel(), null, null, monitor);
        DefaultUiTraceEventHandler handler = new DefaultUiTraceEventHandler(() -> null, () -> null,
                () -> null, ServiceLocator.getSessionHandler());

        // The trace starts at 1_000_000 µs with battery 80 under the name HomeActivity.
        handler.handleUiTraceInit(trace, new UiTraceInitParams(1L, 1_000_000L, 1_000_000L, 80,
                Boolean.FALSE, "portrait", "HomeActivity", "HomeActivity", false));
        // The trace ends at 1_400_000 with battery 79. The expected dmus is 1_400_000 minus
        // 1_000_000, which is 400_000, and "bl" stays 80 from the start.
        handler.handleUiTraceUpdate(trace, new UiTraceEndParams("HomeScreen",
                "com.example.HomeActivity", 60, 1_400_000L, 79, Boolean.FALSE));

        JSONObject json = new UiTraceJsonMapper(new UiLoadingJsonMapper(), new WebViewTraceMapper())
                .toJsonArray(Collections.singletonList(trace.getCacheModel())).getJSONObject(0);
        // "n" keeps the start name even though the end passes HomeScreen; that value is expected
        // under "snt".
        assertEquals("HomeActivity", json.getString("n"));
        assertEquals("com.example.HomeActivity", json.getString("mn"));
        assertEquals("HomeScreen", json.getString("snt"));
        assertEquals(400_000, json.getLong("dmus"));
        assertEquals(80, json.getInt("bl"));
    }
}

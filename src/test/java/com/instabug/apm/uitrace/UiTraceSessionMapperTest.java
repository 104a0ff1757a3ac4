/*
 * Covers the UI trace section of the session report and the screen loading JSON. The mapper under
 * test wraps UiTraceJsonMapper, which is built with the loading and web view mappers.
 * serializeSpans writes "uis" into a JSONObject it is given. Drop counts come from the session's
 * SessionAppFlowLimits: "dcrl" is the dropped count, and "dcsl" is what remains after subtracting
 * the dropped and the kept traces. Keys are written only where the session has something to
 * report.
 */
package com.instabug.apm.uitrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.instabug.apm.cache.model.CachedSession;
import com.instabug.apm.cache.model.SessionAppFlowLimits;
import com.instabug.apm.cache.model.UiLoadingData;
import com.instabug.apm.cache.model.UiTraceModel;
import com.instabug.apm.networking.mapping.uiloading.UiLoadingJsonMapper;
import com.instabug.apm.networking.mapping.uitrace.UiTraceJsonMapper;
import com.instabug.apm.webview.webview_trace.WebViewTraceMapper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The session report's UI trace section: the kept traces under "uil" and the counts of those the
 * session and store limits dropped; the screen loading's JSON.
 */
public class UiTraceSessionMapperTest {

    private final UiTraceSessionMapper mapper = new UiTraceSessionMapper(
            new UiTraceJsonMapper(new UiLoadingJsonMapper(), new WebViewTraceMapper()));

    @Test
    public void keptTracesAndDropCountsAreWrittenUnderUis() throws Exception {
        UiTraceModel trace = new UiTraceModel();
        trace.setName("HomeActivity");
        trace.setScreenTitle("Home");
        trace.setModuleName("com.example.home");
        trace.setScreenOrientation("portrait");
        trace.setDuration(250_000);
        trace.setTimeStampMicro(1_000_000);
        // A battery level of -1 is expected to leave the "bl" key out of the written trace.
        trace.setBatteryLevel(-1);
        trace.setPowerSaveModeEnabled(Boolean.FALSE);
        SessionAppFlowLimits limits = new SessionAppFlowLimits(0, 0, 0, 0);
        // 5 total, 1 dropped and 1 kept trace give dcrl 1 and dcsl 5 minus 1 minus 1, which is 3.
        limits.setUiTracesCounts(5, 1);
        // Web view counts of 2 total and 0 dropped, with 2 web view traces on the session, leave
        // nothing dropped or missing, so no wv_ keys are written.
        limits.setWebViewTracesCounts(2, 0);
        CachedSession session = new CachedSession(null, limits);
        session.setUiTraces(Collections.singletonList(trace));
        session.setWebViewTraceCount(2);
        JSONObject json = new JSONObject();

        mapper.serializeSpans(session, json);

        JSONObject uis = json.getJSONObject("uis");
        assertEquals(1, uis.getInt("dcrl"));
        assertEquals(3, uis.getInt("dcsl"));
        assertFalse(uis.has("wv_dcrl") || uis.has("wv_dcsl"));
        JSONObject written = uis.getJSONArray("uil").getJSONObject(0);
        assertEquals("HomeActivity", written.getString("n"));
        assertEquals("Home", written.getString("snt"));
        assertEquals("com.example.home", written.getString("mn"));
        assertEquals("portrait", written.getString("o"));
        assertEquals(250_000, written.getLong("dmus"));
        assertEquals(1_000_000, written.getLong("st"));
        // The power save flag is written as a boolean, and FALSE must come out as false.
        assertFalse(written.getBoolean("pws"));
        // no battery level, loading durations, loading or web views were measured
        assertFalse(written.has("bl") || written.has("ldd") || written.has("sdd") || written.has("sl") || written.has("wv"));
    }

    @Test
    public void sessionWithoutTracesReportsOnlyWhenSomeWereDropped() throws Exception {
        SessionAppFlowLimits limits = new SessionAppFlowLimits(0, 0, 0, 0);
        CachedSession session = new CachedSession(null, limits);
        session.setUiTraces(Collections.emptyList());
        JSONObject json = new JSONObject();
        // With no traces and all counts zero, serializeSpans is expected to add no "uis" key at
        // all.
        mapper.serializeSpans(session, json);
        assertFalse(json.has("uis"));

        // UI counts of 3 total and 1 dropped give dcrl 1 and dcsl 2. Web view counts of 4 total
        // and 2 dropped give wv_dcrl 2, and wv_dcsl 4 minus 2, which is 2.
        limits.setUiTracesCounts(3, 1);
        limits.setWebViewTracesCounts(4, 2);
        // The same JSONObject is reused; this second call must add "uis" now that counts were
        // dropped.
        mapper.serializeSpans(session, json);

        JSONObject uis = json.getJSONObject("uis");
        assertEquals(1, uis.getInt("dcrl"));
        assertEquals(2, uis.getInt("dcsl"));
        assertEquals(2, uis.getInt("wv_dcrl"));
        assertEquals(2, uis.getInt("wv_dcsl"));
        // With no traces kept, the "uil" list must be left out even though "uis" is written.
        assertFalse(uis.has("uil"));
    }

    @Test
    public void screenLoadingIsWrittenWithItsStages() throws Exception {
        UiLoadingData loading = new UiLoadingData();
        loading.setStartTime(5_000);
        loading.setDuration(700);
        Map<String, Long> stages = new LinkedHashMap<>();
        stages.put("ac_on_c_mus", 300L);
        loading.setStages(stages);

        // Start time 5_000 and duration 700 are expected back under "st" and "dmus".
        JSONObject json = new UiLoadingJsonMapper().toJson(loading);

        assertEquals(700, json.getLong("dmus"));
        assertEquals(5_000, json.getLong("st"));
        // Each stage value is written as the first element of an array under its own key inside
        // "stgs".
        assertEquals(300, json.getJSONObject("stgs").getJSONArray("ac_on_c_mus").getLong(0));
        assertFalse(json.has("t"));
        // A null loading must map to null rather than to an empty object.
        assertNull(new UiLoadingJsonMapper().toJson(null));
    }
}

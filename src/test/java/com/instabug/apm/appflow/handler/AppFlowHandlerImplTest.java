package com.instabug.apm.appflow.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.apm.appflow.AppFlowSessionJsonEnricher;
import com.instabug.apm.appflow.AppFlowSessionTrimmer;
import com.instabug.apm.appflow.configuration.AppFlowConfigurationStore;
import com.instabug.apm.appflow.map.AppFlowCursorParser;
import com.instabug.apm.appflow.map.AppFlowJsonMapper;
import com.instabug.apm.appflow.map.AppFlowMapper;
import com.instabug.apm.appflow.map.FlowAttributeMapper;
import com.instabug.apm.appflow.model.AppFlowSpan;
import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.cache.model.CachedSession;
import com.instabug.apm.cache.model.SessionAppFlowLimits;
import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.configuration.PreferencesPropertyFactory;
import com.instabug.apm.handler.session.SessionHandler2;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.model.common.Session;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * App flows kept in the SQLite store: started, given attributes, ended, moved to the APM session
 * and trimmed for the session's report.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFlowHandlerImplTest {
    private AppFlowConfigurationStore configuration;
    private AppFlowHandlerImpl handler;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("apm_preferences", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("ApmFeatureAvailable", true).apply();
        configuration = new AppFlowConfigurationStore(new ApmConfigurationProvider(preferences), limit -> limit,
                new PreferencesPropertyFactory(preferences));
        configuration.setFeatureEnabled(true);
        SessionHandler2 sessions = new SessionHandler2() {
            @Override
            public Session getCurrentSession() {
                return null;
            }

            @Override
            public String getCoreSessionId(String apmSessionId) {
                return null;
            }

            @Override
            public String getFirstCoreSessionId() {
                return "core-1";
            }
        };
        SessionMetaDataCacheHandler metaData = new SessionMetaDataCacheHandler() {
            @Override
            public void updateFlowCount(String sessionId, int count) {
            }

            @Override
            public void setFlowCount(String sessionId, int count) {
            }

            @Override
            public void addToComposeSpansTotalCount(String sessionId, int count) {
            }

            @Override
            public void addToComposeSpansDroppedCount(String sessionId, int count) {
            }

            @Override
            public void addToWebViewTracesTotalCount(String sessionId, int count) {
            }

            @Override
            public void addToWebViewTracesDroppedCount(String sessionId, int count) {
            }

            @Override
            public void resetWebViewTracesCounts() {
            }

            @Override
            public boolean increaseUiTraceCount(String sessionId, int count) {
                return true;
            }

            @Override
            public void increaseDroppedUiTraceCount(String sessionId, int count) {
            }

            @Override
            public void clear() {
            }

            @Override
            public void incrementExecutionTraceCount(String sessionId, int count) {
            }

            @Override
            public void updateTracesCount(String sessionId, int count) {
            }

            @Override
            public void resetTraceCounts() {
            }

            @Override
            public void resetComposeSpansCounts() {
            }
        };
        SqliteAppFlowStorage storage = new SqliteAppFlowStorage(new DatabaseManager(context), new InternalLogger(),
                new AppFlowMapper(), new FlowAttributeMapper(), new AppFlowCursorParser());
        handler = new AppFlowHandlerImpl(storage, metaData, sessions, configuration, new InternalLogger(), () -> "launch-1");
    }

    @Test
    public void flowIsStoredWithAttributeAndDurationUnderTheSession() {
        assertTrue(handler.startFlow("checkout", 1_000L, 500L, false));
        handler.setCurrentSessionId("apm-1");
        assertTrue(handler.setAttribute("checkout", "step", "pay"));
        assertTrue(handler.startFlow("checkout", 2_500L));

        List<AppFlowSpan> flows = handler.getFlowsBySession("apm-1");
        assertEquals(1, flows.size());
        AppFlowSpan flow = flows.get(0);
        assertEquals("checkout", flow.getName());
        assertEquals(Long.valueOf(2_000L), flow.getDuration());
        assertEquals("core-1", flow.getFirstCoreSessionId());
        assertEquals(Collections.singletonMap("step", "pay"), flow.getAttributes());
    }

    @Test
    public void disabledFeatureAndMissingFlowsStoreNothing() {
        assertFalse(handler.setAttribute("missing", "step", "pay"));
        configuration.setFeatureEnabled(false);
        assertNull(handler.startFlow("checkout", 1_000L, 500L, false));
        handler.setCurrentSessionId("apm-1");
        assertTrue(handler.getFlowsBySession("apm-1").isEmpty());
    }

    @Test
    public void sessionReportKeepsNewestFlowsWithinRequestLimitAndCountsTheDropped() throws Exception {
        for (int i = 1; i <= 3; i++) {
            handler.startFlow("flow" + i, i * 1_000L, i * 100L, false);
        }
        handler.setCurrentSessionId("apm-1");
        configuration.setRequestLimit(2);
        SessionAppFlowLimits limits = new SessionAppFlowLimits(0, 0, 0, 0);
        CachedSession session = new CachedSession(Collections.emptyList(), limits);

        new AppFlowSessionTrimmer(handler, configuration).attachSpans("apm-1", session);
        assertEquals(2, session.getAppFlows().size());
        assertEquals("flow3", ((AppFlowSpan) session.getAppFlows().get(0)).getName());
        assertEquals(3, limits.getAppFlowsTotalCount());
        assertEquals(1, limits.getAppFlowsDroppedByRequestLimit());

        JSONObject json = new JSONObject();
        new AppFlowSessionJsonEnricher(new AppFlowJsonMapper(), traces -> new JSONArray()).serializeSpans(session, json);
        JSONObject traces = json.getJSONObject("ts");
        assertFalse(traces.has("dcsl"));
        assertEquals(1, traces.getInt("dcrl"));
        assertEquals(2, traces.getJSONArray("tl").length());
    }
}

package com.instabug.apm.compose.compose_spans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.cache.model.CachedSession;
import com.instabug.apm.cache.model.SessionAppFlowLimits;
import com.instabug.apm.compose.ComposeEventListener;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfigHandler;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfigImpl;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansDatabaseHandler;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandlerImpl;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansParser;
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpanContentMapper;
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpanMapper;
import com.instabug.apm.compose.compose_spans.model.transform.ScreenTraceNameMapper;
import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.configuration.PreferencesPropertyFactory;
import com.instabug.apm.configuration.SharedPreferencesPropertyFactory;
import com.instabug.apm.handler.session.SessionHandler2;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Compose events become spans stored under the running session, counted against the remote
 * limits and written into the session's report.
 */
@RunWith(RobolectricTestRunner.class)
public class ComposeSpansTest {
    private final int[] counts = new int[2];
    private ComposeSpansConfigImpl configuration;
    private ComposeSpansHandlerImpl handler;
    private ComposeEventListener listener;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("apm_preferences", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("ApmFeatureAvailable", true).apply();
        configuration = new ComposeSpansConfigImpl(new ApmConfigurationProvider(preferences), limit -> limit,
                new PreferencesPropertyFactory(preferences), new SharedPreferencesPropertyFactory(preferences));
        SessionMetaDataCacheHandler metaData = new SessionMetaDataCacheHandler() {
            @Override
            public void updateFlowCount(String sessionId, int count) {
            }

            @Override
            public void setFlowCount(String sessionId, int count) {
            }

            @Override
            public void addToComposeSpansTotalCount(String sessionId, int count) {
                counts[0] += count;
            }

            @Override
            public void addToComposeSpansDroppedCount(String sessionId, int count) {
                counts[1] += count;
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
                counts[0] = 0;
                counts[1] = 0;
            }
        };
        SessionHandler2 sessions = new SessionHandler2() {
            @Override
            public com.instabug.library.model.common.Session getCurrentSession() {
                return () -> "apm-1";
            }

            @Override
            public String getCoreSessionId(String apmSessionId) {
                return null;
            }

            @Override
            public String getFirstCoreSessionId() {
                return null;
            }
        };
        InternalLogger logger = new InternalLogger();
        handler = new ComposeSpansHandlerImpl(new ComposeSpansDatabaseHandler(new DatabaseManager(context),
                new ComposeSpanContentMapper(), new ComposeSpansParser(), logger), metaData, configuration, logger);
        listener = new ComposeEventListenerFactory(new ComposeSpansStoreImpl(handler, sessions,
                new ComposeSpanMapper(), new ScreenTraceNameMapper(150, logger))).create();
    }

    private void configure(String composables) throws Exception {
        new ComposeSpansConfigHandler(configuration).applyConfiguration(new JSONObject("{\"composables\":" + composables + "}"));
    }

    private void compose(int id, String name) {
        listener.onCompositionStarted(id, name, new EventTimeMetricCapture());
        listener.onCompositionEnded(id, name, new EventTimeMetricCapture());
        listener.onMeasuringAndLayoutStarted(id, name, new EventTimeMetricCapture());
        listener.onMeasuringAndLayoutEnded(id, name, new EventTimeMetricCapture());
        listener.onRenderingStarted(id, name, new EventTimeMetricCapture());
        listener.onRenderingEnded(id, name, new EventTimeMetricCapture());
    }

    @Test
    public void renderedComposableIsStoredAndReportedWithItsSession() throws Exception {
        configure("{\"enabled\":true}");
        assertTrue(configuration.getEnabled());

        compose(7, "  ProfileCard ");

        List<?> spans = handler.getSpans("apm-1");
        assertEquals(1, spans.size());
        assertEquals("ProfileCard", ((ComposeSpansCacheModel) spans.get(0)).getName());

        SessionAppFlowLimits limits = new SessionAppFlowLimits(0, 0, 0, 0);
        limits.setComposeSpansTotalCount(counts[0]);
        CachedSession session = new CachedSession(null, limits);
        new ComposeSpansSessionSyncer(handler).attachSpans("apm-1", session);
        JSONObject json = new JSONObject();
        new ComposeSpansJsonMapper(new com.instabug.apm.compose.compose_spans.model.transform.ComposeSpansJsonMapper())
                .serializeSpans(session, json);
        JSONObject span = json.getJSONObject("cps").getJSONArray("cl").getJSONObject(0);
        assertEquals("ProfileCard", span.getString("n"));
        JSONArray stages = span.getJSONArray("stgs");
        assertEquals(3, stages.length());
        assertEquals("rendering", stages.getJSONObject(2).getString("n"));
    }

    @Test
    public void requestLimitDropsOldestAndUnfinishedOrDisabledSpansAreNotStored() throws Exception {
        configure("{\"enabled\":true,\"limit_per_request\":2}");
        compose(1, "A");
        compose(2, "B");
        compose(3, "C");
        assertEquals(2, handler.getSpans("apm-1").size());
        assertEquals(3, counts[0]);
        assertEquals(1, counts[1]);
        SessionAppFlowLimits limits = new SessionAppFlowLimits(0, 0, 0, 0);
        limits.setComposeSpansTotalCount(5);
        limits.setComposeSpansDroppedByRequestLimit(1);
        assertEquals(2, limits.getComposeSpansDroppedByStoreLimit(2));

        // disposed before it was rendered: never complete, so not kept
        listener.onCompositionStarted(4, "D", new EventTimeMetricCapture());
        listener.onDispose(4, "D", new EventTimeMetricCapture());
        assertEquals(3, counts[0]);

        configure("{\"enabled\":false}");
        assertFalse(configuration.getEnabled());
        compose(5, "E");
        assertEquals(3, counts[0]);
    }
}

/*
 * Parses a stored analytics object and maps it into a compact summary keyed "t" for the total,
 * "dd" for drop reasons and "e" for errors.
 */
package com.instabug.library.sessionreplay.monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A session's stored analytics read back and summed up: the log total, each error once, and the
 * drop reasons only when there are drops.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionSummaryMapperTest {
    @Test
    public void storedAnalyticsSumUpWithTheirDropReasons() throws Exception {
        JSONObject stored = new JSONObject("{\"session_id\":\"s1\",\"ibg_logs_count\":2,\"network_logs_count\":3,"
                + "\"user_steps_count\":4,\"screenshots_metadata_count\":1,\"sampling_drops\":1,\"errors\":[\"e1\",\"e1\"]}");
        JSONObject summary = new SessionSummaryMapper().map(SessionReplayAnalytics.AnalyticsParser.INSTANCE.fromJson(stored));
        // The total sums the four counts, 2 + 3 + 4 + 1 = 10; sampling_drops is left out of it.
        assertEquals(10, summary.getInt("t"));
        assertEquals("[\"Sampling\"]", summary.getJSONArray("dd").toString());
        // The stored "e1" twice appears once.
        assertEquals("[\"e1\"]", summary.getJSONArray("e").toString());

        JSONObject quiet = new SessionSummaryMapper().map(SessionReplayAnalytics.AnalyticsParser.INSTANCE.fromJson(
                new JSONObject("{\"session_id\":\"s2\"}")));
        // With only a session id there are no drops, so dd is left out rather than written empty.
        assertFalse(quiet.has("dd"));
    }
}

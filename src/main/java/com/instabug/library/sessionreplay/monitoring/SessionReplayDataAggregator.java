/*
 * Keeps only the most recent JSON object passed to add. On aggregate, it parses that object into
 * SessionReplayAnalytics, so earlier objects are overwritten, not merged.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.DataAggregator;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SessionReplayDataAggregator implements DataAggregator {
    private JSONObject lastData;

    @Override
    public void add(JSONObject data) {
        Intrinsics.checkNotNullParameter(data, "data");
        lastData = data;
    }

    @Override
    public SessionReplayAnalytics aggregate() {
        // Returns null when nothing was added, when the object lacks session_id, and when parsing
        // fails.
        SessionReplayAnalytics srAnalytics = null;
        JSONObject data = lastData;
        if (data != null) {
            srAnalytics = SessionReplayAnalytics.AnalyticsParser.INSTANCE.fromJson(data);
        }
        return srAnalytics;
    }
}

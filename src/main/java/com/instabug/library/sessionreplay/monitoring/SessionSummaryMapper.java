package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.map.Mapper;

import o.onPullDistance;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SessionSummaryMapper implements Mapper {
    public static final Defaults defaults = new Defaults(null);

    // Collects the reasons for which session data was dropped.
    private final JSONArray buildDiagnostics(SessionReplayAnalytics sessionReplayAnalytics) {
        JSONArray array = new JSONArray();
        Number samplingDrops = sessionReplayAnalytics.getSamplingDrops();
        // Zero and negative counts are treated as no drops, so no diagnostic is added for them.
        if (samplingDrops.longValue() <= 0) {
            samplingDrops = null;
        }
        if (samplingDrops != null) {
            array.put("Sampling");
        }
        Number sessionStorageViolationDrops = sessionReplayAnalytics.getSessionStorageViolationDrops();
        if (sessionStorageViolationDrops.longValue() <= 0) {
            sessionStorageViolationDrops = null;
        }
        if (sessionStorageViolationDrops != null) {
            array.put("SessionSize");
        }
        Boolean aggregateViolation = Boolean.valueOf(sessionReplayAnalytics.isAggregateStorageViolation());
        // The disk size entry depends on a flag rather than a count.
        if (!aggregateViolation.booleanValue()) {
            aggregateViolation = null;
        }
        if (aggregateViolation != null) {
            array.put("DiskSize");
        }
        Number screenshotsStorageViolationDrops = sessionReplayAnalytics.getScreenshotsStorageViolationDrops();
        if (screenshotsStorageViolationDrops.longValue() <= 0) {
            screenshotsStorageViolationDrops = null;
        }
        if (screenshotsStorageViolationDrops != null) {
            array.put("ScreenshotsSize");
        }
        Boolean sdkSampled = Boolean.valueOf(sessionReplayAnalytics.isSdkSampled());
        Boolean sampled = sdkSampled.booleanValue() ? sdkSampled : null;
        if (sampled != null) {
            array.put("SDKSampled");
        }
        return array;
    }

    @Override // com.instabug.library.map.Mapper
    public Object map(Object from) {
        return map((SessionReplayAnalytics) from);
    }

    public JSONObject map(SessionReplayAnalytics from) {
        try {
            Intrinsics.checkNotNullParameter(from, "from");
            JSONObject json = new JSONObject();
            JSONArray diagnostics = buildDiagnostics(from);
            // An empty diagnostics array is left out, so "dd" only appears when at least one
            // reason applies.
            if (diagnostics.length() == 0) {
                diagnostics = null;
            }
            if (diagnostics != null) {
                json.put("dd", diagnostics);
            }
            json.put("il", from.getIbgLogsCount());
            json.put("nl", from.getNetworkLogsCount());
            json.put("ul", from.getUserStepsCount());
            json.put("sml", from.getScreenshotsMetadataCount());
            // "t" is the total of the four log counts; 2, 3, 4 and 1 give 10. Screenshots are
            // reported separately in "st" and are not part of it.
            json.put("t", from.getIbgLogsCount() + from.getNetworkLogsCount() + from.getUserStepsCount() + from.getScreenshotsMetadataCount());
            json.put("st", from.getScreenshotsCount());
            json.put("s", from.getSamplingDrops());
            json.put("ss", from.getSessionStorageViolationDrops());
            json.put("sss", from.getScreenshotsStorageViolationDrops());
            json.put("e", new JSONArray(from.getErrors()));
            return json;
        } catch (Throwable thrown) {
            // A checked JSONException is thrown again as it is, without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable itself reaches the caller.
        throw (T) thrown;
    }

    public static final class Defaults {
        private Defaults() {
        }

        public Defaults(onPullDistance marker) {
            this();
        }
    }
}

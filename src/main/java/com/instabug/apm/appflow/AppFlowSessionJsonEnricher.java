/*
 * Adds a "ts" object to a session's JSON with two dropped-trace counts and the kept traces mapped
 * to JSON. serializeSpans reads the session's stored limits and works out a pair of numbers for
 * execution traces and then for app flows. Each pair is built from the stored total, the kept list
 * size and the stored dropped-by-request count. It then adds the two pairs together and writes the
 * sums next to the combined trace list. The session JSON is left untouched when it has no stored
 * limits or when no trace was captured at all.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.cache.model.CachedSession;
import com.instabug.apm.cache.model.SessionAppFlowLimits;
import com.instabug.apm.networking.mapping.sessions.SessionJsonEnricher;
import com.instabug.library.map.Mapper;
import com.instabug.library.util.extenstions.JsonExtKt;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends app-flow trace data (dropped counts, trace list) to a cached session's JSON representation.
 */
public final class AppFlowSessionJsonEnricher implements SessionJsonEnricher {

    public static final Companion Companion = new Companion(null);

    /**
     * Converts the kept app flow list into the app flow part of the "tl" array, and its result is
     * cast to JSONArray. The execution trace mapper below does the same for execution traces.
     */
    private final Mapper appFlowMapper;
    private final Mapper executionTraceMapper;

    /**
     * Both mappers are required, and a null argument makes checkNotNullParameter throw before any
     * field is set.
     */
    public AppFlowSessionJsonEnricher(Mapper appFlowMapper, Mapper executionTraceMapper) {
        Intrinsics.checkNotNullParameter(appFlowMapper, "appFlowMapper");
        Intrinsics.checkNotNullParameter(executionTraceMapper, "executionTraceMapper");
        this.appFlowMapper = appFlowMapper;
        this.executionTraceMapper = executionTraceMapper;
    }

    private boolean hasCapturedTraces(SessionAppFlowLimits limits, int tracesCount) {
        // The section is written only if there are traces now or a nonzero stored app flow or execution trace total. For
        // example, with no traces and both at 0, the session JSON gets no "ts" key.
        int totalCapturedTracesCount = tracesCount + limits.getAppFlowsTotalCount() + limits.getExecutionTracesTotalCount();
        return totalCapturedTracesCount > 0;
    }

    @Override
    public void serializeSpans(CachedSession model, JSONObject sessionJsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(sessionJsonObject, "sessionJsonObject");

        // Without stored limits there is nothing to derive counts from, so no "ts" key is added.
        SessionAppFlowLimits limits = model.getLimits();
        if (limits == null) return;

        List traces = model.getAppFlows();
        // A null app flow list counts as zero kept app flows.
        boolean validLimits = hasCapturedTraces(limits, traces != null ? traces.size() : 0);
        // When no trace was captured, this returns before anything is written to the session JSON.
        SessionAppFlowLimits it = validLimits ? limits : null;
        if (it == null) return;

        Pair executionTracesDroppedCount;
        // A stored execution trace total of zero or less skips the derivation and gives the pair
        // (0, 0).
        Number executionTracesLimit = it.getExecutionTracesTotalCount();
        if (executionTracesLimit.intValue() <= 0) {
            executionTracesLimit = null;
        }
        if (executionTracesLimit != null) {
            int limit = executionTracesLimit.intValue();

            Collection list = model.getExecutionTraces();
            // The room is the stored total minus the kept execution traces, with a null list
            // counting as zero. For example, a total of 10 with 4 kept gives 6. A room of zero or
            // less gives the pair (0, 0).
            Number trimExceptCount = limit - (list != null ? list.size() : 0);
            if (trimExceptCount.intValue() <= 0) {
                trimExceptCount = null;
            }
            if (trimExceptCount != null) {
                Pair counts = TuplesKt.to(trimExceptCount.intValue(), it.getExecutionTracesDroppedByRequestLimit());
                if (counts != null) {
                    // If the stored dropped-by-request count is larger than that room, the counts fall back to
                    // (0, 0).
                    if (((Number) counts.getFirst()).intValue() < ((Number) counts.getSecond()).intValue()) {
                        counts = null;
                    }

                    if (counts != null) {
                        int count = ((Number) counts.component1()).intValue();
                        int trimmedCount = ((Number) counts.component2()).intValue();
                        // This yields (room minus that count, that count). For example, 6 and 2 give (4, 2).
                        executionTracesDroppedCount = TuplesKt.to(count - trimmedCount, trimmedCount);
                        if (executionTracesDroppedCount == null) {
                            executionTracesDroppedCount = TuplesKt.to(0, 0);
                        }
                    } else {
                        executionTracesDroppedCount = TuplesKt.to(0, 0);
                    }
                } else {
                    executionTracesDroppedCount = TuplesKt.to(0, 0);
                }
            } else {
                executionTracesDroppedCount = TuplesKt.to(0, 0);
            }
        } else {
            executionTracesDroppedCount = TuplesKt.to(0, 0);
        }

        // These are unpacked so that each part can be added to the matching app flow part further
        // down.
        int executionTracesCount = ((Number) executionTracesDroppedCount.component1()).intValue();
        int trimmedExecutionTracesCount = ((Number) executionTracesDroppedCount.component2()).intValue();

        Pair appFlowLimit;
        // App flows use the same rule as above, with the app flow total, the kept app
        // flows and their stored dropped-by-request count.
        Number appFlowLimitCount = it.getAppFlowsTotalCount();
        if (appFlowLimitCount.intValue() <= 0) {
            appFlowLimitCount = null;
        }
        if (appFlowLimitCount != null) {
            int limit = appFlowLimitCount.intValue();

            Collection list = model.getAppFlows();
            Number trimExceptCount = limit - (list != null ? list.size() : 0);
            if (trimExceptCount.intValue() <= 0) {
                trimExceptCount = null;
            }
            if (trimExceptCount != null) {
                Pair counts = TuplesKt.to(trimExceptCount.intValue(), it.getAppFlowsDroppedByRequestLimit());
                if (counts != null) {
                    if (((Number) counts.getFirst()).intValue() < ((Number) counts.getSecond()).intValue()) {
                        counts = null;
                    }

                    if (counts != null) {
                        int count = ((Number) counts.component1()).intValue();
                        int trimmedCount = ((Number) counts.component2()).intValue();
                        appFlowLimit = TuplesKt.to(count - trimmedCount, trimmedCount);
                        if (appFlowLimit == null) {
                            appFlowLimit = TuplesKt.to(0, 0);
                        }
                    } else {
                        appFlowLimit = TuplesKt.to(0, 0);
                    }
                } else {
                    appFlowLimit = TuplesKt.to(0, 0);
                }
            } else {
                appFlowLimit = TuplesKt.to(0, 0);
            }
        } else {
            appFlowLimit = TuplesKt.to(0, 0);
        }

        int appFlowsCount = ((Number) appFlowLimit.component1()).intValue();
        int trimmedAppFlowsCount = ((Number) appFlowLimit.component2()).intValue();

        // In the combined list, the execution traces come first and the app flows follow them.
        // Both casts assume that each mapper returns a JSONArray.
        JSONArray traceList = JsonExtKt.plus((JSONArray) executionTraceMapper.map(model.getExecutionTraces()),
                (JSONArray) appFlowMapper.map(model.getAppFlows()));

        JSONObject appFlowData = new JSONObject();

        // Each of the two count keys is written only when its sum is positive. For example, an
        // execution trace pair of (4, 2) and an app flow pair of (1, 0) put 5 under "dcsl" and 2
        // under "dcrl".
        Number totalCount = executionTracesCount + appFlowsCount;
        if (totalCount.intValue() <= 0) {
            totalCount = null;
        }
        if (totalCount != null) {
            appFlowData.put("dcsl", totalCount.intValue());
        }

        Number totalTrimmedCount = trimmedExecutionTracesCount + trimmedAppFlowsCount;
        if (totalTrimmedCount.intValue() <= 0) {
            totalTrimmedCount = null;
        }
        if (totalTrimmedCount != null) {
            appFlowData.put("dcrl", totalTrimmedCount.intValue());
        }

        // An empty combined list is left out instead of being written as an empty array.
        if (traceList != null) {
            JSONArray traceListVal = traceList.length() > 0 ? traceList : null;
            if (traceListVal != null) {
                appFlowData.put("tl", traceListVal);
            }
        }

        // The "ts" object is written even if all three entries were skipped, because reaching this
        // line means hasCapturedTraces returned true.
        sessionJsonObject.put("ts", appFlowData);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

/*
 * Converts a captured compose span into its cacheable form: a complete span keeps its composable
 * name, and its time captures become JSON text listing up to three timed phases. An incomplete
 * span maps to null.
 */
package com.instabug.apm.compose.compose_spans.model.transform;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansModel;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.library.map.Mapper;

import java.util.concurrent.TimeUnit;


import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeSpanMapper implements Mapper {

    public ComposeSpansCacheModel toComposableSpan(ComposeSpansModel from) {
        Intrinsics.checkNotNullParameter(from, "from");

        if (!from.isComplete()) from = null;

        return from != null ? new ComposeSpansCacheModel(
                from.getComposableName(),
                buildMetricsArray(from.getTimeCaptures()).toString()
        ) : null;
    }

    /**
     * Captures come in start/end pairs at indices 0–1 (composition), 2–3 (measuring and layout)
     * and 4–5 (rendering). A phase whose start or end capture is null is left out, and the output
     * order follows these calls.
     */
    private JSONArray buildMetricsArray(final EventTimeMetricCapture[] metrics) {
        final JSONArray metricsArray = new JSONArray();

        JSONObject compositionMetric = buildMetricJson(metrics, "composition", 0, 1);
        if (compositionMetric != null) metricsArray.put(compositionMetric);

        JSONObject measuringMetric = buildMetricJson(metrics, "measuringAndLayout", 2, 3);
        if (measuringMetric != null) metricsArray.put(measuringMetric);

        JSONObject renderingMetric = buildMetricJson(metrics, "rendering", 4, 5);
        if (renderingMetric != null) metricsArray.put(renderingMetric);

        return metricsArray;
    }

    private JSONObject buildMetricJson(
            final EventTimeMetricCapture[] metrics,
            final String name,
            final int startIdx,
            final int endIdx
    ) {
        try {
            EventTimeMetricCapture start = metrics[startIdx];
            if (start == null) return null;
            EventTimeMetricCapture end = metrics[endIdx];
            if (end == null) return null;

            JSONObject metricJson = new JSONObject();
            metricJson.put("n", name);
            metricJson.put("st", start.getTimeStampMicro());

            // The duration uses the nanosecond clock, not the timestamps: a start of 1,000,000 ns
            // and an end of 3,500,900 ns give 2,500,900 ns, truncated to 2,500 under "dmus", while
            // "st" holds the start's microsecond timestamp.
            long durationNs = end.getNanoTime() - start.getNanoTime();
            long durationUs = TimeUnit.NANOSECONDS.toMicros(durationNs);
            metricJson.put("dmus", durationUs);

            return metricJson;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object map(Object from) {
        return toComposableSpan((ComposeSpansModel) from);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast never fails and the original throwable, checked or
        // not, propagates as it is; the RuntimeException return type only lets callers write throw
        // before the call.
        throw (T) thrown;
    }
}

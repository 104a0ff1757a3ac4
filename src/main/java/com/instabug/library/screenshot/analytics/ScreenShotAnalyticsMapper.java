/*
 * Converts a ScreenshotAnalytics into a JSON object: the capture count under "stc", the dropped
 * count under "sdc", and the error-code counters as a nested object under "e". Checked
 * JSONExceptions are rethrown unchecked through sneakyThrow, so map keeps the Mapper signature.
 */
package com.instabug.library.screenshot.analytics;

import com.instabug.library.map.Mapper;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ScreenShotAnalyticsMapper implements Mapper<ScreenshotAnalytics, JSONObject> {
    public static final ScreenShotAnalyticsMapper.ScreenShotAnalyticsMapperCompanion Companion = new ScreenShotAnalyticsMapper.ScreenShotAnalyticsMapperCompanion(
    );
    /**
     * The same keys that map writes as literals.
     */
    public static final String screenShotCaptureCount = "stc";
    public static final String screenShotDroppedCount = "sdc";
    public static final String capturedErrorCodes = "e";

    @Override
    public JSONObject map(ScreenshotAnalytics from) {
        try {
            Intrinsics.checkNotNullParameter(from, "from");
            final JSONObject json = new JSONObject();
            json.put("stc", from.getScreenShotCaptureCount());
            json.put("sdc", from.getScreenShotDroppedCount());
            final JSONObject e = new JSONObject();
            for (Map.Entry<String, AtomicInteger> entry : from.getCapturedErrorCodes().entrySet()) {
                // The AtomicInteger is a Number, so it is written as its count; for example, the
                // output could be {"stc":3,"sdc":1,"e":{"5851":2}}.
                e.put(entry.getKey(), entry.getValue());
            }
            json.put("e", e);
            return json;
        } catch (Throwable undeclared) {
            // The null-check failure from checkNotNullParameter also passes through here
            // unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows the checked JSONException without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type only lets callers write throw sneakyThrow(...); the
        // method never returns normally.
        throw (T) thrown;
    }

    public static final class ScreenShotAnalyticsMapperCompanion {
        private ScreenShotAnalyticsMapperCompanion() {
        }
    }
}

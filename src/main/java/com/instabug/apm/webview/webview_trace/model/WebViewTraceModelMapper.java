/*
 * Turns an in-progress WebViewTraceModel into a storable WebViewCacheModel, with the injected
 * mapper converting the vitals map to JSON text. Incomplete models map to null.
 */
package com.instabug.apm.webview.webview_trace.model;

import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.library.map.Mapper;
import kotlin.jvm.internal.Intrinsics;


public final class WebViewTraceModelMapper implements Mapper {
    /**
     * Must return a String or null for the vitals map, because its result is cast to String.
     */
    private final Mapper vitalsJsonMapper;

    public WebViewTraceModelMapper(Mapper vitalsJsonMapper) {
        Intrinsics.checkNotNullParameter(vitalsJsonMapper, "vitalsJsonMapper");
        this.vitalsJsonMapper = vitalsJsonMapper;
    }

    // Returns null unless url, both time captures and the full screen flag are set.
    public WebViewCacheModel toCacheModel(WebViewTraceModel from) {
        Intrinsics.checkNotNullParameter(from, "from");
        String url = from.getUrl();
        if (url != null) {
            EventTimeMetricCapture first = from.getFirstEventTimeCapture();
            if (first != null) {
                EventTimeMetricCapture last = from.getLastEventTimeCapture();
                if (last != null) {
                    Boolean full = from.getFullScreen();
                    if (full != null) {
                        boolean isFullScreen = full;
                        // The start comes from the first capture, and the duration is the last
                        // capture measured from the first.
                        long startTimestampMicro = first.getTimeStampMicro();
                        return new WebViewCacheModel(
                                url,
                                startTimestampMicro,
                                last.getDurationMicroStartingFrom(first),
                                isFullScreen,
                                (String) vitalsJsonMapper.map(from.getVitals())
                        );
                    }
                }
            }
        }
        return null;
    }

    /**
     * Generic entry point: a non-WebViewTraceModel argument throws ClassCastException, and a null
     * one throws NullPointerException from the check in toCacheModel.
     */
    @Override
    public Object map(Object from) {
        return toCacheModel((WebViewTraceModel) from);
    }
}

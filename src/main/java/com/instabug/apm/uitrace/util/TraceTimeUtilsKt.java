/*
 * Converts a UiTraceModel's microsecond durations into whole units for reporting.
 */
package com.instabug.apm.uitrace.util;

import com.instabug.apm.cache.model.UiTraceModel;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;


public abstract class TraceTimeUtilsKt {
    public static final long getDurationSeconds(UiTraceModel uiTraceModel) {
        Intrinsics.checkNotNullParameter(uiTraceModel, "<this>");
        return TimeUnit.MICROSECONDS.toSeconds(uiTraceModel.getDuration());
    }

    public static final long getHangDurationMillis(UiTraceModel uiTraceModel) {
        Intrinsics.checkNotNullParameter(uiTraceModel, "<this>");
        // Slow and frozen frame durations are summed before truncation: 1,200 + 800 µs gives 2 ms,
        // while a total of 1,999 µs gives 1 ms.
        return TimeUnit.MICROSECONDS.toMillis(uiTraceModel.getSlowFramesDuration() + uiTraceModel.getFrozenFramesDuration());
    }
}

/*
 * Builds the end parameters of a screen trace from an Activity and writes start and end info log
 * lines for auto UI traces.
 */
package com.instabug.apm.uitrace.util;

import android.app.Activity;

import com.instabug.apm.cache.model.UiTraceModel;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.uitrace.model.UiTraceEndParams;
import com.instabug.apm.util.ClassNamesKt;
import com.instabug.apm.util.device.DeviceStateProvider2;
import kotlin.jvm.internal.Intrinsics;


public abstract class TraceUtilsKt {
    public static final UiTraceEndParams createScreenTrace(Activity activity, DeviceStateProvider2 deviceStateProvider, long timeStamp) {
        // Each Intrinsics check rejects a null argument before any work is done.
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(deviceStateProvider, "deviceStateProvider");
        // The screen name is the activity's simple class name. The class name comes from
        // ClassNamesKt, and device state, battery level and power-save flag come from the
        // provider, paired with the caller's timestamp.
        return new UiTraceEndParams(ActivityNamesKt.getActivityName(activity), ClassNamesKt.getClassName(activity.getClass()), deviceStateProvider.getDeviceState(activity), timeStamp, deviceStateProvider.getBatteryLevel(activity), deviceStateProvider.isPowerSaveModeEnabled(activity));
    }

    public static final void logTraceEnded(InternalLogger internalLogger, String screenName, UiTraceModel uiTraceModel) {
        Intrinsics.checkNotNullParameter(internalLogger, "<this>");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(uiTraceModel, "cacheModel");
        // Total duration is reported in whole seconds and hang time in whole milliseconds, both
        // truncated by the helpers in TraceTimeUtilsKt.
        internalLogger.logInfo(new StringBuilder("Ended Auto UI Trace for screen with name \"").append(screenName).append("\".\n").append("Total duration: ").append(TraceTimeUtilsKt.getDurationSeconds(uiTraceModel)).append(" seconds\n").append("Total hang duration: ").append(TraceTimeUtilsKt.getHangDurationMillis(uiTraceModel)).append(" ms").toString());
    }

    public static final void logTraceStarted(InternalLogger internalLogger, String screenName) {
        Intrinsics.checkNotNullParameter(internalLogger, "<this>");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        internalLogger.logInfo("Started Auto UI Trace for screen with name \"" + screenName + "\".");
    }
}

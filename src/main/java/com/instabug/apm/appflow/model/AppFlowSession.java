/*
 * Immutable description of a flow at the moment it starts, carrying what AppFlowMapper writes as a
 * flow row. It has no end time, end reason or attributes; those belong to the AppFlowSpan that
 * AppFlowCursorParser builds when the row is read back.
 */
package com.instabug.apm.appflow.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppFlowSession {
    private final String name;
    private final long startTimeStampMu;
    private final long startTimeMu;
    private final String appLaunchId;
    private final String apmSessionId;
    private final String firstCoreSessionId;
    private final boolean isBackground;

    public AppFlowSession(String name, long startTimeStampMu, long startTimeMu, String appLaunchId,
            String apmSessionId, String firstCoreSessionId, boolean isBackground) {
        // Only name and appLaunchId are checked and throw on null; apmSessionId and
        // firstCoreSessionId may be null and are then put into the ContentValues as null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
        this.name = name;
        this.startTimeStampMu = startTimeStampMu;
        this.startTimeMu = startTimeMu;
        this.appLaunchId = appLaunchId;
        this.apmSessionId = apmSessionId;
        this.firstCoreSessionId = firstCoreSessionId;
        this.isBackground = isBackground;
    }

    public final String getApmSessionId() {
        return apmSessionId;
    }

    public final String getAppLaunchId() {
        return appLaunchId;
    }

    public final String getFirstCoreSessionId() {
        return firstCoreSessionId;
    }

    public final String getName() {
        return name;
    }

    public final long getStartTimeMu() {
        return startTimeMu;
    }

    public final long getStartTimeStampMu() {
        return startTimeStampMu;
    }

    public final boolean isBackground() {
        return isBackground;
    }
}

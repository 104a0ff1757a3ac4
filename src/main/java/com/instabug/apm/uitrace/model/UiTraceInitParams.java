/*
 * Immutable holder for the values captured when a UI trace starts: identifiers, microsecond
 * timestamps, device state, orientation and names, plus whether the trace was user-defined. The
 * constructor rejects a null orientation, name or screen title, while the power-save flag may be
 * null. Equality, hashing and toString all cover every field, so instances work as keys and
 * compare by value.
 */
package com.instabug.apm.uitrace.model;

import kotlin.jvm.internal.Intrinsics;

public final class UiTraceInitParams {
    private final long traceId;
    private final long timeStampMicros;
    private final long startTimeMicro;
    private final int batteryLevel;
    private final Boolean isPowerSaveModeEnabled;
    private final String screenOrientation;
    private final String name;
    private final String screenTitle;
    private final boolean isUserDefined;

    /**
     * Arguments map by position: startTime becomes startTimeMicro, orientation becomes
     * screenOrientation and uiTraceName becomes screenTitle. The null-check messages name the
     * fields, not the parameters.
     */
    public UiTraceInitParams(long traceId, long timeStampMicros, long startTime, int batteryLevel, Boolean powerSaveModeEnabled, String orientation, String name, String uiTraceName, boolean isUserDefined) {
        Intrinsics.checkNotNullParameter(orientation, "screenOrientation");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(uiTraceName, "screenTitle");
        this.traceId = traceId;
        this.timeStampMicros = timeStampMicros;
        this.startTimeMicro = startTime;
        this.batteryLevel = batteryLevel;
        this.isPowerSaveModeEnabled = powerSaveModeEnabled;
        this.screenOrientation = orientation;
        this.name = name;
        this.screenTitle = uiTraceName;
        this.isUserDefined = isUserDefined;
    }

    public final int getBatteryLevel() {
        return batteryLevel;
    }

    public final String getName() {
        return name;
    }

    public final String getScreenOrientation() {
        return screenOrientation;
    }

    public final String getScreenTitle() {
        return screenTitle;
    }

    public final long getStartTimeMicro() {
        return startTimeMicro;
    }

    public final long getTimeStampMicros() {
        return timeStampMicros;
    }

    public final long getTraceId() {
        return traceId;
    }

    /**
     * May return null; unboxing without a check throws NullPointerException.
     */
    public final Boolean getPowerSaveModeEnabled() {
        return isPowerSaveModeEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UiTraceInitParams)) return false;

        UiTraceInitParams that = (UiTraceInitParams) o;

        if (this.traceId != that.traceId) return false;
        if (this.timeStampMicros != that.timeStampMicros) return false;
        if (this.startTimeMicro != that.startTimeMicro) return false;
        if (this.batteryLevel != that.batteryLevel) return false;
        // areEqual lets two null power-save flags compare equal, and a null never equals TRUE or
        // FALSE.
        if (!Intrinsics.areEqual(isPowerSaveModeEnabled, that.isPowerSaveModeEnabled))
            return false;
        if (!Intrinsics.areEqual(screenOrientation, that.screenOrientation))
            return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(screenTitle, that.screenTitle)) return false;
        return this.isUserDefined == that.isUserDefined;
    }

    @Override
    public int hashCode() {
        // Combines the fields with factor 31 in the same order equals checks them. Long.hashCode
        // folds the two 32-bit halves, so a traceId of 1 starts the result at 1.
        int result = Long.hashCode(traceId);
        result = 31 * result + Long.hashCode(timeStampMicros);
        result = 31 * result + Long.hashCode(startTimeMicro);
        result = 31 * result + batteryLevel;
        result = 31 * result + (isPowerSaveModeEnabled == null ? 0 : isPowerSaveModeEnabled.hashCode());
        // The strings are hashed directly because the constructor has already rejected nulls for
        // all three.
        result = 31 * result + (screenOrientation.hashCode());
        result = 31 * result + (name.hashCode());
        result = 31 * result + (screenTitle.hashCode());
        // Adds 1 when the trace is user-defined and 0 otherwise.
        result = 31 * result + (isUserDefined ? 1 : isUserDefined ? 1 : 0);
        return result;
    }

    public final boolean isUserDefined() {
        return isUserDefined;
    }

    @Override
    public String toString() {
        // Lists all nine fields, so distinct instances print differently unless they are equal.
        return "UiTraceInitParams(traceId=" + traceId + ", " +
                "timeStampMicros=" + timeStampMicros + ", " +
                "startTimeMicro=" + startTimeMicro + ", " +
                "batteryLevel=" + batteryLevel + ", " +
                "isPowerSaveModeEnabled=" + isPowerSaveModeEnabled + ", " +
                "screenOrientation=" + screenOrientation + ", " +
                "name=" + name + ", " +
                "screenTitle=" + screenTitle + ", " +
                "isUserDefined=" + isUserDefined + ")";
    }

}

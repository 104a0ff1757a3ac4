/*
 * Immutable holder for the screen, display, timing and device-state values recorded when a UI
 * trace ends. Only the activity class name is null-checked, so the module name and power-save flag
 * may be null.
 */
package com.instabug.apm.uitrace.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder for the data used when a UI trace ends. Equality covers every field, the hash the first four.
 */
public final class UiTraceEndParams {
    private final String activityClassName;
    private final String moduleName;
    private final int refreshRate;
    private final long elapsedTimeMicro;
    private final int batteryLevel;
    private final Boolean powerSaveModeEnabled;

    /**
     * The elapsedTime argument is stored unchanged as elapsedTimeMicro; no unit conversion happens
     * here.
     */
    public UiTraceEndParams(String activityClassName, String moduleName, int refreshRate, long elapsedTime, int batteryLevel, Boolean powerSaveModeEnabled) {
        Intrinsics.checkNotNullParameter(activityClassName, "activityClassName");
        this.activityClassName = activityClassName;
        this.moduleName = moduleName;
        this.refreshRate = refreshRate;
        this.elapsedTimeMicro = elapsedTime;
        this.batteryLevel = batteryLevel;
        this.powerSaveModeEnabled = powerSaveModeEnabled;
    }

    /**
     * The battery level and power save mode when the trace ends (null when not known).
     */
    public final int getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * Returns the boxed value as stored; unboxing a null result throws NullPointerException.
     */
    public final Boolean isPowerSaveModeEnabled() {
        return powerSaveModeEnabled;
    }

    public final String getActivityClassName() {
        return activityClassName;
    }

    public final long getElapsedTimeMicro() {
        return elapsedTimeMicro;
    }

    public final String getModuleName() {
        return moduleName;
    }

    public final int getRefreshRate() {
        return refreshRate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UiTraceEndParams)) return false;

        UiTraceEndParams that = (UiTraceEndParams) o;

        // Intrinsics.areEqual treats two nulls as equal, so a null moduleName matches only another
        // null.
        if (!Intrinsics.areEqual(activityClassName, that.activityClassName))
            return false;
        if (!Intrinsics.areEqual(moduleName, that.moduleName))
            return false;
        if (refreshRate != that.refreshRate)
            return false;
        if (elapsedTimeMicro != that.elapsedTimeMicro) return false;
        if (batteryLevel != that.batteryLevel) return false;
        if (!Intrinsics.areEqual(powerSaveModeEnabled, that.powerSaveModeEnabled)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null moduleName contributes 0. Long.hashCode folds the high and low 32 bits, so for
        // example an elapsed time of 5 adds 5. Instances that differ only in battery or power-save
        // state get equal hashes, which stays consistent with equals.
        int result = activityClassName.hashCode();
        result = 31 * result + (moduleName == null ? 0 : moduleName.hashCode());
        result = 31 * result + refreshRate;
        result = 31 * result + Long.hashCode(elapsedTimeMicro);
        return result;
    }

    /**
     * Battery level and the power-save flag are left out, so two unequal instances can print
     * identically.
     */
    @Override
    public String toString() {
        return "UiTraceEndParams(activityClassName=" + activityClassName + ", " +
                "moduleName=" + moduleName + ", " +
                "refreshRate=" + refreshRate + ", " +
                "elapsedTimeMicro=" + elapsedTimeMicro + ")";
    }
}

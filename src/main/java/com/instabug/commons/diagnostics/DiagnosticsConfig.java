/*
 * Exposes two preference settings as shared key/default pairs through a singleton: a
 * crash-diagnostics availability flag defaulting to true, and an exit-info time baseline
 * defaulting to -1.
 */
package com.instabug.commons.diagnostics;

import kotlin.Pair;

import kotlin.TuplesKt;

// Preference keys paired with their default values.
public final class DiagnosticsConfig {
    public static final DiagnosticsConfig INSTANCE = new DiagnosticsConfig();
    private static final Pair crashDiagnosticsAvailable = TuplesKt.to("is_crash_diagnostics_available",
            Boolean.TRUE);
    /**
     * The default -1L boxes to a Long, so code reading this pair gets a Long, not an Integer.
     */
    private static final Pair osExitInfoTimeBaseline = new Pair<>("os_exit_info_time_baseline", -1L);

    private DiagnosticsConfig() {
    }

    public final Pair getCrashDiagnosticsAvailable() {
        return crashDiagnosticsAvailable;
    }

    public final Pair getOsExitInfoTimeBaseline() {
        return osExitInfoTimeBaseline;
    }
}

/*
 * Captures the session replay enabled flag and nine feature flags from a SessionReplaySettings at
 * construction, and turns the flags that are off into a set of string codes. The fields are final
 * primitives, so later changes to the settings object do not reach an existing snapshot, and
 * toFeatureCodes can be called repeatedly with the same result.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.sessionreplay.configurations.SessionReplaySettings;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationsSnapshot {

    private final boolean enabled;
    private final boolean wireframesEnabled;
    private final boolean screenshotsEnabled;
    private final boolean networkLogsEnabled;
    private final boolean userStepsEnabled;
    private final boolean crashReportingEnabled;
    private final boolean logsEnabled;
    private final boolean maskingEnabled;
    private final boolean reproScreenshotsEnabled;
    private final boolean sampled;

    public ConfigurationsSnapshot(SessionReplaySettings configurations, boolean isEnabled) {
        Intrinsics.checkNotNullParameter(configurations, "configurations");

        // The overall flag comes from the isEnabled argument rather than from configurations, so
        // the caller decides it independently of the other nine.
        this.enabled = isEnabled;
        wireframesEnabled = configurations.isWireframesEnabled();
        screenshotsEnabled = configurations.isScreenshotsEnabled();
        networkLogsEnabled = configurations.isNetworkLogsEnabled();
        userStepsEnabled = configurations.isUserStepsEnabled();
        crashReportingEnabled = configurations.isCrashReportingEnabled();
        logsEnabled = configurations.isLogsEnabled();
        maskingEnabled = configurations.isMaskingEnabled();
        // This is the only flag read from an availability getter, isReproScreenshotsAvailable,
        // instead of an is...Enabled one.
        reproScreenshotsEnabled = configurations.isReproScreenshotsAvailable();
        sampled = configurations.isSampled();
    }

    // Collects the codes of the flags that are off
    public final Set toFeatureCodes() {
        // The Kotlin set builder yields a read-only set. When every flag is on, the set is empty.
        // For example, a snapshot with only masking and sampling off gives {"541", "543"}.
        Set codes = SetsKt.createSetBuilder();
        if (!enabled) {
            codes.add("501");
        }

        if (!wireframesEnabled) {
            codes.add("511");
        }

        if (!screenshotsEnabled) {
            codes.add("512");
        }

        if (!networkLogsEnabled) {
            codes.add("521");
        }

        if (!userStepsEnabled) {
            codes.add("522");
        }
        if (!crashReportingEnabled) {
            codes.add("531");
        }

        if (!logsEnabled) {
            codes.add("532");
        }

        if (!maskingEnabled) {
            codes.add("541");
        }

        if (!reproScreenshotsEnabled) {
            codes.add("542");
        }

        if (!sampled) {
            codes.add("543");
        }

        return SetsKt.build(codes);
    }
}

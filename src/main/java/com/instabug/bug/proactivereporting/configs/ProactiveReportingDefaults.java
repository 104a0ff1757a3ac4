/*
 * Keys and default values for the proactive-reporting remote config, as read by
 * ProactiveConfigsParser. Unlike BugPreferenceDefaults, the values are typed Boolean or Long, so
 * callers can unbox them without casting. The enable key here is "enabled", while the stored
 * preference uses "proactive_reporting_enabled".
 */
package com.instabug.bug.proactivereporting.configs;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import kotlin.TuplesKt;

public abstract class ProactiveReportingDefaults {

    private static final Pair<String, Boolean> enabledPair;

    private static final Pair<String, Boolean> dropStateLogsPair;

    private static final Pair<String, Long> gapBetweenModalsPair;

    private static final Pair<String, Long> modalDelayPair;

    public static final Pair<String, Boolean> getEnabledPair() {
        return enabledPair;
    }

    public static final Pair<String, Long> getGapBetweenModalsPair() {
        return gapBetweenModalsPair;
    }

    static {
        Boolean bool = Boolean.TRUE;
        enabledPair = TuplesKt.to("enabled", bool);
        dropStateLogsPair = TuplesKt.to("drop_state_logs", bool);
        // The default gap is 24 h = 86400 s. The default prompt delay on the next line is 2 s.
        gapBetweenModalsPair = TuplesKt.to("gap_between_modals_seconds", Long.valueOf(TimeUnit.HOURS.toSeconds(24L)));
        modalDelayPair = TuplesKt.to("modal_delay_after_detection_seconds", 2L);
    }

    public static final Pair<String, Boolean> getDropStateLogsPair() {
        return dropStateLogsPair;
    }

    public static final Pair<String, Long> getModalDelayPair() {
        return modalDelayPair;
    }
}

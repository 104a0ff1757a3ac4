/*
 * Holds the preference keys and default values for the bug-reporting module, one kotlin Pair per
 * setting, where the first element is the stored key and the second is the value used when nothing
 * is stored. All pairs are built once in the static initializer and read through getters on the
 * shared instance. The second element is typed as Object, so callers must cast it to the type each
 * key uses: Boolean, String or Long.
 */
package com.instabug.bug.preferences;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public final class BugPreferenceDefaults {

    public static final BugPreferenceDefaults instance;

    private static final Pair<String, Object> rsaAvailability;

    private static final Pair<String, Object> lastFetchedLocale;

    private static final Pair<String, Object> proactiveReportingEnabled;

    private static final Pair<String, Object> dropStateLogs;

    private static final Pair<String, Object> gapBetweenModalsSeconds;

    private static final Pair<String, Object> modalDelayAfterDetectionSeconds;

    private static final Pair<String, Object> lastModalTimeMillis;

    private BugPreferenceDefaults() {
    }

    static {
        Boolean bool = Boolean.TRUE;
        rsaAvailability = new Pair<>("bugs_rsa_availability", bool);
        lastFetchedLocale = new Pair<>("bugs_last_fetched_locale", "");
        proactiveReportingEnabled = new Pair<>("proactive_reporting_enabled", bool);
        dropStateLogs = new Pair<>("drop_state_logs", bool);
        // The default gap between prompts is 24 hours stored as seconds: 24 * 3600 = 86400.
        gapBetweenModalsSeconds = new Pair<>("gap_between_modals_seconds", Long.valueOf(TimeUnit.HOURS.toSeconds(24L)));
        modalDelayAfterDetectionSeconds = new Pair<>("modal_delay_after_detection_seconds", 2L);
        // The literal 0L is boxed to a Long, which matches the Long type of the other timing
        // defaults.
        lastModalTimeMillis = new Pair<>("last_modal_time_millis", 0L);
        // The instance is created last in the block, so it exists only after every pair has been
        // assigned.
        instance = new BugPreferenceDefaults();
    }

    public final Pair<String, Object> getModalDelayAfterDetectionSeconds() {
        return modalDelayAfterDetectionSeconds;
    }

    public final Pair<String, Object> getLastFetchedLocale() {
        return lastFetchedLocale;
    }

    public final Pair<String, Object> getLastModalTimeMillis() {
        return lastModalTimeMillis;
    }

    public final Pair<String, Object> getGapBetweenModalsSeconds() {
        return gapBetweenModalsSeconds;
    }

    public final Pair<String, Object> getProactiveReportingEnabled() {
        return proactiveReportingEnabled;
    }

    public final Pair<String, Object> getRsaAvailability() {
        return rsaAvailability;
    }

    public final Pair<String, Object> getDropStateLogs() {
        return dropStateLogs;
    }
}

package com.instabug.bug.proactivereporting.configs;

/**
 * The proactive reporting prompt's settings: the server's switch and the app's, the gap between
 * two prompts and the delay after a detection (seconds; a non-zero override of the app wins over
 * the server's value), the time of the last prompt and whether state logs are dropped.
 */
public interface ProactiveReportingConfig {
    boolean isEnabled();

    void setLocalEnabled(boolean enabled);

    boolean getProactiveReportingBEAvailability();

    void setProactiveReportingBEAvailability(boolean available);

    long getModalsGap();

    void setModalsGapOverride(long value);

    void setModalsGapBEValue(long value);

    long getDetectionGap();

    void setDetectionGapOverride(long value);

    void setDetectionGapBEValue(long value);

    long getLastModalTime();

    void setLastModalTime(long lastModalTime);

    boolean getShouldDropLogs();

    void setShouldDropLogs(boolean shouldDropLogs);

    /** The delay after a detection before its prompt (seconds), as the handler reads it. */
    default long getModalDelayAfterDetectionSeconds() {
        return getDetectionGap();
    }

    /** The least time between two prompts (seconds). */
    default long getGapBetweenModalsSeconds() {
        return getModalsGap();
    }

    /** The time of the last prompt (milliseconds since the epoch). */
    default long getLastModalTimeMillis() {
        return getLastModalTime();
    }
}

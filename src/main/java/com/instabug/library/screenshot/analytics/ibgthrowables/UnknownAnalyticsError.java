package com.instabug.library.screenshot.analytics.ibgthrowables;

/** A screenshot capture failed for a reason that came with no error of its own. */
public final class UnknownAnalyticsError extends Exception {
    public UnknownAnalyticsError(String message, Throwable cause) {
        super(message, cause);
    }
}

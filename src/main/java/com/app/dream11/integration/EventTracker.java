package com.app.dream11.integration;

/**
 * The trackers an analytics event can be sent to.
 */
public enum EventTracker {
    IN_HOUSE,
    APPSFLYER,
    CLEVERTAP,
    FIREBASE,
    FIREBASE_CRASHLYTICS;

    /** The remote switch that turns this tracker off; null: no switch in the app gates a tracker (guessed). */
    public String getFeatureFlag() {
        return null;
    }
}

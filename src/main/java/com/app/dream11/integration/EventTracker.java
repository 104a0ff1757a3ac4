package com.app.dream11.integration;

/**
 * The trackers an analytics event can be sent to.
 */
public enum EventTracker {
    IN_HOUSE(null),
    APPSFLYER("is_appsflyer_enabled"),
    CLEVERTAP("is_clevertap_enabled"),
    FIREBASE("is_firebase_enabled"),
    FIREBASE_CRASHLYTICS("is_firebase_crashlytics_enabled");

    private final String featureFlag;

    EventTracker(String featureFlag) {
        this.featureFlag = featureFlag;
    }

    /**
     * The app's remote switch that turns this tracker on: an outside tracker gets no event while
     * its switch is off; the in-house pipeline, the app's own, has none (the names are guessed: no
     * file names the switches).
     */
    public String getFeatureFlag() {
        return featureFlag;
    }
}

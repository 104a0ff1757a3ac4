package com.instabug.featuresrequest.settings;

/** The feature requests' settings: whether the user is asked who they are, and whether the email is required. */
public final class FeaturesRequestSettings {
    private static final FeaturesRequestSettings INSTANCE = new FeaturesRequestSettings();
    private volatile boolean userIdentificationEnabled = true;
    private volatile boolean emailRequired = true;

    private FeaturesRequestSettings() {
    }

    public static FeaturesRequestSettings getInstance() {
        return INSTANCE;
    }

    public boolean isUserIdentificationEnabled() {
        return userIdentificationEnabled;
    }

    public void setUserIdentificationEnabled(boolean enabled) {
        userIdentificationEnabled = enabled;
    }

    public boolean isEmailRequired() {
        return emailRequired;
    }

    public void setEmailRequired(boolean required) {
        emailRequired = required;
    }
}

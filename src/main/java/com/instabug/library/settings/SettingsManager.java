package com.instabug.library.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.model.IBGTheme;
import com.instabug.library.percentagefeatures.PercentageFeature;
import com.instabug.library.percentagefeatures.PercentageFeatureConverter;

/**
 * The SDK's settings read by its features.
 */
public final class SettingsManager {
    /**
     * The platform of the SDK itself (2); a cross-platform wrapper sets its own.
     */
    private static final int ANDROID_PLATFORM = 2;
    private static final SettingsManager INSTANCE = new SettingsManager();
    private volatile int currentPlatform = ANDROID_PLATFORM;
    private volatile String appToken;
    private volatile boolean crashedSession;
    private volatile IBGTheme theme;
    private volatile int primaryColor = -1;
    private volatile com.instabug.library.ReproConfigurations reproConfigurations;
    /**
     * The base address of the SDK's requests: set by the app (or a test), or by the system
     * property "instabug.baseUrl" for a run; none by default, so nothing is sent until one is set.
     */
    private volatile String baseUrl = System.getProperty("instabug.baseUrl");

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public int getCurrentPlatform() {
        return currentPlatform;
    }

    public void setCurrentPlatform(int platform) {
        currentPlatform = platform;
    }

    /**
     * The platform as known early in the start, before the settings are loaded; the context is
     * the app's.
     */
    public int getEarlyCurrentPlatform(Context context) {
        return currentPlatform;
    }

    /**
     * The percentage feature stored under the key in the core preferences; a new, unset one
     * (both values zero) when none is stored or the SDK has no context yet.
     */
    public PercentageFeature getPercentageFeature(String key) {
        SharedPreferences preferences = corePreferences();
        PercentageFeature unset = new PercentageFeature();
        return preferences == null ? unset : new PercentageFeatureConverter().readPercentageFeature(preferences, key, unset);
    }

    public void savePercentageFeature(String key, PercentageFeature feature) {
        SharedPreferences preferences = corePreferences();
        if (preferences != null) {
            new PercentageFeatureConverter().writePercentageFeature(preferences.edit(), key, feature).apply();
        }
    }

    /** Whether the feature of the key is on, as last set; the default when it never was. */
    public boolean isFeatureEnabled(String key, boolean defaultValue) {
        SharedPreferences preferences = corePreferences();
        return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
    }

    public void setFeatureEnabled(String key, boolean enabled) {
        SharedPreferences preferences = corePreferences();
        if (preferences != null) {
            preferences.edit().putBoolean(key, enabled).apply();
        }
    }

    /** The token the SDK was started with. */
    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String token) {
        appToken = token;
    }

    /**
     * The token as known early in the start, before it is started: the one it runs with, else
     * the one saved on the last start.
     */
    public String getEarlyAppToken() {
        String token = appToken;
        return token != null ? token : getSavedAppToken();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** A stored string of the SDK's core settings; null when unset or before the SDK has a context. */
    public String getString(String key) {
        SharedPreferences preferences = corePreferences();
        return preferences == null ? null : preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        SharedPreferences preferences = corePreferences();
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    /** Whether the welcome message shows by itself once the SDK starts: until it has been shown once. */
    public boolean shouldAutoShowOnboarding() {
        SharedPreferences preferences = corePreferences();
        return preferences == null || preferences.getBoolean("ib_should_show_onboarding", true);
    }

    public void setShouldAutoShowOnboarding(boolean shouldShow) {
        SharedPreferences preferences = corePreferences();
        if (preferences != null) {
            preferences.edit().putBoolean("ib_should_show_onboarding", shouldShow).apply();
        }
    }

    /** The token saved on an earlier start; null before the first. */
    public String getSavedAppToken() {
        SharedPreferences preferences = corePreferences();
        return preferences == null ? null : preferences.getString("ib_saved_app_token", null);
    }

    public void setSavedAppToken(String token) {
        SharedPreferences preferences = corePreferences();
        if (preferences != null) {
            preferences.edit().putString("ib_saved_app_token", token).apply();
        }
    }

    /** The SDK version recorded on the last start (setCurrentSDKVersion); null before the first. */
    public String getLastSDKVersion() {
        SharedPreferences preferences = corePreferences();
        return preferences == null ? null : preferences.getString("ib_last_sdk_version", null);
    }

    public void setCurrentSDKVersion(String version) {
        SharedPreferences preferences = corePreferences();
        if (preferences != null) {
            preferences.edit().putString("ib_last_sdk_version", version).apply();
        }
    }

    /** The reproduction modes the app set; null while it set none. */
    public com.instabug.library.ReproConfigurations getReproConfigurations() {
        return reproConfigurations;
    }

    public void setReproConfigurations(com.instabug.library.ReproConfigurations configurations) {
        reproConfigurations = configurations;
    }

    /** Whether the running session ended in a crash. */
    public boolean isCrashedSession() {
        return crashedSession;
    }

    public void setCrashedSession(boolean crashed) {
        crashedSession = crashed;
    }

    /** The theme the app set for the SDK's views; null when it set none. */
    public IBGTheme getIBGTheme() {
        return theme;
    }

    public void setIBGTheme(IBGTheme ibgTheme) {
        theme = ibgTheme;
    }

    /** The colour of the SDK's buttons; -1 while the app set none. */
    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
    }

    private static SharedPreferences corePreferences() {
        Context context = Instabug.getApplicationContext();
        return context == null ? null : CoreServiceLocator.getInstabugSharedPreferences(context, "instabug");
    }
}

package com.instabug.library.settings;

import android.content.Context;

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
}

package com.app.dream11.dream11;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

import shared.BuildFlags;

/**
 * DreamApplication started as a run with -DisPtFileLogsEnable=true starts it on a device whose
 * settings (`<package>_preferences`) already hold what a test put in {@link #SETTINGS}: the README's
 * local-server addresses, and what the server's config would have stored.
 */
public class AppWithStoredSettings extends DreamApplication {
    public static final Map<String, Object> SETTINGS = new LinkedHashMap<>();

    @Override
    public void onCreate() {
        BuildFlags.isPtFileLogsEnable = true;
        SharedPreferences.Editor settings = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> setting : SETTINGS.entrySet()) {
            if (setting.getValue() instanceof Boolean) {
                settings.putBoolean(setting.getKey(), (Boolean) setting.getValue());
            } else {
                settings.putString(setting.getKey(), setting.getValue().toString());
            }
        }
        settings.commit();
        super.onCreate();
    }
}

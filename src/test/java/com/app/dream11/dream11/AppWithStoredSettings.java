package com.app.dream11.dream11;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import shared.BuildFlags;
import shared.DeviceLoader;
import shared.PreferenceStore;

/**
 * DreamApplication started as a run with -DisPtFileLogsEnable=true starts it on a device whose
 * settings already hold what a test put in {@link #SETTINGS}: the README's local-server addresses,
 * and what the server's config would have stored. {@link #forget()} takes them away again. The
 * network library keeps one REST configuration and one GraphQL client per process: they are let
 * go first, as a new process starts without them.
 */
public class AppWithStoredSettings extends DreamApplication {
    public static final Map<String, Object> SETTINGS = new LinkedHashMap<>();

    @Override
    public void onCreate() {
        BuildFlags.isPtFileLogsEnable = true;
        PreferenceStore settings = DeviceLoader.load(this).getPreferences().get();
        for (Map.Entry<String, Object> setting : SETTINGS.entrySet()) {
            if (setting.getValue() instanceof Boolean) {
                settings.putBoolean(setting.getKey(), (Boolean) setting.getValue());
            } else {
                settings.putString(setting.getKey(), setting.getValue().toString());
            }
        }
        try {
            for (String holder : new String[]{"o.NetworkModule:client", "o.GraphQLClientProvider:wave"}) {
                Field client = Class.forName(holder.split(":")[0]).getDeclaredField(holder.split(":")[1]);
                client.setAccessible(true);
                client.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }

    /** The device's settings as they were (the process keeps one device for the whole suite). */
    public static void forget() {
        BuildFlags.isPtFileLogsEnable = false;
        PreferenceStore settings = DeviceLoader.load(getInstance()).getPreferences().get();
        for (String key : SETTINGS.keySet()) {
            settings.remove(key);
        }
    }
}

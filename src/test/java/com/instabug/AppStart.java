package com.instabug;

import com.app.dream11.dream11.DreamApplication;

import java.lang.reflect.Method;

import org.robolectric.RuntimeEnvironment;

import shared.Device;
import shared.DeviceLoader;
import shared.PreferenceStore;

/**
 * Runs the app's own Instabug start (DreamApplication's init path) again with the flags that the
 * server's config sets on a device stored in its preferences: the SDK, network capture, non-fatal
 * reports and (bug reporting) shake.
 */
public final class AppStart {
    private AppStart() {
    }

    public static void startInstabugWithFlagsSet() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Device device = DeviceLoader.load(app);
        PreferenceStore preferences = device.getPreferences().get();
        preferences.putBoolean("instabug_enabled", true);
        preferences.putBoolean("is_instabug_network_interceptor_enabled", true);
        preferences.putBoolean("is_instabug_native_non_fatal_enabled", true);
        preferences.putBoolean("is_instabug_bug_reporting_ff_enabled", true);
        preferences.putBoolean("is_instabug_bug_reporting_DRS_enabled", true);
        Method initInstabug = DreamApplication.class.getDeclaredMethod("initInstabug", Device.class);
        initInstabug.setAccessible(true);
        initInstabug.invoke(app, device);
    }
}

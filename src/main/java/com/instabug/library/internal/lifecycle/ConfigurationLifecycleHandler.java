package com.instabug.library.internal.lifecycle;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/** An SDK part that follows the app's memory and configuration; the callbacks it doesn't need do nothing. */
public interface ConfigurationLifecycleHandler extends ComponentCallbacks2 {

    final class ConfigurationLifecycleDefaults {
        private ConfigurationLifecycleDefaults() {
        }

        public static void onLowMemory(ConfigurationLifecycleHandler handler) {
        }

        public static void onConfigurationChanged(ConfigurationLifecycleHandler handler, Configuration newConfig) {
        }
    }
}

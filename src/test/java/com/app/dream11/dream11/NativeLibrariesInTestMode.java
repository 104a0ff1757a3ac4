package com.app.dream11.dream11;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's part that a device does natively: React Native's libraries can't be loaded on the
 * JVM, so before Robolectric creates the Application, SoLoader is put in test mode, which makes
 * the Application's SoLoader.init a no-op. Registered in META-INF/services, so it applies to every
 * Robolectric run (the tests and StartApp).
 */
public final class NativeLibrariesInTestMode implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
    }
}

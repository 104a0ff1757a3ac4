/*
 * Posts SdkVersionChanged when a previously recorded SDK version exists and differs from the one
 * passed in. A null last version, as on a first run, posts nothing. Either way the fixed current
 * version string is then recorded.
 */
package com.instabug.library.coreSDKChecks;

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.settings.SettingsManager;

import java.util.Objects;

public final class SdkVersionChecker {
    private final SettingsManager settingsManager;

    public SdkVersionChecker(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    public final void checkSdkVersion(String inputSdkVersion) {
        SettingsManager manager = this.settingsManager;
        if (manager != null) {
            if (manager.getLastSDKVersion() != null) {
                if (!Objects.equals(manager.getLastSDKVersion(), inputSdkVersion)) {
                    IBGCoreEventPublisher.post(IBGSdkCoreEvent.SdkVersionChanged.INSTANCE);
                }
            }

            // Runs whenever the manager is non-null, whether or not the event fired, and stores
            // this literal rather than inputSdkVersion.
            manager.setCurrentSDKVersion("14.0.3");
        }

    }
}

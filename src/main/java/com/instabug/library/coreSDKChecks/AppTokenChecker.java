/*
 * Detects a change of app token between runs by comparing the saved token with the current one. A
 * null or blank saved token is treated as a first run, so the current token is stored without
 * posting any event. A different token is saved and AppTokenChanged is posted. With a null
 * settings manager nothing happens.
 */
package com.instabug.library.coreSDKChecks;

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.settings.SettingsManager;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class AppTokenChecker {
    private final SettingsManager settingsManager;

    public AppTokenChecker(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    private final void updateSavedAppToken() {
        SettingsManager manager = this.settingsManager;
        if (manager != null) {
            manager.setSavedAppToken(manager.getAppToken());
        }

        // Posted even if no token was saved, though checkAppTokenChanged only calls this with a
        // non-null manager.
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.AppTokenChanged.INSTANCE);
    }

    public final void checkAppTokenChanged() {
        SettingsManager manager = this.settingsManager;
        if (manager != null) {
            String savedAppToken = manager.getSavedAppToken();
            if (savedAppToken != null && !StringsKt.isBlank((CharSequence) savedAppToken)) {
                if (!Objects.equals(this.settingsManager.getSavedAppToken(), this.settingsManager.getAppToken())) {
                    this.updateSavedAppToken();
                }
            } else {
                // Seeding the saved token here keeps a first run from being reported as a change.
                this.settingsManager.setSavedAppToken(this.settingsManager.getAppToken());
                return;
            }
        }

    }
}

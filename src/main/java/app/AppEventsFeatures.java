/*
 * Turns on app-event subsystems once the app settings have been fetched. init asks
 * FetchedAppSettingsManager for the settings asynchronously; on success it asks FeatureManager
 * about five features in turn, and each answer reaches a private handler through its own lambda.
 * Each handler calls its subsystem's enable method only when the flag is true, so a false flag
 * does nothing. A failed settings fetch leaves every feature untouched. The class keeps no state
 * beyond the INSTANCE singleton.
 */
package app;

import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.eventdeactivation.EventDeactivationManager;
import com.facebook.appevents.iap.InAppPurchaseManager;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class AppEventsFeatures {
    /**
     * The only instance, since the constructor is private; every method is static, so callers do
     * not need it.
     */
    public static final AppEventsFeatures INSTANCE = new AppEventsFeatures();

    private AppEventsFeatures() {
    }

    /**
     * A false flag leaves the indexer as it is; no handler here turns a feature off.
     */
    private static void handleAam(boolean enabled) {
        if (enabled) {
            MetadataIndexer.enable();
        }
    }

    private static void handleRestrictiveDataFiltering(boolean enabled) {
        if (enabled) {
            RestrictiveDataManager.enable();
        }
    }

    private static void handlePrivacyProtection(boolean enabled) {
        if (enabled) {
            ModelManager.enable();
        }
    }

    private static void handleEventDeactivation(boolean enabled) {
        if (enabled) {
            EventDeactivationManager.enable();
        }
    }

    private static void handleIapLogging(boolean enabled) {
        if (enabled) {
            InAppPurchaseManager.enableAutoLogging();
        }
    }

    public static final void init() {
        // Does nothing once CrashShieldHandler marks this class as crashing. Any throwable is passed to
        // CrashShieldHandler rather than propagated.
        if (!CrashShieldHandler.isObjectCrashing(AppEventsFeatures.class)) {
            try {
                // The feature checks run only once the app settings are fetched.
                FetchedAppSettingsManager.getAppSettingsAsync(new FetchedAppSettingsManager.FetchedAppSettingsCallback() {
                    @Override
                    public void onSuccess(FetchedAppSettings settings) {
                        // Each check reports through its own lambda, so each subsystem is enabled
                        // or skipped on its own flag, independent of the other four.
                        FeatureManager.checkFeature(FeatureManager.Feature.AAM, enabled -> handleAam(enabled));
                        FeatureManager.checkFeature(FeatureManager.Feature.RestrictiveDataFiltering, enabled -> handleRestrictiveDataFiltering(enabled));
                        FeatureManager.checkFeature(FeatureManager.Feature.PrivacyProtection, enabled -> handlePrivacyProtection(enabled));
                        FeatureManager.checkFeature(FeatureManager.Feature.EventDeactivation, enabled -> handleEventDeactivation(enabled));
                        FeatureManager.checkFeature(FeatureManager.Feature.IapLogging, enabled -> handleIapLogging(enabled));
                    }

                    @Override
                    public void onError() {
                    }
                });
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, AppEventsFeatures.class);
            }
        }
    }
}

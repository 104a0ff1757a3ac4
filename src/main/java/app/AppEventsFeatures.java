package app;

import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;

/**
 * Singleton. init connects fetched feature flags to their enable calls.
 */
public final class AppEventsFeatures {
    public static final AppEventsFeatures INSTANCE = new AppEventsFeatures();

    private AppEventsFeatures() {
    }

    private static void handleAam(boolean enabled) {
        if (enabled) {
            AamIndexer.enable();
        }
    }

    private static void handleRestrictiveDataFiltering(boolean enabled) {
        if (enabled) {
            RestrictiveDataFilter.enable();
        }
    }

    private static void handlePrivacyProtection(boolean enabled) {
        if (enabled) {
            ModelManager.valueOf();
        }
    }

    private static void handleEventDeactivation(boolean enabled) {
        if (enabled) {
            EventDeactivator.enable();
        }
    }

    private static void handleIapLogging(boolean enabled) {
        if (enabled) {
            IapAutoLogger.enable();
        }
    }

    public static final void init() {
        // Does nothing once CrashShield marks this class as crashing. Any throwable is passed to
        // CrashShield rather than propagated.
        if (!CrashShield.isObjectCrashing(AppEventsFeatures.class)) {
            try {
                // The feature checks run only inside the callback given to
                // FetchedAppSettingsManager.$values.
                FetchedAppSettingsManager.$values(new FetchedAppSettingsManager.invoke() {
                    @Override
                    public void Instrument() {
                        // Each handler acts only on true. A false flag does nothing, and nothing
                        // here turns a feature off.
                        FeatureManager.checkFeature(FeatureManager.Feature.AAM, enabled -> handleAam(enabled));
                        FeatureManager.checkFeature(FeatureManager.Feature.RestrictiveDataFiltering, enabled -> handleRestrictiveDataFiltering(enabled));
                        FeatureManager.checkFeature(FeatureManager.Feature.PrivacyProtection, enabled -> handlePrivacyProtection(enabled));
                        FeatureManager.checkFeature(FeatureManager.Feature.EventDeactivation, enabled -> handleEventDeactivation(enabled));
                        FeatureManager.checkFeature(FeatureManager.Feature.IapLogging, enabled -> handleIapLogging(enabled));
                    }
                });
            } catch (Throwable th) {
                CrashShield.handleThrowable(th, AppEventsFeatures.class);
            }
        }
    }
}

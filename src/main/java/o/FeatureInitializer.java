/*
 * When automatic app event logging is on, asks FeatureManager about crash, error and ANR reporting
 * and enables each handler from its own callback. Crash shield and thread checking are looked at
 * only inside the crash report callback, so they turn on only after crash reporting is enabled.
 * The class is a singleton with a private constructor, and all its behaviour is static.
 */
package o;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler;

public final class FeatureInitializer {
    public static final FeatureInitializer INSTANCE = new FeatureInitializer();

    private FeatureInitializer() {
    }

    public static final void init() {
        FacebookSdk settings = FacebookSdk.INSTANCE;
        // When this setting is off, no feature is checked and no handler is enabled.
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            FeatureManager featureManager = FeatureManager.INSTANCE;
            // Each of the three features is checked separately, and its callback receives a
            // boolean telling whether it is enabled.
            FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, FeatureInitializer::onCrashReportChecked);
            FeatureManager featureManager2 = FeatureManager.INSTANCE;
            FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, enabled -> onErrorReportEnabled(enabled));
            FeatureManager featureManager3 = FeatureManager.INSTANCE;
            FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, enabled -> onAnrReportEnabled(enabled));
        }
    }

    private static final void enableCrashReport(boolean enabled) {
        if (enabled) {
            CrashHandler.Companion.enable();
            FeatureManager featureManager = FeatureManager.INSTANCE;
            // Crash shield enables both the exception analyzer and the crash shield handler. Both
            // are gated on crash reporting already being on.
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                ExceptionAnalyzer analyzer = ExceptionAnalyzer.INSTANCE;
                ExceptionAnalyzer.enable();
                CrashShieldHandler shieldHandler = CrashShieldHandler.INSTANCE;
                CrashShieldHandler.enable();
            }
            FeatureManager featureManager2 = FeatureManager.INSTANCE;
            // Thread checking is gated only on its own flag, but it is still reached only through
            // the crash report path.
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                ThreadCheckHandler threadCheckHandler = ThreadCheckHandler.INSTANCE;
                ThreadCheckHandler.enable();
            }
        }
    }

    private static final void onErrorReportEnabled(boolean enabled) {
        // A false result leaves error reporting untouched.
        if (enabled) {
            ErrorReportHandler errorReportHandler = ErrorReportHandler.INSTANCE;
            ErrorReportHandler.enable();
        }
    }

    private static final void onAnrReportEnabled(boolean enabled) {
        // A false result leaves ANR detection untouched.
        if (enabled) {
            ANRHandler anrDetector = ANRHandler.INSTANCE;
            ANRHandler.enable();
        }
    }

    // Callback target for the crash report feature check.
    public static void onCrashReportChecked(boolean enabled) {
        // Delegates to enableCrashReport, which does nothing when the flag is false.
        enableCrashReport(enabled);
    }
}

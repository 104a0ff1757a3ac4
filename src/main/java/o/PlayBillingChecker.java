/*
 * Starts in-app purchase logging after initialize sets a shared flag, choosing between two
 * loggers. runChecks reads the flag, then asks isPlayBillingAvailable, which parses the major
 * version of the Play Billing Library declared in the app's manifest meta-data. A major version of
 * 2 or higher, together with the IapLoggingLib2 feature, selects InAppPurchaseAutoLogger; anything
 * else selects the lifecycle tracker. Each method returns early once CrashShieldHandler marks it
 * as crashing, and passes thrown errors to that handler.
 */
package o;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.facebook.FacebookSdk;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker;
import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt;

/**
 * Starts in-app purchase logging, choosing the logger by the Play Billing Library version of the app.
 */
public final class PlayBillingChecker {
    public static final PlayBillingChecker INSTANCE = new PlayBillingChecker();
    /**
     * This is a shared gate: runChecks does nothing while it is false, so calling runChecks before
     * initialize starts no logging.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    private PlayBillingChecker() {
    }

    public static final void initialize() {
        if (CrashShieldHandler.isObjectCrashing(PlayBillingChecker.class)) {
            return;
        }
        try {
            // The flag has to be set before runChecks runs, or runChecks would return without
            // starting either logger.
            initialized.set(true);
            runChecks();
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, PlayBillingChecker.class);
        }
    }

    public static final void runChecks() {
        if (CrashShieldHandler.isObjectCrashing(PlayBillingChecker.class)) {
            return;
        }
        try {
            if (initialized.get()) {
                boolean isPlayBillingAvailable = INSTANCE.isPlayBillingAvailable();
                if (isPlayBillingAvailable) {
                    boolean enabled = FeatureManager.isEnabled(FeatureManager.Feature.IapLoggingLib2);
                    if (enabled) {
                        InAppPurchaseAutoLogger.startIapLogging(FacebookSdk.getApplicationContext());
                        return;
                    }
                }
                // Reached when billing is below version 2, undeclared or unreadable, or when the
                // feature is off.
                InAppPurchaseActivityLifecycleTracker.startIapLogging();
            }
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, PlayBillingChecker.class);
        }
    }

    /**
     * True when the app declares a Play Billing Library with major version 2 or higher.
     */
    private final boolean isPlayBillingAvailable() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        try {
            Context applicationContext = FacebookSdk.getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            String packageName = applicationContext.getPackageName();
            // GET_META_DATA makes the returned info carry the manifest meta-data bundle that is
            // read next.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (applicationInfo == null) {
                return false;
            }
            String string = applicationInfo.metaData.getString("com.google.android.play.billingclient.version");
            if (string == null) {
                return false;
            }
            // The version is split on dots into at most three parts and the first part is parsed:
            // "3.0.3" gives 3, which is true; "1.1" gives 1, which is false.
            if (Integer.parseInt(StringsKt.split((CharSequence) string, new String[]{"."}, false, 3).get(0)) >= 2) {
                return true;
            }
            return false;
        } catch (Exception ignored) {
            return false;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return false;
        }
    }
}

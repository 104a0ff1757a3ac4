/*
 * Reports Google Play in-app purchases through the Facebook app-events purchase logger. init first
 * checks that a non-null context was given, that the billing library's Purchase class can be
 * loaded and that the billing client wrapper exists and is connected. It then queries purchases,
 * or purchase history when the logger allows it. Each query callback ends in reportPurchases,
 * which reads the wrapper's shared purchase and SKU maps, filters and logs them, and then clears
 * the purchase map. Every entry point is wrapped in CrashShieldHandler, so once this class is
 * flagged as crashing, calls return without doing anything and any throwable is handed to the
 * handler instead of propagating.
 */
package o;

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper;
import com.facebook.appevents.iap.InAppPurchaseLoggerManager;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public final class PurchaseTracker {
  public static final PurchaseTracker INSTANCE = new PurchaseTracker();

  private PurchaseTracker() {
  }

  public static final void init(Context context) {
    if (CrashShieldHandler.isObjectCrashing(PurchaseTracker.class)) {
      return;
    }
    try {
      Intrinsics.checkNotNull(context, "context");
      InAppPurchaseUtils reflectionUtils = InAppPurchaseUtils.INSTANCE;
      // Without the billing library on the classpath, nothing here can run, so init stops quietly.
      if (InAppPurchaseUtils.getClass("com.android.billingclient.api.Purchase") == null) {
        return;
      }
      InAppPurchaseBillingClientWrapper billingClientWrapper = InAppPurchaseBillingClientWrapper.Companion.getOrCreateInstance(context);
      if (billingClientWrapper == null) {
        return;
      }
      InAppPurchaseBillingClientWrapper.Companion companion = InAppPurchaseBillingClientWrapper.Companion;
      // Queries are sent only after the billing service has connected, and init does not retry
      // later.
      if (!InAppPurchaseBillingClientWrapper.Companion.isServiceConnected().get()) {
        return;
      }
      // Both branches query the "inapp" type; only the query method and the callback that runs
      // afterwards differ.
      if (!InAppPurchaseLoggerManager.eligibleQueryPurchaseHistory()) {
        billingClientWrapper.queryPurchase("inapp", () -> reportInAppPurchases());
      } else {
        billingClientWrapper.queryPurchaseHistory("inapp", () -> reportSubscriptionPurchases());
      }
    } catch (Throwable th) {
      CrashShieldHandler.handleThrowable(th, PurchaseTracker.class);
    }
  }

  private static final void reportInAppPurchases() {
    if (CrashShieldHandler.isObjectCrashing(PurchaseTracker.class)) {
      return;
    }
    try {
      INSTANCE.reportPurchases();
    } catch (Throwable th) {
      CrashShieldHandler.handleThrowable(th, PurchaseTracker.class);
    }
  }

  private static final void reportSubscriptionPurchases() {
    if (CrashShieldHandler.isObjectCrashing(PurchaseTracker.class)) {
      return;
    }
    try {
      INSTANCE.reportPurchases();
    } catch (Throwable th) {
      CrashShieldHandler.handleThrowable(th, PurchaseTracker.class);
    }
  }

  private final void reportPurchases() {
    if (CrashShieldHandler.isObjectCrashing(this)) {
      return;
    }
    try {
      InAppPurchaseLoggerManager purchaseLogger = InAppPurchaseLoggerManager.INSTANCE;
      InAppPurchaseBillingClientWrapper.Companion companion = InAppPurchaseBillingClientWrapper.Companion;
      Map<String, JSONObject> unsyncedPurchasesForInAppPurchase = InAppPurchaseBillingClientWrapper.Companion.getPurchaseDetailsMap();
      InAppPurchaseBillingClientWrapper.Companion companion2 = InAppPurchaseBillingClientWrapper.Companion;
      InAppPurchaseLoggerManager.filterPurchaseLogging(unsyncedPurchasesForInAppPurchase, InAppPurchaseBillingClientWrapper.Companion.getSkuDetailsMap());
      InAppPurchaseBillingClientWrapper.Companion companion3 = InAppPurchaseBillingClientWrapper.Companion;
      // Clearing the shared purchase map after logging means a later callback only sees purchases
      // added since, so no purchase is logged twice.
      InAppPurchaseBillingClientWrapper.Companion.getPurchaseDetailsMap().clear();
    } catch (Throwable th) {
      CrashShieldHandler.handleThrowable(th, this);
    }
  }

  /**
   * Runs no query; it logs whatever is already in the wrapper's purchase map.
   */
  public static void reportAll() {
    reportInAppPurchases();
  }
}

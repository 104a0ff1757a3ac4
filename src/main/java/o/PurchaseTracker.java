package o;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public final class PurchaseTracker {
  public static final PurchaseTracker INSTANCE = new PurchaseTracker();

  private PurchaseTracker() {
  }

  /**
   * Returns without reporting if the billing library is not on the classpath, if no wrapper
   * instance exists, or if the service is not yet connected.
   */
  public static final void init(Context context) {
    if (CrashShieldHandler.isObjectCrashing(PurchaseTracker.class)) {
      return;
    }
    try {
      Intrinsics.checkNotNull(context, "context");
      ReflectionUtils reflectionUtils = ReflectionUtils.INSTANCE;
      if (ReflectionUtils.findClass("com.android.billingclient.api.Purchase") == null) {
        return;
      }
      BillingClientWrapper billingClientWrapper = BillingClientWrapper.Companion.getOrCreateInstance(context);
      if (billingClientWrapper == null) {
        return;
      }
      BillingClientWrapper.Companion companion = BillingClientWrapper.Companion;
      if (!BillingClientWrapper.Companion.getServiceConnected().get()) {
        return;
      }
      // The flag picks between querying current purchases and querying purchase history; both
      // callbacks end in the same reportPurchases.
      if (PurchaseLogger.INSTANCE.useQueryPurchases()) {
        billingClientWrapper.queryPurchases("inapp", () -> reportInAppPurchases());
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
      PurchaseLogger purchaseLogger = PurchaseLogger.INSTANCE;
      BillingClientWrapper.Companion companion = BillingClientWrapper.Companion;
      Map<String, JSONObject> unsyncedPurchasesForInAppPurchase = BillingClientWrapper.Companion.getPurchaseMap();
      BillingClientWrapper.Companion companion2 = BillingClientWrapper.Companion;
      PurchaseLogger.logPurchases(unsyncedPurchasesForInAppPurchase, BillingClientWrapper.Companion.getDetailsMap());
      BillingClientWrapper.Companion companion3 = BillingClientWrapper.Companion;
      // Clearing after logging keeps the same purchases from being logged again; if logging
      // throws, the clear is skipped and the map keeps its entries.
      BillingClientWrapper.Companion.getPurchaseMap().clear();
    } catch (Throwable th) {
      CrashShieldHandler.handleThrowable(th, this);
    }
  }

  /**
   * Reports without querying billing first, so only purchases already in the map are logged.
   */
  public static void reportAll() {
    reportInAppPurchases();
  }
}

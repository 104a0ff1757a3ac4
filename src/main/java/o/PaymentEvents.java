/*
 * Builds analytics events for payment steps and hands them to EventTracker. Almost every method
 * turns the request string into an AuthModel with ExtensionsKt.asAuthModel and asks
 * EventTracker.Companion.baseProperties for a map built from that model's merchant key, account
 * key, customer id, order number and amount. It then adds a few event-specific entries and passes
 * the map, with a fixed event name, to EventTracker.Companion.track. track instead sends a wallet
 * event through an AppFeature, and upiLanded and upiCollectLanded start from an AuthModel the
 * caller already holds. The class keeps no state, so its methods can be called in any order; the
 * order of init, start, end and status events is left to the caller.
 */
package o;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import com.alralin.commons.AuthModel;
import com.alralin.commons.ExtensionsKt;

import java.util.List;
import java.util.Map;

public final class PaymentEvents {
    /**
     * Single shared instance. Every method is static, so INSTANCE carries no per-instance state
     * and callers can just as well use the class.
     */
    public static final PaymentEvents INSTANCE = new PaymentEvents();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private PaymentEvents() {
    }

    /**
     * A wallet account flow's step (its wallet name, e.g. "DP_JIT", and action, e.g. "withdraw",
     * "success", "failure"), sent through the app's feature.
     */
    public static void track(AppFeature feature, String walletName, String action) {
        // Unlike the other methods here, no argument is null-checked and no AuthModel is built.
        // The event gets a fixed name and only wallet_name and action are attached before
        // AppFeature.trackEvent receives it.
        feature.trackEvent(new com.app.dream11.model.NewEvents("WalletAccountAction")
                .addProperty("wallet_name", walletName)
                .addProperty("action", action));
    }

    public static void ppePaymentInit(String base64Request) {
        // Throws at once on a null request, so asAuthModel is never handed null.
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        // The whole AuthModel is rebuilt from the request string on every call. Nothing is cached
        // between events of the same payment, so each event pays the parsing cost again.
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        // getCustomer() is dereferenced directly, so the parsed model must carry a customer. These
        // five base values tie every Ppe event to one merchant, account, customer, order and
        // amount.
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        EventTracker.Companion tracker2 = EventTracker.Companion;
        // Only the event name separates this from gPayPaymentInit; both build their properties the
        // same way.
        EventTracker.Companion.track("PpePaymentInit", properties);
    }

    public static void ppePaymentInitStatus(String base64Request, boolean success) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        // The boolean is stored as text, not as a Boolean. true gives result=success and false
        // gives result=failed.
        if (success) {
            properties.put("result", "success");
        } else {
            properties.put("result", "failed");
        }
        EventTracker.Companion tracker2 = EventTracker.Companion;
        EventTracker.Companion.track("PpePaymentInitStatus", properties);
    }

    public static void ppePaymentStart(String base64Request) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        EventTracker.Companion tracker2 = EventTracker.Companion;
        EventTracker.Companion.track("PpePaymentStart", properties);
    }

    /**
     * All three strings are required and each one is checked before the request is parsed.
     */
    public static void ppePaymentEnd(String base64Request, String responseData, String resultCode) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        Intrinsics.checkNotNullParameter(resultCode, "resultCode");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        // The map from baseProperties is written to with put, so this code relies on it being
        // mutable. The raw response string goes in unchanged under paymentResponse, while
        // gPayPaymentEnd stores the same kind of data under gpayResponse.
        properties.put("paymentResponse", responseData);
        properties.put("resultCode", resultCode);
        EventTracker.Companion tracker2 = EventTracker.Companion;
        EventTracker.Companion.track("PpePaymentEnd", properties);
    }

    public static void ppePaymentStatus(String base64Request, boolean success) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        // Status events write the same word under both result and status. For example,
        // success=false gives result=failed and status=failed, while the init-status methods set
        // only result.
        if (success) {
            properties.put("result", "success");
            properties.put("status", "success");
        } else {
            properties.put("status", "failed");
            properties.put("result", "failed");
        }
        EventTracker.Companion tracker2 = EventTracker.Companion;
        EventTracker.Companion.track("PpePaymentStatus", properties);
    }

    public static void ppeShouldShow(String base64Request, boolean shouldShow) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        EventTracker.Companion tracker2 = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        // The boolean is autoboxed and stored as a Boolean value, unlike the status methods, which
        // store the words success or failed.
        properties.put("shouldShow", shouldShow);
        AnalyticsSession session = AnalyticsSession.INSTANCE;
        EventTracker.Companion.track("PpeShouldShow", properties);
    }

    public static void ppeIsAvailable(String base64Request, boolean isAvailable, String code) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(code, "code");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        EventTracker.Companion tracker2 = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        // isAvailable is stored as a Boolean, and the code argument goes under availabilityMessage
        // rather than under a key named code.
        properties.put("isAvailable", isAvailable);
        properties.put("availabilityMessage", code);
        AnalyticsSession session = AnalyticsSession.INSTANCE;
        EventTracker.Companion.track("PpeIsAvailable", properties);
    }

    /**
     * Same shape as ppePaymentInit: base properties only, under a different event name.
     */
    public static void gPayPaymentInit(String base64Request) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        EventTracker.Companion tracker2 = EventTracker.Companion;
        EventTracker.Companion.track("GPayPaymentInit", properties);
    }

    // Applies the default for txnRefNo when its bit is set in mask.
    public static void gpayPaymentInitStatus$default(String base64Request, boolean success, String txnRefNo, int mask) {
        // Bit 4 marks the third parameter as omitted. With mask 4, any txnRefNo passed in becomes
        // null and the event has no txnRefNo key; with mask 0, the caller's value is kept.
        if ((mask & 4) != 0) {
            txnRefNo = null;
        }
        gpayPaymentInitStatus(base64Request, success, txnRefNo);
    }

    public static void gpayPaymentInitStatus(String base64Request, boolean success, String txnRefNo) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        if (success) {
            properties.put("result", "success");
        } else {
            properties.put("result", "failed");
        }
        // txnRefNo is optional. A null leaves the key out rather than storing a null value, unlike
        // upiPaymentInitStatus, which puts it without a check.
        if (txnRefNo != null) {
            properties.put("txnRefNo", txnRefNo);
        }
        EventTracker.Companion tracker2 = EventTracker.Companion;
        EventTracker.Companion.track("GpayPaymentInitStatus", properties);
    }

    public static void gPayPaymentStart(String base64Request) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        EventTracker.Companion tracker2 = EventTracker.Companion;
        EventTracker.Companion.track("GPayPaymentStart", properties);
    }

    public static void gPayPaymentEnd(String base64Request, String responseData, String resultCode) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        Intrinsics.checkNotNullParameter(resultCode, "resultCode");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        // The response goes under gpayResponse, not paymentResponse as in the Ppe and UPI end
        // events, so anyone reading the events must look up the key per flow.
        properties.put("gpayResponse", responseData);
        properties.put("resultCode", resultCode);
        EventTracker.Companion tracker2 = EventTracker.Companion;
        EventTracker.Companion.track("GPayPaymentEnd", properties);
    }

    public static void gPayPaymentStatus(String base64Request, boolean success) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        // Like ppePaymentStatus, the same word goes under both result and status.
        if (success) {
            properties.put("result", "success");
            properties.put("status", "success");
        } else {
            properties.put("status", "failed");
            properties.put("result", "failed");
        }
        EventTracker.Companion tracker2 = EventTracker.Companion;
        EventTracker.Companion.track("GPayPaymentStatus", properties);
    }

    public static void gPayShouldShow(String base64Request, boolean shouldShow) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        EventTracker.Companion tracker2 = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        // Stored as a Boolean, the same way ppeShouldShow stores it.
        properties.put("shouldShow", shouldShow);
        AnalyticsSession session = AnalyticsSession.INSTANCE;
        EventTracker.Companion.track("GPayShouldShow", properties);
    }

    public static void upiAppsAvailable(String base64Request, List<String> appsList) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(appsList, "appsList");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        // Joins the app names with ", " and no prefix or suffix. A limit of -1 means no
        // truncation, so "..." is never appended. For example, [a, b, c] becomes "a, b, c" and an
        // empty list becomes an empty string.
        properties.put("PSPs", CollectionsKt.joinToString(appsList, ", ", "", "", -1, "...", null));
        EventTracker.Companion tracker2 = EventTracker.Companion;
        EventTracker.Companion.track("UpiAppsAvailable", properties);
    }

    /**
     * Carries only the base properties; the matching outcome is reported separately by
     * upiFetchBlacklistAppsInitStatus.
     */
    public static void upiFetchBlacklistAppsInit(String base64Request) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        EventTracker.Companion tracker2 = EventTracker.Companion;
        EventTracker.Companion.track("UpiFetchBlacklistAppsInit", properties);
    }

    public static void upiFetchBlacklistAppsInitStatus(String base64Request, boolean success) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        // Same success-or-failed wording as the other init-status events.
        if (success) {
            properties.put("result", "success");
        } else {
            properties.put("result", "failed");
        }
        EventTracker.Companion tracker2 = EventTracker.Companion;
        EventTracker.Companion.track("UpiFetchBlacklistAppsInitStatus", properties);
    }

    // Applies the defaults for upiAppSelected and upiHealth when their bits are set in mask.
    public static void upiPaymentInit$default(String base64Request, String upiPaymentType, String upiAppSelected, String upiHealth, boolean isPrimaryAttempt, int mask) {
        // Bit 4 stands for upiAppSelected and bit 8 for upiHealth. For example, mask 12 sets both
        // to an empty string, and upiPaymentInit then leaves both keys out because
        // TextUtils.isEmpty is true for them.
        if ((mask & 4) != 0) {
            upiAppSelected = "";
        }
        if ((mask & 8) != 0) {
            upiHealth = "";
        }
        upiPaymentInit(base64Request, upiPaymentType, upiAppSelected, upiHealth, isPrimaryAttempt);
    }

    public static void upiPaymentInit(String base64Request, String upiPaymentType, String upiAppSelected, String upiHealth, boolean isPrimaryAttempt) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(upiPaymentType, "upiPaymentType");
        Intrinsics.checkNotNullParameter(upiAppSelected, "upiAppSelected");
        Intrinsics.checkNotNullParameter(upiHealth, "upiHealth");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        properties.put("upiPaymentType", upiPaymentType);
        // isPrimaryAttempt is always stored as a Boolean, while upiAppSelected and upiHealth below
        // are added only when non-empty.
        properties.put("isPrimaryAttempt", isPrimaryAttempt);
        // TextUtils.isEmpty is true for both null and zero-length text, so an empty selection adds
        // no key instead of adding an empty value.
        if (!TextUtils.isEmpty(upiAppSelected)) {
            properties.put("upiAppSelected", upiAppSelected);
        }
        if (!TextUtils.isEmpty(upiHealth)) {
            properties.put("upiHealth", upiHealth);
        }
        EventTracker.Companion tracker2 = EventTracker.Companion;
        EventTracker.Companion.track("UpiPaymentInit", properties);
    }

    public static void upiPaymentInitStatus(String base64Request, String txnRefNo, String upiPaymentType, String result) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(upiPaymentType, "upiPaymentType");
        Intrinsics.checkNotNullParameter(result, "result");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        // txnRefNo is not null-checked, so put receives whatever the caller passed, null included.
        // result is free text from the caller rather than a boolean mapped to success or failed.
        properties.put("txnRefNo", txnRefNo);
        properties.put("upiPaymentType", upiPaymentType);
        properties.put("result", result);
        EventTracker.Companion tracker2 = EventTracker.Companion;
        EventTracker.Companion.track("UpiPaymentInitStatus", properties);
    }

    public static void upiPaymentEnd(String base64Request, String txnRefNo, String upiPaymentType, String resultCode, String paymentResponse) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(upiPaymentType, "upiPaymentType");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        // txnRefNo is always put. resultCode and paymentResponse are added only when
        // TextUtils.isEmpty is false for them, so an end event with neither carries just the base
        // keys and txnRefNo.
        properties.put("txnRefNo", txnRefNo);
        if (!TextUtils.isEmpty(resultCode)) {
            properties.put("resultCode", resultCode);
        }
        if (!TextUtils.isEmpty(paymentResponse)) {
            properties.put("paymentResponse", paymentResponse);
        }
        EventTracker.Companion tracker2 = EventTracker.Companion;
        EventTracker.Companion.track("UpiPaymentEnd", properties);
    }

    public static void upiPaymentStatus(String base64Request, String upiPaymentType, String result, String status) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(upiPaymentType, "upiPaymentType");
        Intrinsics.checkNotNullParameter(result, "result");
        AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        EventTracker.Companion tracker = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(asAuthModel.getMerchantKey(), asAuthModel.getAccountKey(), asAuthModel.getCustomer().getId(), asAuthModel.getOrderNumber(), asAuthModel.getAmount());
        properties.put("upiPaymentType", upiPaymentType);
        // status is optional and is skipped when null or empty, while result is required and is
        // always written.
        if (!TextUtils.isEmpty(status)) {
            properties.put("status", status);
        }
        properties.put("result", result);
        EventTracker.Companion tracker2 = EventTracker.Companion;
        EventTracker.Companion.track("UpiPaymentStatus", properties);
    }

    public static void upiLanded(AuthModel authModel) {
        // Starts from an AuthModel the caller already holds, so no request string is parsed. The
        // properties are the same five base values the other events use.
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        EventTracker.Companion tracker = EventTracker.Companion;
        Map<String, Object> properties = EventTracker.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        EventTracker.Companion tracker2 = EventTracker.Companion;
        EventTracker.Companion.track("UpiLanded", properties);
    }

    public static void upiCollectLanded(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        EventTracker.Companion tracker = EventTracker.Companion;
        // Identical to upiLanded apart from the event name.
        Map<String, Object> properties = EventTracker.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        EventTracker.Companion tracker2 = EventTracker.Companion;
        EventTracker.Companion.track("UpiCollectLanded", properties);
    }
}

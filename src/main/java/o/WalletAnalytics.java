/*
 * Builds analytics payloads for wallet linking, OTP, charge, recharge, Paytm, Amazon Pay and
 * create-wallet flows, and sends each one through EventTracker.Companion.track. Two builders feed
 * the methods: baseParams gives Object-valued maps from CLKey.EventParams, and track adds
 * walletName and any extra properties to them, while stringParams gives String-valued maps with an
 * optional txnRefNo. The create-wallet events start from baseWalletParams, which adds a fixed
 * walletName and a JIT flag on top of baseParams. Each $default method takes a bit mask in which
 * every set bit replaces one trailing argument with null before forwarding. The class holds no
 * field other than INSTANCE, and every call builds a new map.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import com.alralin.commons.AuthModel;
import com.alralin.commons.wallets.Wallet;
import com.alralin.graphql.api.WalletOtpValidateMutation;
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation;

import java.util.HashMap;
import java.util.Map;

public final class WalletAnalytics implements CLKey {

    /**
     * The only instance, since the constructor is private. The instance-method events are reached
     * through it.
     */
    public static final WalletAnalytics INSTANCE = new WalletAnalytics();

    private WalletAnalytics() {

    }

    /**
     * Returns a new mutable map on each call, so callers can add keys without affecting other
     * events. merchantOrderId holds "" rather than null when the order number is missing.
     */
    public static HashMap<String, Object> baseParams(AuthModel model) {
        return CLKey.EventParams.build(model);
    }

    /**
     * Bit 8 of mask stands for the fourth argument, properties. When it is set, the map becomes
     * null, so track sends only the base keys and walletName. Every caller in this class passes 8
     * with a null map.
     */
    public static void track$default(WalletAnalytics tracker, AuthModel authModel, String eventName, String walletName, Map map, int mask) {
        if ((mask & 8) != 0) {
            map = null;
        }
        tracker.track(authModel, eventName, walletName, map);
    }

    /**
     * Order matters: base keys go in first, then walletName, then properties, so a property with
     * the same key overwrites either. For example, properties {"amount": 5.0} replaces the amount
     * taken from authModel in the event that is sent.
     */
    public final void track(AuthModel authModel, String eventName, String walletName, Map<String, Object> properties) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        HashMap<String, Object> baseParams = baseParams(authModel);
        baseParams.put("walletName", walletName);
        // Apply additional properties if not null
        if (properties != null) {
            baseParams.putAll(properties);
        }
        // Send event with final properties
        EventTracker.Companion.track(eventName, baseParams);
    }

    public final void trackWalletLinkStart(AuthModel authModel, String walletName) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        track$default(this, authModel, "WalletLinkStart", walletName, null, 8);
    }

    public final void trackWalletOtpLanded(AuthModel authModel, String walletName) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        track$default(this, authModel, "walletOtpLanded", walletName, null, 8);
    }

    public final void trackWalletOtpTimedOut(AuthModel authModel, String walletName) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        track$default(this, authModel, "WalletOtpTimedOut", walletName, null, 8);
    }

    public final void trackWalletOtpAutoRead(AuthModel authModel, String walletName) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        track$default(this, authModel, "WalletOtpAutoRead", walletName, null, 8);
    }

    public final void trackWalletNumberSubmitted(AuthModel authModel, String walletName, boolean isResend) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // isResend is sent as the String "true" or "false", not as a Boolean like the flags in the
        // other wallet events.
        track(authModel, "WalletNumberSubmitted", walletName, MapsKt.mapOf(TuplesKt.to("isResend", String.valueOf(isResend))));
    }

    public final void trackWalletLinkStatus(AuthModel authModel, String walletName, WalletOtpValidateMutation.WalletOtpValidate walletOtpValidate) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // This is the payload used when the response is null. All five keys are present, holding
        // false, 0.0 or null, so the event keeps the same key set as a parsed response.
        Map properties = MapsKt.mapOf(TuplesKt.to("isLinkSuccess", Boolean.FALSE), TuplesKt.to("isDebitPossible", Boolean.FALSE), TuplesKt.to("isRechargePossible", Boolean.FALSE), TuplesKt.to("walletBalance", Double.valueOf(0.0d)), TuplesKt.to("responseMessage", null));
        if (walletOtpValidate != null) {
            // The three PhonePe-derived values are null whenever getPaymentPartnerMeta() or its
            // getAsPhonePeMeta() is null, because both are checked before each read. isLinkSuccess
            // and walletBalance come straight from the response.
            properties = MapsKt.mapOf(TuplesKt.to("isLinkSuccess", walletOtpValidate.isLinked()), TuplesKt.to("walletBalance", walletOtpValidate.getBalance()), TuplesKt.to("isDebitPossible", walletOtpValidate.getPaymentPartnerMeta() != null && walletOtpValidate.getPaymentPartnerMeta().getAsPhonePeMeta() != null ? walletOtpValidate.getPaymentPartnerMeta().getAsPhonePeMeta().getDebitPossible() : null), TuplesKt.to("isRechargePossible", walletOtpValidate.getPaymentPartnerMeta() != null && walletOtpValidate.getPaymentPartnerMeta().getAsPhonePeMeta() != null ? walletOtpValidate.getPaymentPartnerMeta().getAsPhonePeMeta().getTopupPossible() : null), TuplesKt.to("responseMessage", walletOtpValidate.getPaymentPartnerMeta() != null && walletOtpValidate.getPaymentPartnerMeta().getAsPhonePeMeta() != null ? walletOtpValidate.getPaymentPartnerMeta().getAsPhonePeMeta().getDisplayMessage() : null));
        }

        track(authModel, "WalletLinkStatus", walletName, properties);
    }

    public final void trackWalletLinkStatusKyc(AuthModel authModel, String walletName, WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc dataOtpValidateData) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        Intrinsics.checkNotNullParameter(dataOtpValidateData, "dataOtpValidateData");
        // Uses the same WalletLinkStatus event name as trackWalletLinkStatus but sends only
        // isLinkSuccess and walletBalance. It requires a non-null response instead of falling back
        // to defaults.
        track(authModel, "WalletLinkStatus", walletName, MapsKt.mapOf(TuplesKt.to("isLinkSuccess", dataOtpValidateData.isLinked()), TuplesKt.to("walletBalance", dataOtpValidateData.getBalance())));
    }

    public final void trackWalletNumberSubmitStatus(AuthModel authModel, String walletName, boolean isSuccess, String message) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // The success key is spelled "Success" with a capital S, unlike isChargeSuccess and
        // isRechargeSuccess in the charge and recharge events.
        track(authModel, "WalletNumberSubmitStatus", walletName, MapsKt.mapOf(TuplesKt.to("Success", Boolean.valueOf(isSuccess)), TuplesKt.to("responseMessage", message)));
    }

    /**
     * String-valued counterpart of baseParams, used by the Paytm and Amazon Pay events. The order
     * number goes under merchantOrderNo as is, so a missing one gives a null value rather than "".
     * txnRefNo is added only for a non-null reference and is otherwise absent.
     */
    public static HashMap<String, String> stringParams(AuthModel authModel, String transactionRefNumber) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("merchantKey", authModel.getMerchantKey());
        hashMap.put("accountKey", authModel.getAccountKey());
        hashMap.put("userID", authModel.getCustomer().getId());
        hashMap.put("merchantOrderNo", authModel.getOrderNumber());
        if (transactionRefNumber != null) {
            hashMap.put("txnRefNo", transactionRefNumber);
        }
        return hashMap;
    }

    /**
     * Mask bits 4, 8 and 16 null out receivedResponse, processingStatusMessage and
     * transactionRefNumber. With mask 20 (16 + 4), only processingStatusMessage survives, so the
     * event carries paymentProcessingStatusMessage but neither paymentResponse nor txnRefNo.
     */
    public static void trackPaytmPaymentEnd$default(WalletAnalytics tracker, AuthModel authModel, String status, String receivedResponse, String processingStatusMessage, String transactionRefNumber, int mask) {
        String refNumber = null;
        String response = (mask & 4) != 0 ? null : receivedResponse;
        String statusMessage = (mask & 8) != 0 ? null : processingStatusMessage;
        if ((mask & 16) == 0) {
            refNumber = transactionRefNumber;
        }
        trackPaytmPaymentEnd(authModel, status, response, statusMessage, refNumber);
    }

    public static void trackPaytmPaymentEnd(AuthModel authModel, String status, String receivedResponse, String processingStatusMessage, String transactionRefNumber) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(status, "status");
        HashMap<String, String> stringParams = stringParams(authModel, transactionRefNumber);
        stringParams.put("paymentProcessingStatus", status);
        // Optional fields are added only when non-null, so the key set varies. A call with only
        // status sends the stringParams keys plus paymentProcessingStatus.
        if (receivedResponse != null) {
            stringParams.put("paymentResponse", receivedResponse);
        }
        if (processingStatusMessage != null) {
            stringParams.put("paymentProcessingStatusMessage", processingStatusMessage);
        }
        EventTracker.Companion.track("PaytmPaymentEnd", stringParams);
    }

    public final void trackAmazonPayLinkStatus(AuthModel authModel, boolean isLinkSuccess) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // walletName is fixed to the AMAZONPAY enum name. The four unknown fields go in as
        // explicit null entries, so the payload has the same keys as the generic WalletLinkStatus
        // event.
        track(authModel, "WalletLinkStatus", Wallet.AMAZONPAY.name(), MapsKt.mapOf(TuplesKt.to("isLinkSuccess", Boolean.valueOf(isLinkSuccess)), TuplesKt.to("walletBalance", null), TuplesKt.to("isDebitPossible", null), TuplesKt.to("isRechargePossible", null), TuplesKt.to("responseMessage", null)));
    }

    public final void trackAmazonPayChargeOthersVerifyStatus(AuthModel authModel, boolean isSuccess) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // The boolean becomes "success" or "failed". Mask 8 nulls the transaction reference, so no
        // txnRefNo key is sent.
        trackResult$default(this, authModel, isSuccess ? "success" : "failed", "AmazonPayChargeOthersVerifyStatus", null, 8);
    }

    public static void trackAmazonPayChargeBalanceStatus(AuthModel authModel, boolean isChargeSuccess) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap<String, String> stringParams = stringParams(authModel, null);
        // result is "success" on every call, and the outcome is carried by insufficientBalance.
        // That value is the negation of isChargeSuccess as a String, so a failed charge (false)
        // sends "true".
        stringParams.put("result", "success");
        stringParams.put("insufficientBalance", String.valueOf(!isChargeSuccess));
        EventTracker.Companion.track("AmazonPayChargeBalanceStatus", stringParams);
    }

    /**
     * Bit 8 covers the fourth argument, transactionRefNumber. When it is set, stringParams leaves
     * txnRefNo out.
     */
    public static void trackResult$default(WalletAnalytics tracker, AuthModel authModel, String status, String eventName, String transactionRefNumber, int mask) {
        if ((mask & 8) != 0) {
            transactionRefNumber = null;
        }
        trackResult(authModel, status, eventName, transactionRefNumber);
    }

    public static void trackResult(AuthModel authModel, String status, String eventName, String transactionRefNumber) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        HashMap<String, String> stringParams = stringParams(authModel, transactionRefNumber);
        // The given status goes under result, on top of the stringParams keys, and eventName picks
        // the event.
        stringParams.put("result", status);
        EventTracker.Companion.track(eventName, stringParams);
    }

    /**
     * Here processingStatusMessage comes before receivedResponse, the reverse of
     * trackPaytmPaymentEnd. They go to statusMessage and paymentResponse, and each is added only
     * when non-null.
     */
    public static void trackAmazonPayChargeOthersStatus(AuthModel authModel, String status, String processingStatusMessage, String receivedResponse) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(status, "status");
        HashMap<String, String> stringParams = stringParams(authModel, null);
        stringParams.put("status", status);
        if (processingStatusMessage != null) {
            stringParams.put("statusMessage", processingStatusMessage);
        }
        if (receivedResponse != null) {
            stringParams.put("paymentResponse", receivedResponse);
        }
        EventTracker.Companion.track("AmazonPayChargeOthersStatus", stringParams);
    }

    public final void trackWalletDelinkStart(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // The delink event names AMAZONPAY as the wallet and adds no properties.
        track$default(this, authModel, "WalletDelinkStart", Wallet.AMAZONPAY.name(), null, 8);
    }

    public static void trackAmazonPayChargeBalanceInit(AuthModel authModel, String chargeTransactionId) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(chargeTransactionId, "chargeTransactionId");
        // The charge transaction id is passed as the reference, so it is sent under txnRefNo. A
        // null id is rejected by the check above before anything is built.
        EventTracker.Companion.track("AmazonPayChargeBalanceInit", stringParams(authModel, chargeTransactionId));
    }

    public static void trackAmazonPayChargeOthersInit(AuthModel authModel, String transactionId) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        EventTracker.Companion.track("AmazonPayChargeOthersInit", stringParams(authModel, transactionId));
    }

    public static void trackAmazonPayLinkAuth(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // No reference is passed, so this event carries only merchantKey, accountKey, userID and
        // merchantOrderNo.
        EventTracker.Companion.track("AmazonPayLinkAuth", stringParams(authModel, null));
    }

    public static void trackPaytmPaymentInit(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        EventTracker.Companion.track("PaytmPaymentInit", stringParams(authModel, null));
    }

    public static void trackPaytmPaymentStart(AuthModel authModel, String transactionRefNumber) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(transactionRefNumber, "transactionRefNumber");
        EventTracker.Companion.track("PaytmPaymentStart", stringParams(authModel, transactionRefNumber));
    }

    public final void trackWalletChargeStart(AuthModel authModel, String walletName, Double walletBalance) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // walletBalance may be null, and the entry is still put with a null value, as with
        // rechargeAmount in the recharge events.
        track(authModel, "WalletChargeStart", walletName, MapsKt.mapOf(TuplesKt.to("walletBalance", walletBalance)));
    }

    public final void trackWalletChargeStatus(AuthModel authModel, String walletName, boolean isSuccess, String message) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        track(authModel, "WalletChargeStatus", walletName, MapsKt.mapOf(TuplesKt.to("isChargeSuccess", Boolean.valueOf(isSuccess)), TuplesKt.to("responseMessage", message)));
    }

    public final void trackWalletRechargeStart(AuthModel authModel, String walletName, Double amount) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        track(authModel, "WalletRechargeStart", walletName, MapsKt.mapOf(TuplesKt.to("rechargeAmount", amount)));
    }

    public final void trackWalletRechargeStatus(AuthModel authModel, String walletName, boolean isSuccess, String message, Double amount) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        track(authModel, "WalletRechargeStatus", walletName, MapsKt.mapOf(TuplesKt.to("isRechargeSuccess", Boolean.valueOf(isSuccess)), TuplesKt.to("responseMessage", message), TuplesKt.to("rechargeAmount", amount)));
    }

    /**
     * Every create-wallet event shares this base: the EventParams keys, walletName fixed to
     * ALRALIN, and the JIT flag.
     */
    private  HashMap<String, Object> baseWalletParams(AuthModel authModel, boolean jitEligible) {
        HashMap<String, Object> baseParams = baseParams(authModel);
        baseParams.put("walletName", Wallet.ALRALIN.name());
        baseParams.put("is_jit_eligible", jitEligible);
        return baseParams;
    }

    public final void trackCreateWalletOtpLanded(AuthModel authModel, boolean jitEligible, Double dream11winningsBalance) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap<String, Object> baseWalletParams = baseWalletParams(authModel, jitEligible);
        // withdrawalAmount repeats authModel.getAmount(), which baseParams already stored under
        // amount, so the same value appears under both keys.
        baseWalletParams.put("withdrawalAmount", authModel.getAmount());
        baseWalletParams.put("dream11winningsBalance", dream11winningsBalance);
        EventTracker.Companion.track("CreateWalletOTPLanded", baseWalletParams);
    }

    public final void trackCreateWalletOtpInteracted(AuthModel authModel, String interaction, Boolean autoRead, boolean jitEligible, Double dream11winningsBalance) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        HashMap<String, Object> baseWalletParams = baseWalletParams(authModel, jitEligible);
        baseWalletParams.put("withdrawalAmount", authModel.getAmount());
        baseWalletParams.put("selection", interaction);
        // autoRead is a nullable Boolean and is put as given, so isOtpAutoRead may hold null.
        baseWalletParams.put("isOtpAutoRead", autoRead);
        baseWalletParams.put("dream11winningsBalance", dream11winningsBalance);
        EventTracker.Companion.track("CreateWalletOTPInteracted", baseWalletParams);
    }

    public final void trackOtpError(AuthModel authModel, boolean jitEligible, String source) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(source, "source");
        HashMap<String, Object> baseWalletParams = baseWalletParams(authModel, jitEligible);
        baseWalletParams.put("source", source);
        EventTracker.Companion.track("OTPError", baseWalletParams);
    }

    public final void trackCreatingWalletScreenLanded(AuthModel authModel, boolean jitEligible) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // Sends only the base create-wallet keys, with no screen-specific additions.
        EventTracker.Companion.track("CreatingWalletScreenLanded", baseWalletParams(authModel, jitEligible));
    }

    public final void trackCreateWalletOnboardingStatusLanded(AuthModel authModel, boolean jitEligible, String wrapperId, boolean isSuccess, String failure, Double totalBalance, Double walletWithdrawalBalance, Double winnings, Double bonus) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap<String, Object> baseWalletParams = baseWalletParams(authModel, jitEligible);
        baseWalletParams.put("totalWalletBalance", totalBalance);
        // walletWithdrawalBalance is sent as dreamXwalletBalance and winnings as
        // dream11winningsBalance. Any null Double argument is put as a null entry.
        baseWalletParams.put("dreamXwalletBalance", walletWithdrawalBalance);
        baseWalletParams.put("bonus", bonus);
        baseWalletParams.put("dream11winningsBalance", winnings);
        // status is the String "success" or "failure" here, whereas the Interacted event puts the
        // raw Boolean under the same key.
        baseWalletParams.put("status", isSuccess? "success":  "failure");
        baseWalletParams.put("withdrawalAmount", authModel.getAmount());
        baseWalletParams.put("errorType", failure);
        baseWalletParams.put("wrapperOrderId", wrapperId);
        EventTracker.Companion.track("CreateWalletOnboardingStatusLanded", baseWalletParams);
    }

    public static void trackCreateWalletOnboardingStatusLanded$default(WalletAnalytics tracker, AuthModel authModel, boolean jitEligible, String wrapperId, boolean isSuccess, String failure, Double totalBalance, Double walletWithdrawalBalance, Double winnings, Double bonus, int mask) {
        // Bits 64, 128 and 256 null out walletWithdrawalBalance, winnings and bonus, and the
        // earlier arguments pass through whatever the mask holds. With mask 384 (256 + 128), only
        // walletWithdrawalBalance survives of those three.
        tracker.trackCreateWalletOnboardingStatusLanded(authModel, jitEligible, wrapperId, isSuccess, failure, totalBalance, (mask & 64) != 0 ? null : walletWithdrawalBalance, (mask & 128) != 0 ? null : winnings, (mask & 256) != 0 ? null : bonus);
    }

    public final void trackCreateWalletOnboardingStatusInteracted(AuthModel authModel, boolean jitEligible, String selection, String wrapperId, boolean isSuccess, Double totalBalance, Double walletWithdrawalBalance, Double winnings, Double bonus) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap<String, Object> baseWalletParams = baseWalletParams(authModel, jitEligible);
        baseWalletParams.put("selection", selection);
        baseWalletParams.put("wrapperOrderId", wrapperId);
        // A Boolean status, unlike the "success"/"failure" String in
        // trackCreateWalletOnboardingStatusLanded.
        baseWalletParams.put("status", isSuccess);
        baseWalletParams.put("withdrawalAmount", authModel.getAmount());
        baseWalletParams.put("totalWalletBalance", totalBalance);
        baseWalletParams.put("dreamXwalletBalance", walletWithdrawalBalance);
        baseWalletParams.put("dream11winningsBalance", winnings);
        baseWalletParams.put("bonus", bonus);
        EventTracker.Companion.track("CreateWalletOnboardingStatusInteracted", baseWalletParams);
    }

    public static void trackCreateWalletOnboardingStatusInteracted$default(WalletAnalytics tracker, AuthModel authModel, boolean jitEligible, String selection, String wrapperId, boolean isSuccess, Double totalBalance, Double walletWithdrawalBalance, Double winnings, Double bonus, int mask) {
        // Same mask layout as the Landed variant: bits 64, 128 and 256 null out
        // walletWithdrawalBalance, winnings and bonus.
        tracker.trackCreateWalletOnboardingStatusInteracted(authModel, jitEligible, selection, wrapperId, isSuccess, totalBalance, (mask & 64) != 0 ? null : walletWithdrawalBalance, (mask & 128) != 0 ? null : winnings, (mask & 256) != 0 ? null : bonus);
    }
}

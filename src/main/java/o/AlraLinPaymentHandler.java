/*
 * Starts a charge by launching a web-view activity for the stored URL under request code 1511,
 * then turns the result that activity returns into a Complete or Error event for the listener.
 * charge must run before onActivityResult, because the listener it saves is the only way results
 * are delivered; while it is still null, results produce no events. Every result with request code
 * 1511 also records a recharge-status analytics event, using the net amount from getNetAmount.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.Result;
import com.alralin.commons.wallets.Wallet;
import com.alralin.wallets.alralin.AlraLinWebViewActivity;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Runs a AlraLin charge in a web-view activity and reports the outcome to the listener.
 */
public final class AlraLinPaymentHandler implements PaymentHandler {
    /**
     * Encoded request, decoded through asAuthModel to give the analytics auth model and the gross
     * amount.
     */
    private final String base64Request;
    /**
     * Set by charge and null until then, in which case onActivityResult sends no listener events.
     */
    private ResponseListener<PaymentResult> chargeListener;
    private final CompositeDisposable disposable;
    /**
     * Optional fee; getNetAmount counts a null fee as zero.
     */
    private final Double fee;
    /**
     * Page to open; if it is null, charge reports an error without starting any activity.
     */
    private final String url;

    /**
     * The checksum is checked for null but not kept.
     */
    public AlraLinPaymentHandler(String base64Request, String checksum, String url, Double fee) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        this.base64Request = base64Request;
        this.url = url;
        this.fee = fee;
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void charge(Activity activity, ResponseListener<PaymentResult> chargeWalletListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(chargeWalletListener, "chargeWalletListener");
        this.chargeListener = chargeWalletListener;
        // Loading is sent first, so the listener sees Loading and later Complete or Error.
        chargeWalletListener.onEvent(Response.Loading.INSTANCE);
        String webUrl = this.url;
        if (webUrl != null) {
            AlraLinWebViewActivity.Companion companion = AlraLinWebViewActivity.Companion;
            // Request code 1511 must match the check in onActivityResult, or the result is
            // ignored.
            activity.startActivityForResult(companion.newIntent(activity, webUrl), 1511);
        } else {
            chargeWalletListener.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
        }
    }

    /**
     * The host activity must forward its results here, and other request codes are ignored. Result
     * code -1 (RESULT_OK) with usable data gives Complete; anything else gives Error.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1511) {
            boolean hasResult = false;
            if (resultCode == -1) {
                String payload;
                if (data != null) {
                    payload = data.getStringExtra("result");
                } else {
                    payload = null;
                }
                Result resultObject;
                if (payload == null) {
                    resultObject = null;
                } else {
                    resultObject = new Gson().fromJson(payload, Result.class);
                }
                Object successData = resultObject != null ? resultObject.getData() : null;
                if (successData != null) {
                    // Gson reads the data field as a plain Object, so it is written back to JSON
                    // and parsed again to get a typed PaymentResult.
                    String json = new Gson().toJson(successData, Object.class);
                    Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this, T::class.java)");
                    PaymentResult paymentResult = new Gson().fromJson(json, PaymentResult.class);
                    Number status = paymentResult.getStatus();
                    // Only a status of exactly 1 counts as success, and only for analytics;
                    // Complete is sent whatever the status is.
                    boolean isSuccess = status != null && status.intValue() == 1;
                    WalletAnalytics.INSTANCE.trackWalletRechargeStatus(ExtensionsKt.asAuthModel(this.base64Request), Wallet.ALRALIN.name(), isSuccess, null, Double.valueOf(getNetAmount()));
                    ResponseListener<PaymentResult> responseListener = this.chargeListener;
                    if (responseListener != null) {
                        responseListener.onEvent(new Response.Complete<>(paymentResult));
                        return;
                    }
                }
                // Reached when the result extra is missing or has no data field; this is tracked
                // as a failure and reported as an unknown error.
                WalletAnalytics.INSTANCE.trackWalletRechargeStatus(ExtensionsKt.asAuthModel(this.base64Request), Wallet.ALRALIN.name(), false, null, Double.valueOf(getNetAmount()));
                ResponseListener<PaymentResult> responseListener2 = this.chargeListener;
                if (responseListener2 != null) {
                    responseListener2.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
                    return;
                }
                return;
            }
            // A non-OK result code is tracked as a failure before the error details are read.
            WalletAnalytics.INSTANCE.trackWalletRechargeStatus(ExtensionsKt.asAuthModel(this.base64Request), Wallet.ALRALIN.name(), false, null, Double.valueOf(getNetAmount()));
            if (data != null && data.hasExtra("result")) {
                hasResult = true;
            }
            // Without a "result" extra an unknown error is reported.
            if (hasResult) {
                String errorPayload;
                if (data != null) {
                    errorPayload = data.getStringExtra("result");
                } else {
                    errorPayload = null;
                }
                Result failedResult;
                if (errorPayload == null) {
                    failedResult = null;
                } else {
                    failedResult = new Gson().fromJson(errorPayload, Result.class);
                }
                ErrorResult error = failedResult != null ? failedResult.getError() : null;
                if (error != null) {
                    ResponseListener<PaymentResult> responseListener3 = this.chargeListener;
                    if (responseListener3 != null) {
                        // The returned error's code and description are copied into a new
                        // ErrorResult for the listener.
                        responseListener3.onEvent(new Response.Error(new ErrorResult(error.getCode(), error.getDescription())));
                        return;
                    }
                }
                // Fallback when the payload carries no error object.
                ResponseListener<PaymentResult> responseListener4 = this.chargeListener;
                if (responseListener4 != null) {
                    responseListener4.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
                }
            } else if (this.chargeListener != null) {
                this.chargeListener.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
            }
        }
    }

    /**
     * Gross amount from the decoded request minus the fee. For example, an amount of 500 with a
     * fee of 25 gives 475, and with a null fee it gives 500.
     */
    private final double getNetAmount() {
        double amount = ExtensionsKt.asAuthModel(this.base64Request).getAmount();
        Double feeAmount = this.fee;
        return amount - (feeAmount != null ? feeAmount.doubleValue() : 0.0d);
    }

    /**
     * Disposes the composite disposable created in the constructor.
     */
    @Override
    public void dispose() {
        this.disposable.dispose();
    }
}

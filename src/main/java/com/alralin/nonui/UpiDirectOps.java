/*
 * Runs the UPI Direct flows. initiate registers the merchant, account and customer keys with the
 * UPI Direct manager. getUserAccounts asks the manager for the user's accounts against a signed
 * request. onboardUser, pay and manage each start UpiDirectActivity for a result, and differ only
 * in the flow value and the account fields they fill. terminate calls the manager's reset. Each
 * launching method forwards the caller's requestCode, so the result can be matched in
 * onActivityResult.
 */
package com.alralin.nonui;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.UpiDirectManager;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.upi.UserAccountResponse;
import com.alralin.upi.direct.UpiDirectActivity;
import com.alralin.upi.direct.UpiDirectFlow;

import o.Checks;

public final class UpiDirectOps {
    /**
     * Single eager instance; AlraLin stores it as upiDirect and hands it out from getUpiDirect.
     */
    public static final UpiDirectOps INSTANCE = new UpiDirectOps();

    private UpiDirectOps() {
    }

    /**
     * Unlike the DortaRix path, the keys are handed to the initializer in the same order they are
     * received.
     */
    public final void initiate(String merchantKey, String accountKey, String merchantCustomerId, ResponseListener<Boolean> responseListener) {
        Intrinsics.checkNotNullParameter(merchantKey, "merchantKey");
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        Intrinsics.checkNotNullParameter(merchantCustomerId, "merchantCustomerId");
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        // The Boolean outcome reaches responseListener through the manager; this method itself
        // returns nothing.
        UpiDirectManager.INSTANCE.initiate(merchantKey, accountKey, merchantCustomerId, responseListener);
    }

    /**
     * Requires a FragmentActivity, not a plain Activity, because the manager's getSessionToken
     * takes one; the accounts arrive on responseListener as a UserAccountResponse.
     */
    public final void getUserAccounts(FragmentActivity activity, String base64Request, String checksum, ResponseListener<UserAccountResponse> responseListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        UpiDirectManager.INSTANCE.getSessionToken(activity, base64Request, checksum, responseListener);
    }

    /**
     * Only the signed request is needed here. Every account field is null and the handle flag is
     * false, so the flow value ONBOARD is the only thing that separates this launch from manage.
     */
    public final void onboardUser(Activity activity, int requestCode, String base64Request, String checksum) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        UpiDirectActivity.Companion launcher = UpiDirectActivity.Companion;
        // The account arguments are left at their defaults
        activity.startActivityForResult(UpiDirectActivity.Companion.createIntent((Context) activity, base64Request, checksum, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, false, UpiDirectFlow.ONBOARD), requestCode);
    }

    /**
     * Every String parameter is checked non-null, so a caller must supply all the account details.
     * onboardUser and manage instead pass null for each of them.
     */
    public final void pay(Activity activity, int requestCode, String base64Request, String checksum, String accountRefId, String ifsc, String bankName, String bankCode, String accountType, String deviceFingerPrint, String customerMobileNumber, String bankAccountUniqueId, String maskedAccountNumber, String mpinLength, String mpinSet, String isPrimary, String otpLength, String atmPinLength, String vpa, boolean isPaytmHandleEnabled) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(accountRefId, "accountRefId");
        Intrinsics.checkNotNullParameter(ifsc, "ifsc");
        Intrinsics.checkNotNullParameter(bankName, "bankName");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        Intrinsics.checkNotNullParameter(accountType, "accountType");
        Intrinsics.checkNotNullParameter(deviceFingerPrint, "deviceFingerPrint");
        Intrinsics.checkNotNullParameter(customerMobileNumber, "customerMobileNumber");
        Intrinsics.checkNotNullParameter(bankAccountUniqueId, "bankAccountUniqueId");
        Intrinsics.checkNotNullParameter(maskedAccountNumber, "maskedAccountNumber");
        Intrinsics.checkNotNullParameter(mpinLength, "mpinLength");
        Intrinsics.checkNotNullParameter(mpinSet, "mpinSet");
        Intrinsics.checkNotNullParameter(isPrimary, "isPrimary");
        Intrinsics.checkNotNullParameter(otpLength, "otpLength");
        Intrinsics.checkNotNullParameter(atmPinLength, "atmPinLength");
        Intrinsics.checkNotNullParameter(vpa, "vpa");

        UpiDirectActivity.Companion launcher = UpiDirectActivity.Companion;
        Context context = (Context) activity;
        UpiDirectFlow flow = UpiDirectFlow.PAY;
        // Arguments go to createIntent in exactly this method's parameter order, accountRefId
        // through vpa, then the handle flag and PAY. Because the builder has many String slots in
        // a row, a swapped pair still compiles, so keep both orders aligned.
        activity.startActivityForResult(UpiDirectActivity.Companion.createIntent(context, base64Request, checksum, accountRefId, ifsc, bankName, bankCode, accountType, deviceFingerPrint, customerMobileNumber, bankAccountUniqueId, maskedAccountNumber, mpinLength, mpinSet, isPrimary, otpLength, atmPinLength, vpa, isPaytmHandleEnabled, flow), requestCode);
    }

    /**
     * Same launch as onboardUser except the flow is MANAGE, with the result again returned under
     * requestCode.
     */
    public final void manage(Activity activity, int requestCode, String base64Request, String checksum) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        UpiDirectActivity.Companion launcher = UpiDirectActivity.Companion;
        // The account arguments are left at their defaults
        activity.startActivityForResult(UpiDirectActivity.Companion.createIntent((Context) activity, base64Request, checksum, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, false, UpiDirectFlow.MANAGE), requestCode);
    }

    /**
     * Calls the static reset on UpiDirectManager; the local variable only refers to the
     * singleton and is not needed for the call.
     */
    public final void terminate() {
        UpiDirectManager initializer = UpiDirectManager.INSTANCE;
        UpiDirectManager.reset();
    }
}

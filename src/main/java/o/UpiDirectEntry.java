/*
 * Offers static, null-checked entry points to a UPI Direct client. Each method validates its
 * object arguments with Kotlin's Intrinsics and then forwards them unchanged, in the same order,
 * to the object returned by AlraLin.getUpiDirect(). Nothing is stored here, so every call looks
 * the client up afresh and results travel only through listeners or the client itself.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.upi.UserAccountResponse;
import com.alralin.nonui.AlraLin;

/**
 * Static entry points to the UPI Direct client.
 */
public final class UpiDirectEntry {
    /**
     * The private constructor leaves this as the only instance; every method is static and just
     * forwards to AlraLin.getUpiDirect().
     */
    public static final UpiDirectEntry INSTANCE = new UpiDirectEntry();

    private UpiDirectEntry() {
    }

    /**
     * Initializes UPI Direct Service
     *
     * @param responseListener receives the initialization result
     */
    public static void initiate(String merchantKey, String accountKey, String merchantCustomerId, ResponseListener<Boolean> responseListener) {
        // Each check throws on a null argument before anything is forwarded, so a null key never
        // reaches the client.
        Intrinsics.checkNotNullParameter(merchantKey, "merchantKey");
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        Intrinsics.checkNotNullParameter(merchantCustomerId, "merchantCustomerId");
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        AlraLin.getUpiDirect().initiate(merchantKey, accountKey, merchantCustomerId, responseListener);
    }

    /**
     * Takes a FragmentActivity rather than a plain Activity, and the UserAccountResponse arrives
     * through responseListener rather than as a return value.
     */
    public static void getUserAccounts(FragmentActivity activity, String base64Request, String checksum, ResponseListener<UserAccountResponse> responseListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        AlraLin.getUpiDirect().getUserAccounts(activity, base64Request, checksum, responseListener);
    }

    /**
     * Returns nothing and takes no listener; requestCode is an int, so only the three object
     * arguments need null checks.
     */
    public static void onboardUser(Activity activity, int requestCode, String base64Request, String checksum) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        AlraLin.getUpiDirect().onboardUser(activity, requestCode, base64Request, checksum);
    }

    /**
     * Of the twenty parameters, all eighteen object ones are null-checked, while requestCode and
     * flag are primitives and pass straight through; lengths such as mpinLength and otpLength
     * travel as Strings, not numbers.
     */
    public static void pay(Activity activity, int requestCode, String base64Request, String checksum, String accountRefId, String ifsc, String bankName, String bankCode, String accountType, String deviceFingerPrint, String customerMobileNumber, String bankAccountUniqueId, String maskedAccountNumber, String mpinLength, String mpinSet, String isPrimary, String otpLength, String atmPinLength, String vpa, boolean flag) {
        // Checks run in declaration order, so when several arguments are null the exception names
        // the first, for example bankName before vpa.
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
        // Argument order must match the client's pay signature exactly; since most neighbours are
        // Strings, two swapped values would still compile.
        AlraLin.getUpiDirect().pay(activity, requestCode, base64Request, checksum, accountRefId, ifsc, bankName, bankCode, accountType, deviceFingerPrint, customerMobileNumber, bankAccountUniqueId, maskedAccountNumber, mpinLength, mpinSet, isPrimary, otpLength, atmPinLength, vpa, flag);
    }

    /**
     * Same shape as onboardUser: three object checks, then a forward with requestCode unchanged.
     */
    public static void manage(Activity activity, int requestCode, String base64Request, String checksum) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        AlraLin.getUpiDirect().manage(activity, requestCode, base64Request, checksum);
    }

    /**
     * Takes no arguments, so nothing is checked before the forward.
     */
    public static void terminate() {
        AlraLin.getUpiDirect().terminate();
    }
}

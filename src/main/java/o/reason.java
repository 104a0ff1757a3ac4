package o;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.upi.UserAccountResponse;
import com.alralin.nonui.AlraLin;

/**
 * Static entry points to the UPI Direct client.
 */
public final class reason {
    /**
     * The private constructor leaves this as the only instance; every method is static and just
     * forwards to AlraLin.getUpiDirect().
     */
    public static final reason INSTANCE = new reason();

    private reason() {
    }

    /**
     * Initializes UPI Direct Service
     *
     * @param responseListener receives the initialization result
     */
    public static void initiate(String merchantKey, String accountKey, String merchantCustomerId, ResponseListener<Boolean> responseListener) {
        // Each non-null argument is checked before forwarding, so a null fails here rather than
        // inside the UPI Direct client.
        onRelease.checkNotNullParameter(merchantKey, "merchantKey");
        onRelease.checkNotNullParameter(accountKey, "accountKey");
        onRelease.checkNotNullParameter(merchantCustomerId, "merchantCustomerId");
        onRelease.checkNotNullParameter(responseListener, "responseListener");
        AlraLin.getUpiDirect().initiate(merchantKey, accountKey, merchantCustomerId, responseListener);
    }

    public static void getUserAccounts(FragmentActivity activity, String base64Request, String checksum, ResponseListener<UserAccountResponse> responseListener) {
        onRelease.checkNotNullParameter(activity, "activity");
        onRelease.checkNotNullParameter(base64Request, "base64Request");
        onRelease.checkNotNullParameter(checksum, "checksum");
        onRelease.checkNotNullParameter(responseListener, "responseListener");
        AlraLin.getUpiDirect().getUserAccounts(activity, base64Request, checksum, responseListener);
    }

    /**
     * The requestCode is passed through with the activity, which suggests the outcome returns
     * through that activity's result callback rather than a listener.
     */
    public static void onboardUser(Activity activity, int requestCode, String base64Request, String checksum) {
        onRelease.checkNotNullParameter(activity, "activity");
        onRelease.checkNotNullParameter(base64Request, "base64Request");
        onRelease.checkNotNullParameter(checksum, "checksum");
        AlraLin.getUpiDirect().onboardUser(activity, requestCode, base64Request, checksum);
    }

    /**
     * All string arguments must be non-null, including the numeric-looking lengths and flags,
     * which stay strings; only the final boolean and requestCode are primitives.
     */
    public static void pay(Activity activity, int requestCode, String base64Request, String checksum, String accountRefId, String ifsc, String bankName, String bankCode, String accountType, String deviceFingerPrint, String customerMobileNumber, String bankAccountUniqueId, String maskedAccountNumber, String mpinLength, String mpinSet, String isPrimary, String otpLength, String atmPinLength, String vpa, boolean flag) {
        onRelease.checkNotNullParameter(activity, "activity");
        onRelease.checkNotNullParameter(base64Request, "base64Request");
        onRelease.checkNotNullParameter(checksum, "checksum");
        onRelease.checkNotNullParameter(accountRefId, "accountRefId");
        onRelease.checkNotNullParameter(ifsc, "ifsc");
        onRelease.checkNotNullParameter(bankName, "bankName");
        onRelease.checkNotNullParameter(bankCode, "bankCode");
        onRelease.checkNotNullParameter(accountType, "accountType");
        onRelease.checkNotNullParameter(deviceFingerPrint, "deviceFingerPrint");
        onRelease.checkNotNullParameter(customerMobileNumber, "customerMobileNumber");
        onRelease.checkNotNullParameter(bankAccountUniqueId, "bankAccountUniqueId");
        onRelease.checkNotNullParameter(maskedAccountNumber, "maskedAccountNumber");
        onRelease.checkNotNullParameter(mpinLength, "mpinLength");
        onRelease.checkNotNullParameter(mpinSet, "mpinSet");
        onRelease.checkNotNullParameter(isPrimary, "isPrimary");
        onRelease.checkNotNullParameter(otpLength, "otpLength");
        onRelease.checkNotNullParameter(atmPinLength, "atmPinLength");
        onRelease.checkNotNullParameter(vpa, "vpa");
        AlraLin.getUpiDirect().pay(activity, requestCode, base64Request, checksum, accountRefId, ifsc, bankName, bankCode, accountType, deviceFingerPrint, customerMobileNumber, bankAccountUniqueId, maskedAccountNumber, mpinLength, mpinSet, isPrimary, otpLength, atmPinLength, vpa, flag);
    }

    public static void manage(Activity activity, int requestCode, String base64Request, String checksum) {
        onRelease.checkNotNullParameter(activity, "activity");
        onRelease.checkNotNullParameter(base64Request, "base64Request");
        onRelease.checkNotNullParameter(checksum, "checksum");
        AlraLin.getUpiDirect().manage(activity, requestCode, base64Request, checksum);
    }

    /**
     * Takes no arguments and only forwards the call to the UPI Direct client.
     */
    public static void terminate() {
        AlraLin.getUpiDirect().terminate();
    }
}

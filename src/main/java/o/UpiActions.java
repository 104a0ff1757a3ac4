/*
 * Forwards UPI requests from the app to the AlraLin UPI module or to the SDK's option-list screen.
 * Methods that take a requestCode either start that screen for a result or pass the code on to the
 * module. shouldShowUpiSdk and getDeviceUpiApps answer through a ResponseListener instead.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.upi.UPI;
import com.alralin.commons.upi.UpiAppsResponse;
import com.alralin.commons.upi.UpiAvailability;
import com.alralin.nonui.AlraLin;
import com.alralin.ui.upi.UPIOptionListActivity;

import java.util.List;

/**
 * Static entry points for UPI flows. Required arguments are checked for null before delegating to
 * the AlraLin UPI module or starting the option-list screen.
 */
public final class UpiActions {
    /**
     * Shared instance; every method is static, so it holds no state.
     */
    public static final UpiActions INSTANCE = new UpiActions();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private UpiActions() {
    }

    public static final void openUpiOptionList(Activity activity, int requestCode, String base64Request, String checksum) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        UPIOptionListActivity.Companion companion = UPIOptionListActivity.Companion;
        // The request and checksum go into the intent built by newIntent. The screen's result
        // reaches activity's onActivityResult with the same requestCode.
        activity.startActivityForResult(UPIOptionListActivity.Companion.newIntent(activity, base64Request, checksum), requestCode);
    }

    public static void shouldShowUpiSdk(UPI upi, String base64Request, String checksum, ResponseListener<UpiAvailability> responseListener) {
        Intrinsics.checkNotNullParameter(upi, "upi");
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        // Only upi and responseListener are required here. A null base64Request or checksum is
        // replaced by an empty string, so the module never receives null for either.
        AlraLin.getUpi().shouldShowUpiSDK(upi, base64Request == null ? "" : base64Request, checksum == null ? "" : checksum, responseListener);
    }

    public static void payWithGPay(Activity activity, String base64Request, String checksum, List<String> list, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        // list is passed through without a check, so it may be null; requestCode goes to the
        // module unchanged.
        AlraLin.getUpi().payWithGPay(activity, base64Request, checksum, list, requestCode);
    }

    public static void payWithPhonePe(Activity activity, String base64Request, String checksum, List<String> list, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        // Same arguments and checks as payWithGPay; only the module method called differs.
        AlraLin.getUpi().payWithPhonePe(activity, base64Request, checksum, list, requestCode);
    }

    public static void getDeviceUpiApps(Context context, ResponseListener<UpiAppsResponse> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Needs only a Context, not an Activity, since no screen is started here; the apps arrive
        // through listener.
        AlraLin.getUpi().getDeviceUpiApps(context, listener);
    }

    public static void payWithVpa(Activity activity, String base64Request, String checksum, String vpa, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(vpa, "vpa");
        // Unlike the app-based pay methods, the target is a vpa string, and it is required.
        AlraLin.getUpi().payWithVPA(activity, base64Request, checksum, vpa, requestCode);
    }

    public static void payWithUpiIntentPackageAppName(Activity activity, String base64Request, String checksum, String upiPackageName, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(upiPackageName, "upiPackageName");
        // upiPackageName is required and picks the UPI app to pay with, in place of a vpa or a
        // list.
        AlraLin.getUpi().payWithUpiIntentPackageAppName(activity, base64Request, checksum, upiPackageName, requestCode);
    }
}

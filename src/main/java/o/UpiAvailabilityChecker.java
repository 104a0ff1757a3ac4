/*
 * Payment handler whose only working operation checks whether the Paytm UPI app is installed.
 * checkAvailability sends Loading, asks UpiOps for the device's UPI apps, and answers the listener
 * with a Complete response holding a UpiAvailability for PAYTM_UPI. The base64 request and
 * checksum are only null-checked. The payment, activity-result and release methods do nothing
 * beyond checking their parameters.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alralin.commons.AvailabilityCode;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.upi.UPI;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiAppsResponse;
import com.alralin.commons.upi.UpiAvailability;
import com.alralin.nonui.UpiOps;

import java.util.ArrayList;
import java.util.Iterator;

public final class UpiAvailabilityChecker<T> implements UpiPaymentHandler {
    private final ResponseListener<T> listener;
    /**
     * Compared, ignoring case, against each installed app's package name.
     */
    private final String paytmPackageName;

    public UpiAvailabilityChecker(final ResponseListener<T> responseListener) {
        Intrinsics.checkNotNullParameter(responseListener, "mResponseListener");
        this.listener = responseListener;
        this.paytmPackageName = "net.one97.paytm";
    }

    // Reports whether the Paytm app is among the installed UPI apps.
    public void checkAvailability(Context context, String str, String str2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "base64Request");
        Intrinsics.checkNotNullParameter(str2, "checksum");
        // Loading is sent before the lookup starts, so it comes before whatever result the
        // callback delivers.
        this.listener.onEvent((Response) Response.Loading.INSTANCE);
        final UpiAvailabilityChecker<T> upiAvailabilityChecker = this;
        // The anonymous listener captures upiAvailabilityChecker so it can reach this instance's
        // listener and package name through the static accessors.
        UpiOps.INSTANCE.getDeviceUpiApps(context, new ResponseListener() {
            @Override
            public void onEvent(Response response) {
                UpiAvailability upiAvailability;
                Intrinsics.checkNotNullParameter(response, "response");
                if (response instanceof Response.Complete) {
                    UpiAppsResponse upiAppsResponse = (UpiAppsResponse) ((Response.Complete) response).getData();
                    UpiAvailabilityChecker<T> upiAvailabilityChecker2 = upiAvailabilityChecker;
                    // Linear search for the first app whose package name matches Paytm's, ignoring
                    // case; obj stays null if the loop reaches the end without a match.
                    Iterator<UpiApp> it = upiAppsResponse.getUpiApps().iterator();
                    Object obj;
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        if (StringsKt.equals(((UpiApp) obj).getPackageName(), UpiAvailabilityChecker.getPaytmPackageName(upiAvailabilityChecker2), true)) {
                            break;
                        }
                    }
                    // No match reports available false with APP_NOT_INSTALLED, and a match reports
                    // true with SUCCESS.
                    if (((UpiApp) obj) == null) {
                        UPI upi = UPI.PAYTM_UPI;
                        upiAvailability = new UpiAvailability(upi, false, AvailabilityCode.APP_NOT_INSTALLED);
                        UpiAvailabilityChecker.getListener(upiAvailabilityChecker).onEvent(new Response.Complete(upiAvailability));
                        return;
                    }
                    upiAvailability = new UpiAvailability(UPI.PAYTM_UPI, true, AvailabilityCode.SUCCESS);
                    UpiAvailabilityChecker.getListener(upiAvailabilityChecker).onEvent(new Response.Complete(upiAvailability));
                    return;
                }
                // An Error response and any other response that is not Complete both report
                // REQUEST_FAILED, still wrapped in Response.Complete rather than Response.Error.
                // Listeners must therefore read the availability code to tell a failed lookup
                // apart from a completed one.
                if (response instanceof Response.Error) {
                    UpiAvailability upiAvailability2 = new UpiAvailability(UPI.PAYTM_UPI, false, AvailabilityCode.REQUEST_FAILED);
                    UpiAvailabilityChecker.getListener(upiAvailabilityChecker).onEvent(new Response.Complete(upiAvailability2));
                } else {
                    UpiAvailability upiAvailability3 = new UpiAvailability(UPI.PAYTM_UPI, false, AvailabilityCode.REQUEST_FAILED);
                    UpiAvailabilityChecker.getListener(upiAvailabilityChecker).onEvent(new Response.Complete(upiAvailability3));
                }
            }
        });
    }

    /**
     * This accessor and getListener expose the private fields to the anonymous callback.
     */
    public static final String getPaytmPackageName(UpiAvailabilityChecker upiAvailabilityChecker) {
        return upiAvailabilityChecker.paytmPackageName;
    }

    public static final ResponseListener getListener(UpiAvailabilityChecker upiAvailabilityChecker) {
        return upiAvailabilityChecker.listener;
    }

    @Override
    public void release() {
    }

    @Override
    public void onActivityResult(String str, int i, Intent intent) {
        Intrinsics.checkNotNullParameter(str, "base64Request");
    }

    @Override
    public void startPayment(Activity activity, String str, String str2, int i, ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(str, "base64Request");
        Intrinsics.checkNotNullParameter(str2, "checksum");
    }
}

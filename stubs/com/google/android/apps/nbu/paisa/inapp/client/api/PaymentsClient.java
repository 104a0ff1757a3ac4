// Stand-in for the Google Pay in-app client (not served by any registry). Google Pay is not
// available here: loading payment data opens no Google Pay screen and throws, as launching an
// absent app does, so no result ever comes back for the request code.
package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;

public class PaymentsClient {
    public void loadPaymentData(Activity activity, String paymentDataRequestJson, int requestCode) {
        throw new ActivityNotFoundException("Google Pay is not available");
    }
}

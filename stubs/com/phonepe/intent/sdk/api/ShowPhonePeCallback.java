// Stand-in for the PhonePe intent SDK's UPI-registration answer (see PhonePe.java).
package com.phonepe.intent.sdk.api;

public interface ShowPhonePeCallback {
    void onResponse(boolean isUpiRegistered);
}

// Stand-in for the PhonePe intent SDK's availability answer (see PhonePe.java).
package com.phonepe.intent.sdk.api;

public interface CheckPhonePeAvailabilityCallback {
    void onResponse(boolean status, String responseCode);
}

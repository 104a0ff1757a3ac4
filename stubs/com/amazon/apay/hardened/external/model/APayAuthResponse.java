// Stand-in for Amazon Pay's Android SDK (not served by any registry): the authorization screen's
// answer. No SDK screen runs here, so the answer read from a result intent is always a denial: a
// wallet is never authorized, and no payment is made through it.
package com.amazon.apay.hardened.external.model;

import android.content.Intent;

public final class APayAuthResponse {
    public enum Status {
        GRANTED, DENIED
    }

    private final Status status;

    private APayAuthResponse(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public String getAuthCode() {
        return null;
    }

    public String getRedirectUri() {
        return null;
    }

    public static APayAuthResponse fromIntent(Intent intent) {
        return new APayAuthResponse(Status.DENIED);
    }
}

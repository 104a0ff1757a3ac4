// Stand-in for Amazon Pay's Android SDK (not served by any registry): the error that its
// authorization and charge screens put in their result intent. No SDK screen runs here, so a result
// intent never carries one.
package com.amazon.apay.hardened.external.model;

import android.content.Intent;

public final class APayError {
    public enum ErrorType {
        AUTH_ERROR, PAYMENT_ERROR
    }

    private final ErrorType errorType;

    private APayError(ErrorType errorType) {
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public static APayError fromIntent(Intent intent) {
        return null;
    }
}

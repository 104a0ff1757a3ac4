package com.sendbird.android.exception;

import runtime.Checks;

public final class SendbirdExceptionKt {
    /**
     * True for token-revoke codes and for code 400302, signalling cached user data should be
     * cleared.
     */
    public static final boolean isClearUserDataErrorCode(SendbirdException sendbirdException) {
        Checks.checkParameter(sendbirdException, "<this>");
        return SendbirdException.Companion.isTokenRevokeError$sendbird_release(sendbirdException.getCode()) || sendbirdException.getCode() == 400302;
    }
}

/*
 * An exception counts as a clear-user-data error when the companion judges its code a token-revoke
 * error or when the code equals 400302.
 */
package com.sendbird.android.exception;

import kotlin.jvm.internal.Intrinsics;

public final class SendbirdExceptionKt {
    public static final boolean isClearUserDataErrorCode(SendbirdException sendbirdException) {
        Intrinsics.checkNotNullParameter(sendbirdException, "<this>");
        return SendbirdException.Companion.isTokenRevokeError$sendbird_release(sendbirdException.getCode()) || sendbirdException.getCode() == 400302;
    }
}

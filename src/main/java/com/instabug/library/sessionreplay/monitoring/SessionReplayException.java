/*
 * Abstract base for session replay exceptions that carry a required error code alongside a
 * required message and a cause that may be null.
 */
package com.instabug.library.sessionreplay.monitoring;

import kotlin.jvm.internal.Intrinsics;

public abstract class SessionReplayException extends Exception {

    private final String errorCode;

    public final String getErrorCode() {
        return this.errorCode;
    }

    public SessionReplayException(String code, String message, Throwable throwable) {
        // Java requires super to run first, so the null checks on code and message happen after
        // the superclass is built.
        super(message, throwable);
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(message, "message");
        this.errorCode = code;
    }
}

/*
 * Checked error type carrying a message, which must not be null.
 */
package com.dream.sports.pluggermodule;

import kotlin.jvm.internal.Intrinsics;

public final class PluggerException extends Throwable {
    public PluggerException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

}

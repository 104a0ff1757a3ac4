/*
 * Authentication command that only holds an exception, set once at construction and returned
 * unchanged by getCause.
 */
package com.sendbird.android.internal.network.commands.internal;

import com.sendbird.android.exception.SendbirdException;

public final class AuthApiFailedCommand implements AuthenticationCommand {
    private final SendbirdException cause;

    public AuthApiFailedCommand(SendbirdException cause) {
        this.cause = cause;
    }

    public final SendbirdException getCause() {
        return cause;
    }
}

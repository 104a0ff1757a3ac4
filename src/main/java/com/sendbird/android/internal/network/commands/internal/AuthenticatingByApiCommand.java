/*
 * Authenticating command holding a user id and an auth token, both fixed at construction and
 * returned unchanged by the AuthenticatingCommand getters.
 */
package com.sendbird.android.internal.network.commands.internal;

public final class AuthenticatingByApiCommand implements AuthenticatingCommand {
    private final String userId;
    private final String authToken;

    public AuthenticatingByApiCommand(String userId, String authToken) {
        this.userId = userId;
        this.authToken = authToken;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getAuthToken() {
        return authToken;
    }
}

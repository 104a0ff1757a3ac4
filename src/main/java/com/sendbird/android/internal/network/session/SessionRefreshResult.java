package com.sendbird.android.internal.network.session;

import runtime.SessionRefreshInput;

public abstract class SessionRefreshResult {

    private SessionRefreshResult() {
    }

    public SessionRefreshResult(SessionRefreshInput input) {
        // Chains to the private no-argument constructor and ignores the input.
        this();
    }
}

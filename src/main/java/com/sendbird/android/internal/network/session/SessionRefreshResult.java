/*
 * Abstract base for session refresh outcomes; the private no-argument constructor is reachable
 * only through the marker constructor.
 */
package com.sendbird.android.internal.network.session;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SessionRefreshResult {

    private SessionRefreshResult() {
    }

    public SessionRefreshResult(DefaultConstructorMarker input) {
        this();
    }
}

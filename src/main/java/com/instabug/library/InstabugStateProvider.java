/*
 * Reads Instabug.isEnabled as an InstabugState: ENABLED once the SDK is started, DISABLED before
 * that, through one shared instance.
 */
package com.instabug.library;

/** The SDK's state as its features read it. */
public final class InstabugStateProvider {
    private static final InstabugStateProvider INSTANCE = new InstabugStateProvider();

    private InstabugStateProvider() {
    }

    public static InstabugStateProvider getInstance() {
        return INSTANCE;
    }

    public InstabugState getState() {
        return Instabug.isEnabled() ? InstabugState.ENABLED : InstabugState.DISABLED;
    }
}

package com.instabug.bug;

import com.instabug.library.Feature;

/** Settings of the bug reporter: whether it is on, and its option flags. */
public final class BugReporting {
    private static volatile Feature.State state = Feature.State.ENABLED;
    private static volatile int options;

    private BugReporting() {
    }

    public static void setState(Feature.State newState) {
        state = newState;
    }

    /** Whether the bug reporter is on (it is unless the app turned it off). */
    public static boolean isEnabled() {
        return state == Feature.State.ENABLED;
    }

    /** Replaces the option flags with the given bit set. */
    public static void setOptions(int optionFlags) {
        options = optionFlags;
    }
}

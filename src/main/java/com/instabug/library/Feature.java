package com.instabug.library;

/** A reporting feature of the SDK. */
public final class Feature {
    private Feature() {
    }

    /** Whether a feature is switched on. */
    public enum State {
        ENABLED,
        DISABLED
    }
}

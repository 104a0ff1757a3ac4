package com.instabug.library.ui.onboarding;

/** The welcome message shown to a user the first time the bug reporter can be opened. */
public final class WelcomeMessage {
    private WelcomeMessage() {
    }

    public enum State {
        DISABLED
    }
}

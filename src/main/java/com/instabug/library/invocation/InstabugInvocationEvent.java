package com.instabug.library.invocation;

/** The user gesture that opens the bug reporter; NONE leaves it to be opened from code only. */
public enum InstabugInvocationEvent {
    NONE,
    SHAKE
}

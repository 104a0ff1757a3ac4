package com.instabug.library;

/** Whether the SDK runs: on once it is started, off before. */
public enum InstabugState {
    ENABLED,
    DISABLED
}

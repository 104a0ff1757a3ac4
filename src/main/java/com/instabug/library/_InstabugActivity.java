package com.instabug.library;

/** Marks the SDK's own activities. */
public interface _InstabugActivity {
}

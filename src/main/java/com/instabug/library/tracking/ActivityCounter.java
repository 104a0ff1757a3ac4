package com.instabug.library.tracking;

/** Counts the app's activities of a lifecycle state. */
public interface ActivityCounter {
    int getCount();
}

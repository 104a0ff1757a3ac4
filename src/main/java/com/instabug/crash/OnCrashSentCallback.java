package com.instabug.crash;

import com.instabug.crash.models.CrashMetadata;

/**
 * Told of each crash report the server took.
 */
public interface OnCrashSentCallback {
    void onCrashSent(CrashMetadata crashMetadata);
}

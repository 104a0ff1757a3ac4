package com.instabug.library;

/** Told each time the user opens the SDK (a bug report's invocation). */
public interface OnSdkInvokedCallback {
    void onSdkInvoked();
}

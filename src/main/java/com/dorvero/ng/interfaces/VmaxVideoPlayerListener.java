package com.dorvero.ng.interfaces;

import com.dorvero.ng.error.VmaxError;

/** What a video player plugin tells its video ad controller. */
public interface VmaxVideoPlayerListener {
    void onPrepared();

    void onPrepareError(VmaxError errorObj);

    void onRendered();

    void onRenderError(VmaxError errorObj);

    void onCompleted();

    /** The ad was closed; {@code closed} is true when the user skipped it, so no end card is shown. */
    void onClose(boolean closed);

    void onClicked();

    boolean shouldStartVideoImmediately();
}

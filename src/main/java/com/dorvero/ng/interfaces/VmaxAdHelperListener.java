package com.dorvero.ng.interfaces;

import com.dorvero.ng.error.VmaxError;

/** What an ad helper tells its ad format: prepared or not, rendered or not, clicked, closed. */
public interface VmaxAdHelperListener {
    void onPrepared();

    void onPrepareFailed(VmaxError vmaxError);

    void onRendered();

    void onRenderFailed(VmaxError vmaxError);

    void onClicked();

    void onClosed();
}

package com.sendbird.android.internal;

import android.net.NetworkCapabilities;

import runtime.Checks;

public final class NetworkReceiverKt {
    // 12: internet capability, 16: validated capability.
    public static final boolean isOnline(NetworkCapabilities networkCapabilities) {
        Checks.checkParameter(networkCapabilities, "<this>");
        return networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16);
    }
}

/*
 * A network counts as online only when both capabilities checked below are present; a network
 * lacking either one counts as offline.
 */
package com.sendbird.android.internal;

import android.net.NetworkCapabilities;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkReceiverKt {
    // 12: internet capability, 16: validated capability.
    public static final boolean isOnline(NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(networkCapabilities, "<this>");
        return networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16);
    }
}

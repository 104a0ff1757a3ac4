/*
 * Wraps one non-null message as a pinned entry; the constructor rejects null and the reference
 * never changes afterward.
 */
package com.sendbird.android.message;

import kotlin.jvm.internal.Intrinsics;

public final class PinnedMessage {
    private final BaseMessage message;

    public PinnedMessage(BaseMessage message) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    public final BaseMessage getMessage() {
        return this.message;
    }
}

/*
 * Runs a function against the group channel behind a channel: a feed channel hands over its
 * wrapped group channel, while a group channel is passed as itself.
 */
package com.sendbird.android.channel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeedChannelKt {
    public static final <T> T eitherGroupOrFeed(BaseChannel receiver, Function1<? super GroupChannel, ? extends T> block) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        Object result = null;
        switch (receiver.getChannelType()) {
            case FEED: {
                result = block.invoke(((FeedChannel)receiver).getGroupChannel$sendbird_release());
                return (T)result;
            }
            case GROUP: {
                result = ((Function1)block).invoke(receiver);
                return (T)result;
            }
        }
        // Any other channel type skips the block and returns null.
        return (T)result;
    }
}

/*
 * Holds the parameters for a message sync that works toward two target timestamps, one before and
 * one after, on top of the channel and trigger kept by MessageSyncParams.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;

import kotlin.jvm.internal.Intrinsics;

public final class MessageSyncTargetTsParams extends MessageSyncParams {

    public MessageSyncTargetTsParams(BaseChannel channel, MessageSyncTrigger trigger, long prevTargetTs, long nextTargetTs) {
        // The base receives only channel and trigger, and null as its third argument.
        super(channel, trigger, null);
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        this.prevTargetTs = prevTargetTs;
        this.nextTargetTs = nextTargetTs;
    }

    public final long getNextTargetTs() {
        return this.nextTargetTs;
    }

    public final long getPrevTargetTs() {
        return this.prevTargetTs;
    }
    private final long nextTargetTs;
    private final long prevTargetTs;
}

/*
 * Base handler for feed channel events that supplies empty bodies for the general channel
 * callbacks, so a subclass overrides only the events it needs. Each body only checks that its
 * arguments are non-null, so a subclass that overrides a callback and calls super keeps that
 * check. onReadStatusUpdated takes a FeedChannel rather than a BaseChannel.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.FeedChannel;
import com.sendbird.android.message.ReactionEvent;
import com.sendbird.android.message.ThreadInfoUpdateEvent;
import com.sendbird.android.user.RestrictedUser;
import com.sendbird.android.user.User;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class FeedChannelHandler extends BaseChannelHandler {
    /**
     * This is the class's only constructor, so every subclass passes null as the base
     * constructor's one argument through it.
     */
    public FeedChannelHandler() {
        super(null);
    }

    /**
     * Freeze and unfreeze notices: the default bodies ignore the event after the channel null
     * check.
     */
    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onChannelFrozen(BaseChannel baseChannel) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onChannelUnfrozen(BaseChannel baseChannel) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
    }

    /**
     * Meta counter callbacks: created and updated receive a map of counters, while deleted
     * receives only the removed keys. All of them default to no-ops.
     */
    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onMetaCountersCreated(BaseChannel baseChannel, Map<String, Integer> map) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(map, "metaCounterMap");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onMetaCountersDeleted(BaseChannel baseChannel, List<String> list) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(list, "keys");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onMetaCountersUpdated(BaseChannel baseChannel, Map<String, Integer> map) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(map, "metaCounterMap");
    }

    /**
     * Meta data callbacks mirror the counter ones but with string values; a null channel, map or
     * key list throws.
     */
    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onMetaDataCreated(BaseChannel baseChannel, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(map, "metaDataMap");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onMetaDataDeleted(BaseChannel baseChannel, List<String> list) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(list, "keys");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onMetaDataUpdated(BaseChannel baseChannel, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(map, "metaDataMap");
    }

    /**
     * Receives only the channel, with no list of changed operators.
     */
    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onOperatorUpdated(BaseChannel baseChannel) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
    }

    /**
     * Reaction updates arrive with a ReactionEvent, which the default ignores.
     */
    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onReactionUpdated(BaseChannel baseChannel, ReactionEvent reactionEvent) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(reactionEvent, "reactionEvent");
    }

    /**
     * Not marked as an override and typed to FeedChannel. The default only checks that the channel
     * is non-null.
     */
    public void onReadStatusUpdated(FeedChannel feedChannel) {
        Intrinsics.checkNotNullParameter(feedChannel, "channel");
    }

    /**
     * Thread info changes arrive as a ThreadInfoUpdateEvent and are ignored by default.
     */
    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onThreadInfoUpdated(BaseChannel baseChannel, ThreadInfoUpdateEvent threadInfoUpdateEvent) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(threadInfoUpdateEvent, "threadInfoUpdateEvent");
    }

    /**
     * Ban and mute pass a RestrictedUser, while unban and unmute below pass a plain User.
     */
    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onUserBanned(BaseChannel baseChannel, RestrictedUser restrictedUser) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(restrictedUser, "restrictedUser");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onUserMuted(BaseChannel baseChannel, RestrictedUser restrictedUser) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(restrictedUser, "restrictedUser");
    }

    /**
     * The unban and unmute defaults check the channel and the user, then return.
     */
    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onUserUnbanned(BaseChannel baseChannel, User user) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(user, "user");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onUserUnmuted(BaseChannel baseChannel, User user) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(user, "user");
    }
}

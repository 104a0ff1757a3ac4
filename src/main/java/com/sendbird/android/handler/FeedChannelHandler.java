package com.sendbird.android.handler;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.FeedChannel;
import com.sendbird.android.message.ReactionEvent;
import com.sendbird.android.message.ThreadInfoUpdateEvent;
import com.sendbird.android.user.RestrictedUser;
import com.sendbird.android.user.User;

import java.util.List;
import java.util.Map;

import runtime.Checks;

/**
 * Feed channels get no-op defaults for every channel event, so subclasses override only what they
 * need.
 */
public abstract class FeedChannelHandler extends BaseChannelHandler {
    public FeedChannelHandler() {
        // Null is handed to the base constructor.
        super(null);
    }

    /**
     * Each of these defaults only checks its arguments are non-null and then does nothing; a null
     * argument still fails.
     */
    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onChannelFrozen(BaseChannel baseChannel) {
        Checks.checkParameter(baseChannel, "channel");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onChannelUnfrozen(BaseChannel baseChannel) {
        Checks.checkParameter(baseChannel, "channel");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onMetaCountersCreated(BaseChannel baseChannel, Map<String, Integer> map) {
        Checks.checkParameter(baseChannel, "channel");
        Checks.checkParameter(map, "metaCounterMap");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onMetaCountersDeleted(BaseChannel baseChannel, List<String> list) {
        Checks.checkParameter(baseChannel, "channel");
        Checks.checkParameter(list, "keys");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onMetaCountersUpdated(BaseChannel baseChannel, Map<String, Integer> map) {
        Checks.checkParameter(baseChannel, "channel");
        Checks.checkParameter(map, "metaCounterMap");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onMetaDataCreated(BaseChannel baseChannel, Map<String, String> map) {
        Checks.checkParameter(baseChannel, "channel");
        Checks.checkParameter(map, "metaDataMap");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onMetaDataDeleted(BaseChannel baseChannel, List<String> list) {
        Checks.checkParameter(baseChannel, "channel");
        Checks.checkParameter(list, "keys");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onMetaDataUpdated(BaseChannel baseChannel, Map<String, String> map) {
        Checks.checkParameter(baseChannel, "channel");
        Checks.checkParameter(map, "metaDataMap");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onOperatorUpdated(BaseChannel baseChannel) {
        Checks.checkParameter(baseChannel, "channel");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onReactionUpdated(BaseChannel baseChannel, ReactionEvent reactionEvent) {
        Checks.checkParameter(baseChannel, "channel");
        Checks.checkParameter(reactionEvent, "reactionEvent");
    }

    /**
     * Not an override: it takes a FeedChannel, so it is a feed-only callback.
     */
    public void onReadStatusUpdated(FeedChannel feedChannel) {
        Checks.checkParameter(feedChannel, "channel");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onThreadInfoUpdated(BaseChannel baseChannel, ThreadInfoUpdateEvent threadInfoUpdateEvent) {
        Checks.checkParameter(baseChannel, "channel");
        Checks.checkParameter(threadInfoUpdateEvent, "threadInfoUpdateEvent");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onUserBanned(BaseChannel baseChannel, RestrictedUser restrictedUser) {
        Checks.checkParameter(baseChannel, "channel");
        Checks.checkParameter(restrictedUser, "restrictedUser");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onUserMuted(BaseChannel baseChannel, RestrictedUser restrictedUser) {
        Checks.checkParameter(baseChannel, "channel");
        Checks.checkParameter(restrictedUser, "restrictedUser");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onUserUnbanned(BaseChannel baseChannel, User user) {
        Checks.checkParameter(baseChannel, "channel");
        Checks.checkParameter(user, "user");
    }

    @Override // com.sendbird.android.handler.BaseChannelHandler
    public void onUserUnmuted(BaseChannel baseChannel, User user) {
        Checks.checkParameter(baseChannel, "channel");
        Checks.checkParameter(user, "user");
    }
}

/*
 * Immutable pairing of a chat channel list with the ChannelEvent it belongs to; the constructor
 * rejects a null list or event.
 */
package com.app.dream11.chat.groups;

import com.app.dream11.chat.interfaces.IChatChannel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelData {
    private final List<IChatChannel> chatChannelList;
    private final ChannelEvent event;

    public ChannelData(List<? extends IChatChannel> chatChannelList, ChannelEvent channelEvent) {
        Intrinsics.checkNotNullParameter(chatChannelList, "chatChannelList");
        Intrinsics.checkNotNullParameter(channelEvent, "event");
        // The list is stored by reference and not copied, so later changes to the caller's list
        // show through getChatChannelList.
        this.chatChannelList = (List<IChatChannel>) chatChannelList;
        this.event = channelEvent;
    }

    public final List<IChatChannel> getChatChannelList() {
        return this.chatChannelList;
    }

    public final ChannelEvent getEvent() {
        return this.event;
    }
}

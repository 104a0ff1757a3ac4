package com.app.dream11.chat;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * What a chat notification shows: the channel the message came in and the message itself (built
 * by ChatNotificationModelKt from a push payload or from an in-app channel and message).
 */
public final class ChatNotificationModel implements Serializable {
    private final ChatChannelInfo chatChannelInfo;
    private final ChatMessageInfo chatMessageInfo;

    public ChatNotificationModel(ChatChannelInfo chatChannelInfo, ChatMessageInfo chatMessageInfo) {
        Intrinsics.checkNotNullParameter(chatChannelInfo, "chatChannelInfo");
        Intrinsics.checkNotNullParameter(chatMessageInfo, "chatMessageInfo");
        this.chatChannelInfo = chatChannelInfo;
        this.chatMessageInfo = chatMessageInfo;
    }

    public final ChatChannelInfo getChatChannelInfo() {
        return this.chatChannelInfo;
    }

    public final ChatMessageInfo getChatMessageInfo() {
        return this.chatMessageInfo;
    }

    /** The chat's id: its channel's URL, as the open chat and the notification are keyed by it. */
    public final String getChatId() {
        return this.chatChannelInfo.getId();
    }
}

/*
 * Abstract base that file-type messages extend, forwarding their construction to BaseMessage in
 * one of three forms. Those forms are channel fields with an original message, channel fields
 * without one, or a JSON object. Subclasses must also supply copy$sendbird_release, which returns
 * another BaseFileMessage.
 */
package com.sendbird.android.message;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.main.SendbirdContext;
import com.google.gson.JsonObject;
import com.sendbird.android.user.Sender;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Common base for file-carrying messages. The private constructors pass straight to BaseMessage;
 * the public ones differ only by a trailing DefaultConstructorMarker argument, which is ignored, so they can
 * share a signature shape with the private ones without clashing.
 */
public abstract class BaseFileMessage extends BaseMessage {
    /**
     * Because these three constructors are private, code outside this class can reach them only
     * through the public marker-taking ones, so subclasses call those and may pass null for the
     * marker.
     */
    private BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager,
                            BaseChannel channel, String requestId, long createdAt,
                            Sender sender, SendingStatus sendingStatus,
                            BaseMessage originalMessage) {
        // Hands the original message to BaseMessage unchanged; this is the only form that carries
        // one.
        super(sendbirdContext, channelManager, channel, requestId, createdAt,
                sender, sendingStatus, originalMessage);
    }

    private BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager,
                            BaseChannel channel, String requestId, long createdAt,
                            Sender sender, SendingStatus sendingStatus) {
        super(sendbirdContext, channelManager, channel, requestId, createdAt,
                sender, sendingStatus);
    }

    /**
     * No field is read here: the JSON object goes straight to BaseMessage, and any further parsing
     * belongs to BaseMessage or the subclass.
     */
    private BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager,
                            JsonObject json) {
        super(sendbirdContext, channelManager, json);
    }

    public BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager,
                           BaseChannel channel, String requestId, long createdAt,
                           Sender sender, SendingStatus sendingStatus,
                           BaseMessage originalMessage, DefaultConstructorMarker marker) {
        this(sendbirdContext, channelManager, channel, requestId, createdAt,
                sender, sendingStatus, originalMessage);
    }

    public BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager,
                           BaseChannel channel, String requestId, long createdAt,
                           Sender sender, SendingStatus sendingStatus, DefaultConstructorMarker marker) {
        this(sendbirdContext, channelManager, channel, requestId, createdAt,
                sender, sendingStatus);
    }

    public BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager,
                           JsonObject json, DefaultConstructorMarker marker) {
        this(sendbirdContext, channelManager, json);
    }

    /**
     * Each concrete subclass returns its own copy, and the declared return type lets callers keep
     * a file-message reference without a cast from BaseMessage.
     */
    public abstract BaseFileMessage copy$sendbird_release();
}

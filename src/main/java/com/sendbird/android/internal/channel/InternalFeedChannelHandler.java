/*
 * A feed channel handler that passes internal channel events on to a wrapped
 * BaseInternalChannelHandler. Each forwarding override first checks its required parameters. It
 * then calls the same method on the wrapped handler if one was given, and otherwise does nothing.
 * The last two methods, for my-last-read and notification message status, only check their
 * parameters. A subclass that needs those two events must override them.
 */
package com.sendbird.android.internal.channel;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.handler.FeedChannelHandler;
import com.sendbird.android.internal.caching.MessageUpsertResult;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.poll.PollVoteEvent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class InternalFeedChannelHandler extends FeedChannelHandler implements BaseInternalChannelHandler {
    /**
     * May be null; each forwarding method then does nothing after its parameter checks.
     */
    private final BaseInternalChannelHandler internalChannelHandler;

    public InternalFeedChannelHandler(BaseInternalChannelHandler baseInternalChannelHandler) {
        this.internalChannelHandler = baseInternalChannelHandler;
    }

    @Override
    public void onMessageOffsetTimestampChanged(BaseChannel baseChannel) {
        // The null check runs, and can throw, before the wrapped handler is looked at, so a null
        // channel fails even when no handler is wrapped.
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onMessageOffsetTimestampChanged(baseChannel);
        }
    }

    @Override// com.sendbird.android.internal.channel.BaseInternalChannelHandler
    public void onLocalMessageUpserted(MessageUpsertResult messageUpsertResult) {
        Intrinsics.checkNotNullParameter(messageUpsertResult, "upsertResult");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onLocalMessageUpserted(messageUpsertResult);
        }
    }

    @Override // com.sendbird.android.internal.channel.BaseInternalChannelHandler
    public void onLocalMessageCancelled(BaseMessage baseMessage) {
        Intrinsics.checkNotNullParameter(baseMessage, "canceledMessage");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onLocalMessageCancelled(baseMessage);
        }
    }

    @Override
    public void onMessageUpdateAckReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(baseMessage, "message");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onMessageUpdateAckReceived(baseChannel, baseMessage);
        }
    }

    /**
     * Unlike the other events, poll vote acks take a GroupChannel rather than a BaseChannel.
     */
    @Override
    public void onPollVoteAckReceived(GroupChannel groupChannel, PollVoteEvent pollVoteEvent) {
        Intrinsics.checkNotNullParameter(groupChannel, "channel");
        Intrinsics.checkNotNullParameter(pollVoteEvent, "event");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onPollVoteAckReceived(groupChannel, pollVoteEvent);
        }
    }

    @Override
    public void onFeedbackUpdated(BaseMessage baseMessage) {
        Intrinsics.checkNotNullParameter(baseMessage, "message");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onFeedbackUpdated(baseMessage);
        }
    }

    /**
     * myLastRead is not used here; only the channel check runs.
     */
    public void onMyLastReadUpdated(BaseChannel baseChannel, long myLastRead) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
    }

    /**
     * Neither the channel nor the message list is used past the null checks; an empty list is
     * accepted.
     */
    public void onNotificationMessageStatusUpdated(BaseChannel baseChannel, List<? extends BaseMessage> messages) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(messages, "messages");
    }
}

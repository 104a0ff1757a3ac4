/*
 * An immutable analytics event for a chat reaction that failed. getProperties flattens the value
 * wrappers into a string-keyed map. That map always holds eventName, messageId and reactionId, and
 * holds the other five keys only when their fields are non-null. equals, hashCode and toString
 * compare and print all seven fields in the same order, so two events with equal wrappers are
 * interchangeable as map keys.
 */
package o;

import app.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ChatReactionFailedEvent implements AnalyticsEvent {
    private final ChannelUrl channel;
    private final ErrorCode errorCode;
    private final ErrorMessage errorMessage;
    private final MessageId messageId;
    private final ReactionIdString reactionId;
    private final Selection selection;
    private final EventSource source;
    /**
     * Only messageId and reactionId are required: Kotlin's checkNotNullParameter throws if either
     * is null, naming it "_messageId" or "_reactionId". The other five may be null and are then
     * left out of the property map.
     */
    public ChatReactionFailedEvent(ChannelUrl channel, ErrorCode errorCode, ErrorMessage errorMessage, MessageId messageId, ReactionIdString reactionId, Selection selection, EventSource source) {
        Intrinsics.checkNotNullParameter(messageId, "_messageId");
        Intrinsics.checkNotNullParameter(reactionId, "_reactionId");
        this.channel = channel;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.messageId = messageId;
        this.reactionId = reactionId;
        this.selection = selection;
        this.source = source;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on every call, so callers can add to or change the result without
        // touching this event.
        final Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "ChatReactionFailed");
        final ChannelUrl channel = this.channel;
        if (channel != null) {
            // The unwrapped value is stored, and an absent field leaves its key out of the map
            // rather than mapping it to null.
            hashMap.put("channelUrl", channel.getValue());
        }
        final ErrorCode errorCode = this.errorCode;
        if (errorCode != null) {
            hashMap.put("errorCode", errorCode.getValue());
        }
        final ErrorMessage errorMessage = this.errorMessage;
        if (errorMessage != null) {
            hashMap.put("errorMessage", errorMessage.getValue());
        }
        // No null check is needed here because the constructor already rejected a null messageId
        // or reactionId.
        hashMap.put("messageId", this.messageId.getValue());
        hashMap.put("reactionId", this.reactionId.getValue());
        final Selection selection = this.selection;
        if (selection != null) {
            hashMap.put("selection", selection.getValue());
        }
        final EventSource source = this.source;
        if (source != null) {
            hashMap.put("source", source.getValue());
        }
        return hashMap;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatReactionFailedEvent)) {
            return false;
        }
        final ChatReactionFailedEvent other = (ChatReactionFailedEvent) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so optional
        // fields that are absent on both sides still match.
        return Intrinsics.areEqual(this.channel, other.channel) && Intrinsics.areEqual(this.errorCode, other.errorCode) && Intrinsics.areEqual(this.errorMessage, other.errorMessage) && Intrinsics.areEqual(this.messageId, other.messageId) && Intrinsics.areEqual(this.reactionId, other.reactionId) && Intrinsics.areEqual(this.selection, other.selection) && Intrinsics.areEqual(this.source, other.source);
    }

    @Override
    public int hashCode() {
        final ChannelUrl channel = this.channel;
        // This zero is the contribution of source when it is null, like the explicit zeros chosen
        // for the other nullable fields.
        int hashCode = 0;
        int hashCode2;
        if (channel == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = channel.hashCode();
        }
        int hashCode3;
        if (this.errorCode == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = this.errorCode.hashCode();
        }
        int hashCode4;
        if (this.errorMessage == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = this.errorMessage.hashCode();
        }
        final int hashCode5 = this.messageId.hashCode();
        final int hashCode6 = this.reactionId.hashCode();
        int hashCode7;
        if (this.selection == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = this.selection.hashCode();
        }
        final EventSource source = this.source;
        if (source != null) {
            hashCode = source.hashCode();
        }
        // Folds the seven field hashes with multiplier 31 in declaration order, and int overflow
        // simply wraps. With every optional field null, messageId hash m and reactionId hash r,
        // the result is 29791*m + 961*r.
        return (((((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode;
    }

    @Override
    public String toString() {
        // Each wrapper is appended through its own toString, and an absent field prints as "null".
        final StringBuilder sb = new StringBuilder("ChatReactionFailed(_channelUrl=");
        sb.append(this.channel);
        sb.append(", _errorCode=");
        sb.append(this.errorCode);
        sb.append(", _errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", _messageId=");
        sb.append(this.messageId);
        sb.append(", _reactionId=");
        sb.append(this.reactionId);
        sb.append(", _selection=");
        sb.append(this.selection);
        sb.append(", _source=");
        sb.append(this.source);
        sb.append(')');
        return sb.toString();
    }
}

/*
 * Immutable analytics event "ChatReactionEdited" describing a reaction change on a message, with
 * the previous and new reaction ids kept apart. getProperties maps each set field to its analytics
 * key. equals, hashCode and toString use all six fields.
 */
package o;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/* Analytics event "ChatReactionEdited"; only the message id is required, the other properties are optional. */
public final class ChatReactionEditedEvent implements AnalyticsEvent {

    private final ChannelUrl channelRef;

    private final MessageId messageRef;

    /**
     * Both reaction fields share a type but go out under different keys, "newReactionId" and
     * "previousReactionId". Swapping them changes the properties and makes the events unequal.
     */
    private final ReactionIdString newReactionRef;

    private final ReactionIdString previousReactionRef;

    private final SenderId senderRef;

    private final EventSource source;

    public ChatReactionEditedEvent(ChannelUrl channelRef,
                                   MessageId _messageId,
                                   ReactionIdString newReactionRef,
                                   ReactionIdString previousReactionRef,
                                   SenderId senderRef,
                                   EventSource source) {
        // Unlike the other chat events, only the message id is checked here, so channelRef may be
        // null and is guarded everywhere it is read.
        Intrinsics.checkNotNullParameter(_messageId, "_messageId");
        this.channelRef = channelRef;

        this.messageRef = _messageId;

        this.newReactionRef = newReactionRef;

        this.previousReactionRef = previousReactionRef;

        this.senderRef = senderRef;

        this.source = source;

    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap();

        map.put("eventName", "ChatReactionEdited");

        // channelUrl is optional for this event, so the map may lack it; messageId below is always
        // added.
        if (this.channelRef != null) {
            map.put("channelUrl", channelRef.getValue());
        }

        map.put("messageId", messageRef.getValue());

        if (this.newReactionRef != null) {
            map.put("newReactionId", newReactionRef.getValue());
        }

        if (this.previousReactionRef != null) {
            map.put("previousReactionId", previousReactionRef.getValue());
        }

        if (this.senderRef != null) {
            map.put("senderId", senderRef.getValue());
        }

        if (this.source != null) {
            map.put("source", source.getValue());
        }

        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatReactionEditedEvent)) {
            return false;
        }
        ChatReactionEditedEvent other = (ChatReactionEditedEvent) o;


        if (!Intrinsics.areEqual(channelRef, other.channelRef)) {
            return false;
        }

        // equals and hashCode cover the same six fields, so equal events hash alike.
        if (!Intrinsics.areEqual(messageRef, other.messageRef)) {
            return false;
        }

        if (!Intrinsics.areEqual(newReactionRef, other.newReactionRef)) {
            return false;
        }

        if (!Intrinsics.areEqual(previousReactionRef, other.previousReactionRef)) {
            return false;
        }

        if (!Intrinsics.areEqual(senderRef, other.senderRef)) {
            return false;
        }

        if (!Intrinsics.areEqual(source, other.source)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // channelRef is the first hash term and may be null, in which case it contributes 0;
        // messageRef needs no guard. With only a message id of hash m, the result is m times 31 to
        // the fourth.
        int result = this.channelRef == null ? 0 : channelRef.hashCode();

        result = result * 31;
        result = result + messageRef.hashCode();


        result = result * 31;
        result = result + (newReactionRef == null ? 0 : newReactionRef.hashCode());


        result = result * 31;
        result = result + (previousReactionRef == null ? 0 : previousReactionRef.hashCode());


        result = result * 31;
        result = result + (senderRef == null ? 0 : senderRef.hashCode());


        result = result * 31;
        result = result + (source == null ? 0 : source.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("ChatReactionEdited(");

        sb.append("_channelUrl=").append(this.channelRef).append(", ");

        sb.append("_messageId=").append(this.messageRef).append(", ");

        sb.append("_newReactionId=").append(this.newReactionRef).append(", ");

        sb.append("_previousReactionId=").append(this.previousReactionRef).append(", ");

        sb.append("_senderId=").append(this.senderRef).append(", ");

        // The last entry closes with ")" rather than a separator.
        sb.append("_source=").append(this.source).append(")");

        return sb.toString();
    }


}

/*
 * Immutable analytics event "ChatClosed" that holds a channel URL and seven optional wrapped
 * values. getProperties flattens it into a new map keyed by analytics property names, storing each
 * wrapper's getValue() result. equals, hashCode and toString all cover the same eight fields in
 * the same order.
 */
package o;

import app.AnalyticsEvent;
import app.OtherUserId;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/* Analytics event "ChatClosed"; only the channel URL is required, the other properties are optional. */
public final class ChatClosedEvent implements AnalyticsEvent {

    /**
     * Reported under the key "channelUrl"; the constructor rejects null, so it is set on every
     * instance.
     */
    private final ChannelUrl channelRef;

    private final ChannelCustomType channelType;

    private final NoOfMessages noOfMessages;

    /**
     * Reported under "other_user_id"; like the other optional fields it may be null.
     */
    private final OtherUserId otherUser;

    private final Selection selection;

    private final EventSource source;

    private final StatusRef status;

    private final TimeSpent timeSpent;

    public ChatClosedEvent(ChannelUrl _channelUrl,
                           ChannelCustomType channelType,
                           NoOfMessages noOfMessages,
                           OtherUserId otherUser,
                           Selection selection,
                           EventSource source,
                           StatusRef status,
                           TimeSpent timeSpent) {
        // The channel URL is the only required property, so getProperties() and hashCode()
        // dereference channelRef unguarded.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelRef = _channelUrl;

        this.channelType = channelType;

        this.noOfMessages = noOfMessages;

        this.otherUser = otherUser;

        this.selection = selection;

        this.source = source;

        this.status = status;

        this.timeSpent = timeSpent;

    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on every call, so changing the returned map does not affect the
        // event; HashMap keeps no key order.
        Map<String, Object> map = new HashMap();

        // eventName is always present, so an event with only a channel URL yields two entries.
        map.put("eventName", "ChatClosed");

        map.put("channelUrl", channelRef.getValue());

        // A null optional field leaves its key out of the map rather than mapping it to null, so a
        // missing key means the field was unset.
        if (this.channelType != null) {
            map.put("channel_custom_type", channelType.getValue());
        }

        if (this.noOfMessages != null) {
            map.put("noOfMessages", noOfMessages.getValue());
        }

        if (this.otherUser != null) {
            map.put("other_user_id", otherUser.getValue());
        }

        if (this.selection != null) {
            map.put("selection", selection.getValue());
        }

        if (this.source != null) {
            map.put("source", source.getValue());
        }

        if (this.status != null) {
            map.put("status", status.getValue());
        }

        if (this.timeSpent != null) {
            map.put("timeSpent", timeSpent.getValue());
        }

        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so instanceof admits only ChatClosedEvent itself and equality stays
        // symmetric.
        if (!(o instanceof ChatClosedEvent)) {
            return false;
        }
        ChatClosedEvent other = (ChatClosedEvent) o;


        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so two events
        // with the same URL and all optional fields null are equal.
        if (!Intrinsics.areEqual(channelRef, other.channelRef)) {
            return false;
        }

        if (!Intrinsics.areEqual(channelType, other.channelType)) {
            return false;
        }

        if (!Intrinsics.areEqual(noOfMessages, other.noOfMessages)) {
            return false;
        }

        if (!Intrinsics.areEqual(otherUser, other.otherUser)) {
            return false;
        }

        if (!Intrinsics.areEqual(selection, other.selection)) {
            return false;
        }

        if (!Intrinsics.areEqual(source, other.source)) {
            return false;
        }

        if (!Intrinsics.areEqual(status, other.status)) {
            return false;
        }

        if (!Intrinsics.areEqual(timeSpent, other.timeSpent)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over the fields in equals order, with 0 for each null optional
        // field. With only the URL set, the result is the URL's hash times 31 to the seventh,
        // wrapping on int overflow.
        int result = channelRef.hashCode();

        result = result * 31;
        result = result + (channelType == null ? 0 : channelType.hashCode());


        result = result * 31;
        result = result + (noOfMessages == null ? 0 : noOfMessages.hashCode());


        result = result * 31;
        result = result + (otherUser == null ? 0 : otherUser.hashCode());


        result = result * 31;
        result = result + (selection == null ? 0 : selection.hashCode());


        result = result * 31;
        result = result + (source == null ? 0 : source.hashCode());


        result = result * 31;
        result = result + (status == null ? 0 : status.hashCode());


        result = result * 31;
        result = result + (timeSpent == null ? 0 : timeSpent.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("ChatClosed(");

        // Labels use underscore-prefixed names and print nulls as "null", unlike getProperties(),
        // which omits them.
        sb.append("_channelUrl=").append(this.channelRef).append(", ");

        sb.append("_channel_custom_type=").append(this.channelType).append(", ");

        sb.append("_noOfMessages=").append(this.noOfMessages).append(", ");

        sb.append("_other_user_id=").append(this.otherUser).append(", ");

        sb.append("_selection=").append(this.selection).append(", ");

        sb.append("_source=").append(this.source).append(", ");

        sb.append("_status=").append(this.status).append(", ");

        // The last field closes the parenthesis instead of adding a separator.
        sb.append("_timeSpent=").append(this.timeSpent).append(")");

        return sb.toString();
    }


}

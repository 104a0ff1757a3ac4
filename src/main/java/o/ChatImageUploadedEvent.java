/*
 * Immutable analytics event "ChatImageUploaded" carrying a channel URL and six optional wrapped
 * values, among them a member count and caption and admin flags. getProperties maps them to the
 * analytics keys, including only fields that are set. equals, hashCode and toString compare, hash
 * and print all seven fields.
 */
package o;

import app.AnalyticsEvent;
import app.OtherUserId;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/* Analytics event "ChatImageUploaded"; only the channel URL is required, the other properties are optional. */
public final class ChatImageUploadedEvent implements AnalyticsEvent {

    private final ChannelUrl channelRef;

    private final ChannelCustomType channelType;

    /**
     * Sent as "channel_member_count" when present.
     */
    private final ChannelMemberCount memberCount;

    /**
     * Sent as "hasCaption"; the stored value is whatever the wrapper's getValue() returns.
     */
    private final CaptionFlag captionFlag;

    /**
     * Sent as "isAdmin" when present.
     */
    private final IsAdmin adminFlag;

    private final OtherUserId otherUserId;

    private final EventSource source;

    public ChatImageUploadedEvent(ChannelUrl _channelUrl,
                                  ChannelCustomType channelType,
                                  ChannelMemberCount memberCount,
                                  CaptionFlag captionFlag,
                                  IsAdmin adminFlag,
                                  OtherUserId otherUserId,
                                  EventSource source) {
        // The channel URL is the only required property, so a null here throws before any field is
        // set. That lets getProperties() and hashCode() use channelRef without a null check.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelRef = _channelUrl;

        this.channelType = channelType;

        this.memberCount = memberCount;

        this.captionFlag = captionFlag;

        this.adminFlag = adminFlag;

        this.otherUserId = otherUserId;

        this.source = source;

    }

    @Override
    public Map<String, Object> getProperties() {
        // Each call allocates a fresh HashMap, so the event never shares its map with callers.
        Map<String, Object> map = new HashMap();

        map.put("eventName", "ChatImageUploaded");

        map.put("channelUrl", channelRef.getValue());

        // Optional fields are skipped when null, so the map holds between two and eight entries.
        if (this.channelType != null) {
            map.put("channel_custom_type", channelType.getValue());
        }

        if (this.memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }

        if (this.captionFlag != null) {
            map.put("hasCaption", captionFlag.getValue());
        }

        if (this.adminFlag != null) {
            map.put("isAdmin", adminFlag.getValue());
        }

        if (this.otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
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
        if (!(o instanceof ChatImageUploadedEvent)) {
            return false;
        }
        // The instanceof test above guarantees this cast succeeds; the class is final, so no
        // subclass can make equality asymmetric.
        ChatImageUploadedEvent other = (ChatImageUploadedEvent) o;


        // Intrinsics.areEqual treats null as equal only to null, so an unset flag differs from a
        // set one, whatever its value.
        if (!Intrinsics.areEqual(channelRef, other.channelRef)) {
            return false;
        }

        if (!Intrinsics.areEqual(channelType, other.channelType)) {
            return false;
        }

        if (!Intrinsics.areEqual(memberCount, other.memberCount)) {
            return false;
        }

        if (!Intrinsics.areEqual(captionFlag, other.captionFlag)) {
            return false;
        }

        if (!Intrinsics.areEqual(adminFlag, other.adminFlag)) {
            return false;
        }

        if (!Intrinsics.areEqual(otherUserId, other.otherUserId)) {
            return false;
        }

        if (!Intrinsics.areEqual(source, other.source)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Fields go in the same order as in equals; each step multiplies by 31 and adds the
        // field's hash, or 0 for null. With every optional field null, the result is the URL's
        // hash times 31 to the sixth, and int overflow wraps silently.
        int result = channelRef.hashCode();

        result = result * 31;
        result = result + (channelType == null ? 0 : channelType.hashCode());


        result = result * 31;
        result = result + (memberCount == null ? 0 : memberCount.hashCode());


        result = result * 31;
        result = result + (captionFlag == null ? 0 : captionFlag.hashCode());


        result = result * 31;
        result = result + (adminFlag == null ? 0 : adminFlag.hashCode());


        result = result * 31;
        result = result + (otherUserId == null ? 0 : otherUserId.hashCode());


        result = result * 31;
        result = result + (source == null ? 0 : source.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("ChatImageUploaded(");

        // These labels carry a leading underscore and differ from the getProperties() keys, for
        // example "_hasCaption" against "hasCaption".
        sb.append("_channelUrl=").append(this.channelRef).append(", ");

        sb.append("_channel_custom_type=").append(this.channelType).append(", ");

        sb.append("_channel_member_count=").append(this.memberCount).append(", ");

        sb.append("_hasCaption=").append(this.captionFlag).append(", ");

        sb.append("_isAdmin=").append(this.adminFlag).append(", ");

        sb.append("_other_user_id=").append(this.otherUserId).append(", ");

        // The final field ends the text with a closing parenthesis.
        sb.append("_source=").append(this.source).append(")");

        return sb.toString();
    }


}

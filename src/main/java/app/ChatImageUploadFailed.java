/*
 * Analytics event for a failed chat image upload, holding a required channel URL and five optional
 * values. getProperties turns them into a map with an eventName entry plus one entry per non-null
 * value. equals, hashCode and toString give value semantics over all six fields in declaration
 * order, in the shape of a Kotlin data class.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.ChannelCustomType;
import o.ChannelMemberCount;
import o.ChannelUrl;
import o.EventSource;
import o.IsAdmin;

import java.util.HashMap;
import java.util.Map;

/**
 * Event sent when a chat image upload fails.
 */

public final class ChatImageUploadFailed implements AnalyticsEvent {

    /**
     * The only required property; getProperties reads it without a null check.
     */
    private final ChannelUrl channelUrl;
    /**
     *   Channel custom type
     */
    private final ChannelCustomType customType;
    /**
     *   Number of members in this channel
     */
    private final ChannelMemberCount memberCount;
    /**
     *   Whether the user is admin.
     */
    private final IsAdmin admin;
    /**
     *  Id of the other user
     */
    private final OtherUserId otherUserId;
    /**
     * Optional, like every field except channelUrl; reported under the key source only when
     * non-null.
     */
    private final EventSource source;

    public ChatImageUploadFailed(
        final ChannelUrl channelUrl,
        final ChannelCustomType customType,
        final ChannelMemberCount memberCount,
        final IsAdmin admin,
        final OtherUserId otherUserId,
        final EventSource source
    ) {
        // Throws at construction if channelUrl is null, which lets getProperties and hashCode
        // dereference it with no guard; the message names the parameter _channelUrl. The other
        // five arguments may be null.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.customType = customType;
        this.memberCount = memberCount;
        this.admin = admin;
        this.otherUserId = otherUserId;
        this.source = source;
    }

    /**
     * Returns the event name and its set properties as a map
     */
    @Override
    public Map<String, Object> getProperties() {
        // Each call builds and returns a new raw HashMap, so callers can change the result without
        // touching the event.
        final HashMap eventParams = new HashMap();
        eventParams.put("eventName", "ChatImageUploadFailed");
        // The channel URL entry is written unconditionally; the keys are literal strings mixing
        // camelCase (channelUrl, isAdmin) and snake_case (channel_custom_type), and readers depend
        // on them as written.
        final Object url = this.channelUrl.getValue();
        eventParams.put("channelUrl", url);
        final ChannelCustomType customType = this.customType;
        // A null optional field is skipped, so its key is absent rather than mapped to null; an
        // event holding only a channel URL yields two entries, eventName and channelUrl.
        if (customType != null) {
            final Object customTypeValue = customType.getValue();
            eventParams.put("channel_custom_type", customTypeValue);
        }
        final ChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            final Object count = memberCount.getValue();
            eventParams.put("channel_member_count", count);
        }
        final IsAdmin admin = this.admin;
        if (admin != null) {
            final Object isAdmin = admin.getValue();
            eventParams.put("isAdmin", isAdmin);
        }
        final OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            final Object userId = otherUserId.getValue();
            eventParams.put("other_user_id", userId);
        }
        final EventSource source = this.source;
        if (source != null) {
            final Object sourceValue = source.getValue();
            eventParams.put("source", sourceValue);
        }

        return eventParams;
    }

    /**
     * Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so an absent
     * optional value matches only another absent one.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatImageUploadFailed)) {
            return false;
        }
        final ChatImageUploadFailed other = (ChatImageUploadFailed)obj;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customType, other.customType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, other.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.admin, other.admin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    @Override
	public int hashCode() {
        // Folds the fields with the multiplier 31, counting null as 0; channelUrl needs no null
        // check because the constructor rejects null. With all five optional fields null the
        // result is channelUrl.hashCode() times 31 to the fifth power, wrapping on int overflow.
        int hashCode = this.channelUrl.hashCode();
        final ChannelCustomType customType = this.customType;
        int customTypeHash;
        if (customType == null) {
            customTypeHash = 0;
        }
        else {
            customTypeHash = customType.hashCode();
        }
        // The factor 31 is applied after each addition, so the sum is ready for the next field's
        // hash to be added unscaled.
        hashCode = (hashCode * 31 + customTypeHash) * 31;
        final ChannelMemberCount memberCount = this.memberCount;
        int memberCountHash;
        if (memberCount == null) {
            memberCountHash = 0;
        }
        else {
            memberCountHash = memberCount.hashCode();
        }
        hashCode = (hashCode + memberCountHash) * 31;
        final IsAdmin admin = this.admin;
        int adminHash;
        if (admin == null) {
            adminHash = 0;
        }
        else {
            adminHash = admin.hashCode();
        }
        hashCode = (hashCode + adminHash) * 31;
        final OtherUserId otherUserId = this.otherUserId;
        int otherUserIdHash;
        if (otherUserId == null) {
            otherUserIdHash = 0;
        }
        else {
            otherUserIdHash = otherUserId.hashCode();
        }
        hashCode = (hashCode + otherUserIdHash) * 31;
        final EventSource source = this.source;
        int sourceHash;
        if (source == null) {
            sourceHash = 0;
        }
        else {
            sourceHash = source.hashCode();
        }
        return hashCode + sourceHash;
    }

    @Override
	public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ChatImageUploadFailed(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(this.customType);
        sb.append(", _channel_member_count=");
        sb.append(this.memberCount);
        sb.append(", _isAdmin=");
        sb.append(this.admin);
        sb.append(", _other_user_id=");
        sb.append(this.otherUserId);
        sb.append(", _source=");
        sb.append(this.source);
        sb.append(')');
        return sb.toString();
    }
}

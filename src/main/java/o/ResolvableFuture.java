/*
 * Analytics event for a media type selection that turns its six fields into a property map. The
 * channel URL and media type are required. The custom type, member count, admin flag and other
 * user id are optional and are left out of the map when null. equals, hashCode and toString cover
 * all six fields.
 */
package o;

import app.AnalyticsEvent;
import app.MediaType2;
import app.OtherUserId;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class ResolvableFuture implements AnalyticsEvent {
    private final ChannelMemberCount channelMemberCount;
    private final IsAdmin isAdmin;
    private final MediaType2 mediaType;
    private final OtherUserId otherUserId;
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        // The event name is carried inside the property map itself, not as a separate value.
        map.put("eventName", "MediaTypeSelected");
        // Required fields are written unconditionally, so their keys are always present in the
        // map.
        map.put("channelUrl", channelUrl.getValue());
        ChannelCustomType customType = channelCustomType;
        // When an optional field is null, its key is absent rather than mapped to null, so
        // consumers must check for the key.
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCount memberCount = channelMemberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }
        IsAdmin admin = isAdmin;
        if (admin != null) {
            map.put("isAdmin", admin.getValue());
        }
        // media_type comes from getName of MediaType2, while the other fields use getValue.
        map.put("media_type", mediaType.getName());
        OtherUserId otherUser = otherUserId;
        if (otherUser != null) {
            map.put("other_user_id", otherUser.getValue());
        }
        return map;
    }

    public ResolvableFuture(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, IsAdmin isAdmin, MediaType2 mediaType, OtherUserId otherUserId) {
        // Only channelUrl and mediaType are checked here, because getProperties and hashCode dereference
        // them without a null test.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(mediaType, "_media_type");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.mediaType = mediaType;
        this.otherUserId = otherUserId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolvableFuture)) {
            return false;
        }
        ResolvableFuture resolvableFuture = (ResolvableFuture) obj;
        // areEqual compares null-safely, so two events missing the same optional fields still
        // count as equal.
        if (!Intrinsics.areEqual(channelUrl, resolvableFuture.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(channelCustomType, resolvableFuture.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(channelMemberCount, resolvableFuture.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(isAdmin, resolvableFuture.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(mediaType, resolvableFuture.mediaType)) {
            return false;
        }
        return Intrinsics.areEqual(otherUserId, resolvableFuture.otherUserId);
    }

    @Override
    public int hashCode() {
        int hashCode = channelUrl.hashCode();
        ChannelCustomType customType = channelCustomType;
        // A null optional field adds 0 to the hash, which matches the null-safe equals.
        int hashCode2 = customType == null ? 0 : customType.hashCode();
        ChannelMemberCount memberCount = channelMemberCount;
        int hashCode3 = memberCount == null ? 0 : memberCount.hashCode();
        IsAdmin admin = isAdmin;
        int hashCode4 = admin == null ? 0 : admin.hashCode();
        int hashCode5 = mediaType.hashCode();
        OtherUserId otherUser = otherUserId;
        // Fields are folded in declaration order with a multiplier of 31, so swapping the values
        // of two fields generally changes the hash.
        return ((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31
                + (otherUser != null ? otherUser.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels use the underscored parameter names, and null optional fields print as null.
        return new StringBuilder().append("MediaTypeSelected(_channelUrl=").append(channelUrl).append(", _channel_custom_type=").append(channelCustomType).append(", _channel_member_count=").append(channelMemberCount).append(", _isAdmin=").append(isAdmin).append(", _media_type=").append(mediaType).append(", _other_user_id=").append(otherUserId).append(')').toString();
    }
}

package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects the fields of a "MediaTypeSelected" event. channelUrl and mediaType must be present;
 * the other four may be null and are then left out.
 */
public final class ResolvableFuture implements optimize {
    private final getObjectVariableValue channelMemberCount;
    private final buildRectangles isAdmin;
    private final MediaType2 mediaType;
    private final getPivotY otherUserId;
    private final getValueFor channelUrl;
    private final minimize channelCustomType;

    @Override
    public Map<String, Object> invoke() {
        // channelUrl and media_type are always put. Each optional key is put only when its field
        // is non-null, so a consumer must not expect a null value under those keys.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MediaTypeSelected");
        map.put("channelUrl", channelUrl.getChannelUrl());
        minimize customType = channelCustomType;
        if (customType != null) {
            map.put("channel_custom_type", customType.getCustomType());
        }
        getObjectVariableValue memberCount = channelMemberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getMemberCount());
        }
        buildRectangles admin = isAdmin;
        if (admin != null) {
            map.put("isAdmin", admin.isAdmin());
        }
        map.put("media_type", mediaType.getMediaType());
        getPivotY otherUser = otherUserId;
        if (otherUser != null) {
            map.put("other_user_id", otherUser.getUserId());
        }
        return map;
    }

    public ResolvableFuture(getValueFor channelUrl, minimize channelCustomType, getObjectVariableValue channelMemberCount, buildRectangles isAdmin, MediaType2 mediaType, getPivotY otherUserId) {
        // Only channelUrl and mediaType are checked here, because invoke and hashCode dereference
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
        // All six fields take part, matching the fields hashed in hashCode, so equal objects hash
        // equally.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolvableFuture)) {
            return false;
        }
        ResolvableFuture resolvableFuture = (ResolvableFuture) obj;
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
        // Uses the 31-multiplier fold. A null optional field counts as 0. For example, hashes
        // 1,0,0,0,2,0 give ((((1*31+0)*31+0)*31+0)*31+2)*31+0 = 28629213.
        int hashCode = channelUrl.hashCode();
        minimize customType = channelCustomType;
        int hashCode2 = customType == null ? 0 : customType.hashCode();
        getObjectVariableValue memberCount = channelMemberCount;
        int hashCode3 = memberCount == null ? 0 : memberCount.hashCode();
        buildRectangles admin = isAdmin;
        int hashCode4 = admin == null ? 0 : admin.hashCode();
        int hashCode5 = mediaType.hashCode();
        getPivotY otherUser = otherUserId;
        return ((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31
                + (otherUser != null ? otherUser.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder().append("MediaTypeSelected(_channelUrl=").append(channelUrl).append(", _channel_custom_type=").append(channelCustomType).append(", _channel_member_count=").append(channelMemberCount).append(", _isAdmin=").append(isAdmin).append(", _media_type=").append(mediaType).append(", _other_user_id=").append(otherUserId).append(')').toString();
    }
}

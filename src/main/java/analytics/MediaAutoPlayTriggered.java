/*
 * Carries seven wrapped values about an auto-played media item in a channel and flattens them into
 * a string-keyed map for analytics. The channel URL, giphy media id and media type are required
 * and checked when the event is built. The custom type, member count, admin flag and other user id
 * may be null and are then left out of the map. equals and hashCode cover all seven fields in
 * declaration order, with null matching only null.
 */
package analytics;

import app.MediaType2;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class MediaAutoPlayTriggered implements EventPayload {
    private final ChannelInfo channelUrl;
    private final CustomType channelCustomType;
    private final MemberCountInfo channelMemberCount;
    private final GiphyMediaId giphyMediaId;
    private final AdminInfo isAdmin;
    private final MediaType2 mediaType;
    private final OtherUser otherUserId;

    public MediaAutoPlayTriggered(ChannelInfo _channelUrl, CustomType customType, MemberCountInfo memberCount, GiphyMediaId _giphy_media_id, AdminInfo adminInfo, MediaType2 _media_type, OtherUser otherUser) {
        super();
        // Each check throws on null, naming the given string. All three run before any field is
        // set, which lets toMap and hashCode read channelUrl, giphyMediaId and mediaType with no
        // guard.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_giphy_media_id, "_giphy_media_id");
        Intrinsics.checkNotNullParameter(_media_type, "_media_type");
        this.channelUrl = _channelUrl;
        this.channelCustomType = customType;
        this.channelMemberCount = memberCount;
        this.giphyMediaId = _giphy_media_id;
        this.isAdmin = adminInfo;
        this.mediaType = _media_type;
        this.otherUserId = otherUser;
    }

    @Override
    public Map<String, Object> toMap() {
        // A fresh map is built per call; "eventName", "channelUrl", "giphy_media_id" and
        // "media_type" are written on every call, and the other keys only when their field is set.
        Map<String, Object> input = new HashMap<>();
        input.put("eventName", "MediaAutoPlayTriggered");
        input.put("channelUrl", this.channelUrl.getUrl());
        CustomType it = this.channelCustomType;
        if (it != null) {
            input.put("channel_custom_type", it.getValue());
        }
        MemberCountInfo it2 = this.channelMemberCount;
        if (it2 != null) {
            input.put("channel_member_count", it2.getCount());
        }
        input.put("giphy_media_id", this.giphyMediaId.getId());
        AdminInfo it3 = this.isAdmin;
        if (it3 != null) {
            input.put("isAdmin", it3.isAdmin());
        }
        // The media type is stored by its getName result rather than as the object, so the map
        // holds the name that MediaType2 reports.
        input.put("media_type", this.mediaType.getName());
        OtherUser it4 = this.otherUserId;
        if (it4 != null) {
            input.put("other_user_id", it4.getId());
        }
        return input;
    }

    @Override
    public String toString() {
        return "MediaAutoPlayTriggered(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _giphy_media_id=" + this.giphyMediaId + ", _isAdmin=" + this.isAdmin + ", _media_type=" + this.mediaType + ", _other_user_id=" + this.otherUserId + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaAutoPlayTriggered)) {
            return false;
        }
        MediaAutoPlayTriggered other = (MediaAutoPlayTriggered) obj;
        // Intrinsics.areEqual counts two nulls as equal and a null against a set value as unequal,
        // which matches hashCode adding 0 for a null field.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.giphyMediaId, other.giphyMediaId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaType, other.mediaType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the required URL's hash and folds each later field as the running hash times
        // 31 plus its hash, or 0 when null. With only the required fields set, to hashes u, g and
        // m, the result is u times 31 to the sixth, plus g times 31 cubed, plus m times 31,
        // wrapping on overflow.
        int result = this.channelUrl.hashCode();
        CustomType customType = this.channelCustomType;
        result = (result * 31) + (customType == null ? 0 : customType.hashCode());
        MemberCountInfo memberCountInfo = this.channelMemberCount;
        result = (result * 31) + (memberCountInfo == null ? 0 : memberCountInfo.hashCode());
        result = (result * 31) + this.giphyMediaId.hashCode();
        AdminInfo adminInfo = this.isAdmin;
        result = (result * 31) + (adminInfo == null ? 0 : adminInfo.hashCode());
        result = (result * 31) + this.mediaType.hashCode();
        OtherUser otherUser = this.otherUserId;
        return (result * 31) + (otherUser == null ? 0 : otherUser.hashCode());
    }
}

/*
 * Builds an analytics payload for a search-tag selection: invoke returns a new HashMap whose
 * eventName entry is always SearchTagSelected. channelUrl and searchKeyword are required, and the
 * primary constructor checks that they are non-null. The seven other fields may be null, and a
 * null field is left out of the map rather than stored as a null value. The second constructor
 * takes a bitmask that forces chosen optional arguments to null before delegating, and equals,
 * hashCode and toString cover all nine fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class SearchTagSelectedEvent implements optimize {
    private final getValueFor channelUrl;
    private final minimize customType;
    private final removeRow memberCount;
    private final buildRectangles isAdmin;
    private final MediaTypeValue mediaType;
    private final getPivotY otherUserId;
    private final calcCartesianPosition searchResultCount;
    private final calcScreenPosition searchType;
    private final calcPathPosition searchKeyword;

    /**
     * The parameter order differs from the field order: the keyword comes seventh, before
     * searchResultCount and searchType. Both null checks run before any field is set, so a null
     * required argument throws before the object is built.
     */
    public SearchTagSelectedEvent(getValueFor _channelUrl, minimize customType, removeRow memberCount, buildRectangles isAdmin, MediaTypeValue mediaType, getPivotY otherUserId, calcPathPosition _search_keyword, calcCartesianPosition searchResultCount, calcScreenPosition searchType) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_search_keyword, "_search_keyword");
        this.channelUrl = _channelUrl;
        this.customType = customType;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.mediaType = mediaType;
        this.otherUserId = otherUserId;
        this.searchKeyword = _search_keyword;
        this.searchResultCount = searchResultCount;
        this.searchType = searchType;
    }

    public SearchTagSelectedEvent(getValueFor _channelUrl, minimize _channel_custom_type, removeRow _channel_member_count, buildRectangles _isAdmin, MediaTypeValue _media_type, getPivotY _other_user_id, calcPathPosition _search_keyword, calcCartesianPosition _search_result_count, calcScreenPosition _search_type, int defaultsMask) {
        // Each set bit in defaultsMask replaces one argument with null: 2 customType, 4
        // memberCount, 8 isAdmin, 16 mediaType, 32 otherUserId, 128 searchResultCount and 256
        // searchType. Bits 1 and 64 line up with the required url and keyword and are ignored.
        // Example: mask 6 nulls customType and memberCount and passes the rest through.
        this(_channelUrl, (defaultsMask & 2) != 0 ? null : _channel_custom_type, (defaultsMask & 4) != 0 ? null : _channel_member_count, (defaultsMask & 8) != 0 ? null : _isAdmin, (defaultsMask & 16) != 0 ? null : _media_type, (defaultsMask & 32) != 0 ? null : _other_user_id, _search_keyword, (defaultsMask & 128) != 0 ? null : _search_result_count, (defaultsMask & 256) == 0 ? _search_type : null);
    }

    @Override // o.optimize
    public Map<String, Object> invoke() {
        // Keys are added in a fixed order, but HashMap does not keep that order. Each value comes
        // from the wrapper's own accessor, so the map holds those results, not the wrapper
        // objects.
        Map en = new HashMap();
        en.put("eventName", "SearchTagSelected");
        // There is no null guard because the constructor already requires channelUrl, and likewise
        // searchKeyword below.
        en.put("channelUrl", this.channelUrl.getChannelUrl());
        minimize customType = this.customType;
        if (customType != null) {
            en.put("channel_custom_type", customType.invoke());
        }
        removeRow memberCount = this.memberCount;
        if (memberCount != null) {
            en.put("channel_member_count", memberCount.valueOf());
        }
        buildRectangles isAdmin = this.isAdmin;
        if (isAdmin != null) {
            en.put("isAdmin", isAdmin.getIsAdmin());
        }
        MediaTypeValue mediaType = this.mediaType;
        if (mediaType != null) {
            en.put("media_type", mediaType.getMediaType());
        }
        getPivotY otherUserId = this.otherUserId;
        if (otherUserId != null) {
            en.put("other_user_id", otherUserId.getOtherUserId());
        }
        en.put("search_keyword", this.searchKeyword.getSearchKeyword());
        calcCartesianPosition searchResultCount = this.searchResultCount;
        if (searchResultCount != null) {
            en.put("search_result_count", searchResultCount.invoke());
        }
        calcScreenPosition searchType = this.searchType;
        if (searchType != null) {
            en.put("search_type", searchType.getValue());
        }
        return en;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchTagSelectedEvent)) {
            return false;
        }
        SearchTagSelectedEvent it = (SearchTagSelectedEvent) other;
        // Compares all nine fields with null-aware equality; the order of the checks only decides
        // how soon a mismatch returns false.
        if (!Intrinsics.areEqual(this.channelUrl, it.channelUrl) || !Intrinsics.areEqual(this.customType, it.customType) || !Intrinsics.areEqual(this.memberCount, it.memberCount) || !Intrinsics.areEqual(this.isAdmin, it.isAdmin) || !Intrinsics.areEqual(this.mediaType, it.mediaType) || !Intrinsics.areEqual(this.otherUserId, it.otherUserId) || !Intrinsics.areEqual(this.searchKeyword, it.searchKeyword) || !Intrinsics.areEqual(this.searchResultCount, it.searchResultCount) || !Intrinsics.areEqual(this.searchType, it.searchType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the order url, custom type, member count, admin,
        // media type, other user, keyword, result count, search type, using 0 for each null
        // optional field. Example with only the required fields set: the result is url*31^8 +
        // keyword*31^2 in int arithmetic, which can overflow and wrap.
        int result = this.channelUrl.hashCode();
        minimize customType = this.customType;
        int customTypeHash = customType == null ? 0 : customType.hashCode();
        result = ((result * 31) + customTypeHash) * 31;
        removeRow memberCount = this.memberCount;
        int memberCountHash = memberCount == null ? 0 : memberCount.hashCode();
        buildRectangles isAdmin = this.isAdmin;
        int isAdminHash = isAdmin == null ? 0 : isAdmin.hashCode();
        result = (((result + memberCountHash) * 31) + isAdminHash) * 31;
        MediaTypeValue mediaType = this.mediaType;
        int mediaTypeHash = mediaType == null ? 0 : mediaType.hashCode();
        getPivotY otherUserId = this.otherUserId;
        int otherUserIdHash = otherUserId == null ? 0 : otherUserId.hashCode();
        result = ((result + mediaTypeHash) * 31) + otherUserIdHash;
        int searchKeywordHash = this.searchKeyword.hashCode();
        result = ((result * 31) + searchKeywordHash) * 31;
        calcCartesianPosition searchResultCount = this.searchResultCount;
        int searchResultCountHash = searchResultCount == null ? 0 : searchResultCount.hashCode();
        result = (result + searchResultCountHash) * 31;
        calcScreenPosition searchType = this.searchType;
        return result + (searchType != null ? searchType.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels use the underscored parameter names and the prefix SearchTagSelected, not the
        // class name. A null optional field prints as null.
        StringBuilder sb = new StringBuilder().append("SearchTagSelected(_channelUrl=").append((Object) this.channelUrl).append(", _channel_custom_type=");
        sb.append((Object) this.customType).append(", _channel_member_count=").append((Object) this.memberCount).append(", _isAdmin=").append((Object) this.isAdmin).append(", _media_type=");
        sb.append((Object) this.mediaType).append(", _other_user_id=").append((Object) this.otherUserId).append(", _search_keyword=").append((Object) this.searchKeyword).append(", _search_result_count=");
        sb.append((Object) this.searchResultCount).append(", _search_type=").append((Object) this.searchType).append(')');
        return sb.toString();
    }
}

/*
 * Immutable analytics event named ChatOpened that holds twelve wrapped values, of which only
 * channelUrl and source must be present. getProperties() turns them into a fresh map under literal
 * string keys and skips absent values. equals, hashCode and toString each cover all twelve fields
 * in the same order. Events built from equal arguments compare equal, so they behave as
 * interchangeable keys in hash maps and sets.
 */
package o;

import app.AnalyticsEvent;
import app.ExitPopUpShown;
import app.OtherUserId;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ChatOpenedEvent implements AnalyticsEvent {
    private final ContestId contestId;
    private final ExitPopUpShown exitPopUpShown;
    private final HasProfilePic hasProfilePicture;
    private final StatusRef status;
    private final IsAdmin isAdmin;
    private final ChannelUrl channelUrl;
    private final ScreenName screen;
    private final ChannelCustomType channelCustomType;
    private final OtherUserId otherUserId;
    private final IsUserMuted isUserMuted;
    private final EventSource source;
    private final ChannelMemberCount channelMemberCount;

    /**
     * Optional arguments may be null, and a null value means its key is left out of
     * getProperties(). The parameter order differs from the field declarations, so callers must
     * follow this signature.
     */
    public ChatOpenedEvent(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, ContestId contestId, ExitPopUpShown exitPopUpShown, HasProfilePic hasProfilePicture, IsAdmin isAdmin, IsUserMuted isUserMuted, OtherUserId otherUserId, ScreenName screen, EventSource source, StatusRef status) {
        // Only these two are checked. getProperties() and hashCode() dereference them without a null
        // test.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(source, "_source");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.contestId = contestId;
        this.exitPopUpShown = exitPopUpShown;
        this.hasProfilePicture = hasProfilePicture;
        this.isAdmin = isAdmin;
        this.isUserMuted = isUserMuted;
        this.otherUserId = otherUserId;
        this.screen = screen;
        this.source = source;
        this.status = status;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new HashMap is built on each call, so changing the result does not touch the event's
        // fields. Example: with only channelUrl and source set, it holds three entries: eventName,
        // channelUrl and source.
        Map<String, Object> map = new HashMap<>();
        // Constant tag that names the event type inside the map, separate from the Java class
        // name.
        map.put("eventName", "ChatOpened");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            // Keys mix snake_case, camelCase and lowercase (channel_custom_type, contestId,
            // hasprofilepicture). They are literal strings, so renaming one changes the key that
            // readers of this map receive.
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }
        ContestId contestId = this.contestId;
        if (contestId != null) {
            map.put("contestId", contestId.getValue());
        }
        ExitPopUpShown exitPopUpShown = this.exitPopUpShown;
        if (exitPopUpShown != null) {
            map.put("exitPopUpShown", exitPopUpShown.getValue());
        }
        HasProfilePic hasProfilePicture = this.hasProfilePicture;
        if (hasProfilePicture != null) {
            map.put("hasprofilepicture", hasProfilePicture.getValue());
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        IsUserMuted isUserMuted = this.isUserMuted;
        if (isUserMuted != null) {
            map.put("isUserMuted", isUserMuted.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }
        ScreenName screen = this.screen;
        if (screen != null) {
            map.put("screen", screen.getValue());
        }
        // Written without a null test, which relies on the constructor's check on source.
        map.put("source", this.source.getValue());
        StatusRef status = this.status;
        if (status != null) {
            map.put("status", status.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        // Because the class is final and the check uses instanceof, no subclass can make equals
        // asymmetric.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatOpenedEvent)) {
            return false;
        }
        ChatOpenedEvent chatOpenedEvent = (ChatOpenedEvent) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. This matches
        // hashCode, which uses 0 for a null field.
        if (!Intrinsics.areEqual(this.channelUrl, chatOpenedEvent.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, chatOpenedEvent.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, chatOpenedEvent.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestId, chatOpenedEvent.contestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exitPopUpShown, chatOpenedEvent.exitPopUpShown)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hasProfilePicture, chatOpenedEvent.hasProfilePicture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, chatOpenedEvent.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isUserMuted, chatOpenedEvent.isUserMuted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, chatOpenedEvent.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screen, chatOpenedEvent.screen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, chatOpenedEvent.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, chatOpenedEvent.status)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // No null test is needed because the constructor rejects a null channelUrl; the same holds
        // for source below.
        int hashCode = this.channelUrl.hashCode();
        int i = 0;
        int hashCode2 = this.channelCustomType == null ? 0 : this.channelCustomType.hashCode();
        int hashCode3 = this.channelMemberCount == null ? 0 : this.channelMemberCount.hashCode();
        ContestId contestId = this.contestId;
        int hashCode4 = contestId == null ? 0 : contestId.hashCode();
        ExitPopUpShown exitPopUpShown = this.exitPopUpShown;
        int hashCode5 = exitPopUpShown == null ? 0 : exitPopUpShown.hashCode();
        HasProfilePic hasProfilePicture = this.hasProfilePicture;
        int hashCode6 = hasProfilePicture == null ? 0 : hasProfilePicture.hashCode();
        IsAdmin isAdmin = this.isAdmin;
        int hashCode7 = isAdmin == null ? 0 : isAdmin.hashCode();
        IsUserMuted isUserMuted = this.isUserMuted;
        int hashCode8 = isUserMuted == null ? 0 : isUserMuted.hashCode();
        OtherUserId otherUserId = this.otherUserId;
        int hashCode9 = otherUserId == null ? 0 : otherUserId.hashCode();
        ScreenName screen = this.screen;
        int hashCode10 = screen == null ? 0 : screen.hashCode();
        int hashCode11 = this.source.hashCode();
        StatusRef status = this.status;
        if (status != null) {
            i = status.hashCode();
        }
        // A 31-multiplier fold over the twelve fields in the order equals uses, with int overflow
        // wrapping. With every optional field null it reduces to channelUrl.hashCode() * 31^11 +
        // source.hashCode() * 31.
        return (((((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + hashCode10) * 31) + hashCode11) * 31) + i;
    }

    @Override
    public String toString() {
        // Labels are underscore-prefixed and wrapped in a ChatOpened( prefix. Null fields print as
        // null through StringBuilder.append(Object).
        return new StringBuilder().append("ChatOpened(_channelUrl=").append(this.channelUrl).append(", _channel_custom_type=").append(this.channelCustomType).append(", _channel_member_count=").append(this.channelMemberCount).append(", _contestId=").append(this.contestId).append(", _exitPopUpShown=").append(this.exitPopUpShown).append(", _hasprofilepicture=").append(this.hasProfilePicture).append(", _isAdmin=").append(this.isAdmin).append(", _isUserMuted=").append(this.isUserMuted).append(", _other_user_id=").append(this.otherUserId).append(", _screen=").append(this.screen).append(", _source=").append(this.source).append(", _status=").append(this.status).append(')').toString();
    }
}

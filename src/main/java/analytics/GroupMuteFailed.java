/*
 * Holds the details of a failed group mute as six wrapped values and flattens them into a
 * string-keyed map for analytics. Any of the six may be null. The full constructor stores its
 * arguments as given, the masked constructor clears a chosen subset through one int, and the
 * no-argument constructor clears all six. getProperties writes the event name and then each
 * non-null value, unwrapped through getValue. equals and hashCode cover all six fields and treat
 * null as a value of its own.
 */
package analytics;

import app.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import o.ChannelCustomType;
import o.ChannelMemberCount;
import o.ChannelUrl;
import o.ErrorCodeInfo;
import o.ErrorMessage;
import o.IsAdmin;
import java.util.HashMap;
import java.util.Map;

public final class GroupMuteFailed implements AnalyticsEvent {
    /**
     * No field is checked for null anywhere in this class, so each reader below guards every
     * field, and an event built with no data still reports its name.
     */
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final ErrorCodeInfo errorCode;
    private final ErrorMessage errorMessage;
    private final IsAdmin isAdmin;

    public GroupMuteFailed(ChannelUrl _channelUrl, ChannelCustomType customType, ChannelMemberCount memberCount, ErrorCodeInfo errorCode, ErrorMessage errorMessage, IsAdmin adminInfo) {
        super();
        this.channelUrl = _channelUrl;
        this.customType = customType;
        this.memberCount = memberCount;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.isAdmin = adminInfo;
    }

    // Each set bit in n replaces the matching argument with null.
    public GroupMuteFailed(ChannelUrl channelInfo, ChannelCustomType customType, ChannelMemberCount memberCountInfo, ErrorCodeInfo errorCodeInfo, ErrorMessage errorMessage, IsAdmin adminInfo, int n) {
        // Bit 1 clears the channel URL, 2 the custom type, 4 the member count, 8 the error code,
        // 0x10 the message and 0x20 the admin flag. For n = 5 (1 + 4), the URL and member count
        // become null and the other four pass through unchanged; bits above 0x20 have no effect.
        this((n & 1) != 0 ? null : channelInfo, (n & 2) != 0 ? null : customType, (n & 4) != 0 ? null : memberCountInfo,
                (n & 8) != 0 ? null : errorCodeInfo, (n & 0x10) != 0 ? null : errorMessage, (n & 0x20) != 0 ? null : adminInfo);
    }

    public GroupMuteFailed() {
        // 63 is 0x3F, which sets all six mask bits, so every argument becomes null and the null
        // literals passed here are discarded.
        this(null, null, null, null, null, null, 63);
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call, so a caller may change it without affecting this event;
        // HashMap keeps no key order.
        Map<String, Object> input = new HashMap<>();
        input.put("eventName", "GroupMuteFailed");
        ChannelUrl channelInfo = this.channelUrl;
        // A null field is left out of the map rather than stored as a null value, so a reader must
        // treat a missing key as absent data.
        if (channelInfo != null) {
            input.put("channelUrl", channelInfo.getValue());
        }
        ChannelCustomType it = this.customType;
        if (it != null) {
            input.put("channel_custom_type", it.getValue());
        }
        ChannelMemberCount it2 = this.memberCount;
        if (it2 != null) {
            input.put("channel_member_count", it2.getValue());
        }
        ErrorCodeInfo it3 = this.errorCode;
        if (it3 != null) {
            input.put("errorCode", it3.getValue());
        }
        ErrorMessage it4 = this.errorMessage;
        if (it4 != null) {
            input.put("errorMessage", it4.getValue());
        }
        IsAdmin it5 = this.isAdmin;
        if (it5 != null) {
            input.put("isAdmin", it5.getValue());
        }
        return input;
    }

    @Override
    public String toString() {
        return "GroupMuteFailed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.customType + ", _channel_member_count=" + this.memberCount + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _isAdmin=" + this.isAdmin + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupMuteFailed)) {
            return false;
        }
        GroupMuteFailed other = (GroupMuteFailed) obj;
        // Intrinsics.areEqual is true when both sides are null and otherwise defers to equals, so
        // a null field never matches a set one.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customType, other.customType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, other.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, other.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: the running total is multiplied by 31 before the
        // next hash is added, null adds 0, and int overflow wraps. With every field null the
        // result is 0. With only the channel URL set, to hash h, the result is h times 31 to the
        // fifth, because each later step multiplies again.
        int n = 0;
        ChannelUrl channelInfo = this.channelUrl;
        int n2 = (channelInfo == null ? 0 : channelInfo.hashCode()) * 31;
        ChannelCustomType customType = this.customType;
        int n3 = customType == null ? 0 : customType.hashCode();
        int n4 = (n2 + n3) * 31;
        ChannelMemberCount memberCountInfo = this.memberCount;
        int n5 = memberCountInfo == null ? 0 : memberCountInfo.hashCode();
        int n6 = (n4 + n5) * 31;
        ErrorCodeInfo errorCodeInfo = this.errorCode;
        int n7 = errorCodeInfo == null ? 0 : errorCodeInfo.hashCode();
        int n8 = (n6 + n7) * 31;
        ErrorMessage errorMessage = this.errorMessage;
        int n9 = errorMessage == null ? 0 : errorMessage.hashCode();
        int n10 = (n8 + n9) * 31;
        IsAdmin adminInfo = this.isAdmin;
        if (adminInfo != null) {
            n = adminInfo.hashCode();
        }
        return n10 + n;
    }
}

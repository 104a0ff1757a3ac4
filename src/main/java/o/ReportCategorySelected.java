/*
 * Analytics event holding five required wrappers, which the constructor null-checks so that
 * getProperties and hashCode can dereference them without guards. Each getProperties call builds a
 * new map with the event name plus one entry per wrapper. equals, hashCode and toString cover the
 * same five fields in the order the constructor takes them.
 */
package o;

import app.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ReportCategorySelected implements AnalyticsEvent {
    private final ChannelCustomType channelCustomType;
    private final ChannelUrl channelUrl;
    private final ReportCategory reportCategory;
    private final MessageType messageType;
    private final SenderId senderId;

    /**
     * The parameter order (category, URL, custom type, message type, sender) differs from the
     * order the fields are declared in. equals, hashCode and toString follow the parameter order.
     */
    public ReportCategorySelected(ReportCategory reportCategory, ChannelUrl channelUrl, ChannelCustomType channelCustomType, MessageType messageType, SenderId senderId) {
        Intrinsics.checkNotNull(reportCategory, "_reportCategory");
        Intrinsics.checkNotNull(channelUrl, "_channelUrl");
        // The check label uses the snake_case name that also appears as the map key and in
        // toString.
        Intrinsics.checkNotNull(channelCustomType, "_channel_custom_type");
        Intrinsics.checkNotNull(messageType, "_messageType");
        Intrinsics.checkNotNull(senderId, "_senderId");
        this.reportCategory = reportCategory;
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.messageType = messageType;
        this.senderId = senderId;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "ReportCategorySelected");
        // Map keys are exact string literals in mixed styles: ReportCategory is capitalized,
        // channel_custom_type is snake_case, and the rest are camelCase. Renaming any key changes
        // the emitted event shape.
        map.put("ReportCategory", this.reportCategory.getValue());
        map.put("channelUrl", this.channelUrl.getValue());
        map.put("channel_custom_type", this.channelCustomType.getValue());
        map.put("messageType", this.messageType.getValue());
        map.put("senderId", this.senderId.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportCategorySelected)) {
            return false;
        }
        ReportCategorySelected reportCategorySelected = (ReportCategorySelected) obj;
        if (!Intrinsics.areEqual(this.reportCategory, reportCategorySelected.reportCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, reportCategorySelected.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, reportCategorySelected.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, reportCategorySelected.messageType)) {
            return false;
        }
        return Intrinsics.areEqual(this.senderId, reportCategorySelected.senderId);
    }

    @Override
    public int hashCode() {
        // Field hashes are folded in constructor order with a multiplier of 31. For example,
        // hashes 1, 2, 3, 4 and 5 give 33, then 1026, then 31810, then 986115. Larger values wrap
        // under int arithmetic.
        return (((((((this.reportCategory.hashCode() * 31) + this.channelUrl.hashCode()) * 31) + this.channelCustomType.hashCode()) * 31) + this.messageType.hashCode()) * 31) + this.senderId.hashCode();
    }

    @Override
    public String toString() {
        return "ReportCategorySelected(_reportCategory=" + this.reportCategory + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _messageType=" + this.messageType + ", _senderId=" + this.senderId + ')';
    }
}

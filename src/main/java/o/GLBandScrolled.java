/*
 * Represents a band-scrolled analytics event carrying a channel URL and a member count, both
 * required. It reports them in a property map under "channelUrl" and "channel_member_count"
 * alongside a fixed eventName.
 */
package o;

import app.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class GLBandScrolled implements AnalyticsEvent {
    private final ChannelUrl channelUrl;

    private final ChannelMemberCount channelMemberCount;

    public GLBandScrolled(ChannelUrl channelUrl, ChannelMemberCount channelMemberCount) {
        // Throws at construction on a null argument, naming it, so getProperties and hashCode can
        // dereference both fields freely.
        Intrinsics.checkNotNull(channelUrl, "_channelUrl");
        Intrinsics.checkNotNull(channelMemberCount, "_channel_member_count");
        this.channelUrl = channelUrl;
        this.channelMemberCount = channelMemberCount;
    }

    @Override
    public final Map<String, Object> getProperties() {
        // A new map on each call; the values are the wrappers' unwrapped getValue() results.
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("eventName", "GLBandScrolled");
        map1.put("channelUrl", this.channelUrl.getValue());
        map1.put("channel_member_count", this.channelMemberCount.getValue());
        return map1;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof GLBandScrolled))
            return false;
        GLBandScrolled other = (GLBandScrolled) object;
        // Short-circuits on the URL before comparing the count.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl))
            return false;
        return Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount);
    }

    @Override
    public final int hashCode() {
        // A two-field 31-multiplier fold over the same fields equals compares; overflow wraps.
        return this.channelUrl.hashCode() * 31 + this.channelMemberCount.hashCode();
    }

    @Override
    public final String toString() {
        return (new StringBuilder()).append("GLBandScrolled(_channelUrl=").append(this.channelUrl).append(", _channel_member_count=").append(this.channelMemberCount).append(')').toString();
    }
}

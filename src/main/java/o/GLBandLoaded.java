/*
 * Represents a band-loaded analytics event with three required typed values. It exposes them as a
 * property map holding "eventName" plus one entry per field, and gives value-based equality,
 * hashing and a readable string.
 */
package o;

import app.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class GLBandLoaded implements AnalyticsEvent {
    private final ChannelUrl channelUrl;

    private final SlotsFilledCount noOfSlotsFilled;

    private final ViewAllLoaded viewAllLoaded;

    public GLBandLoaded(ChannelUrl channelUrl, SlotsFilledCount noOfSlotsFilled, ViewAllLoaded viewAllLoaded) {
        // All three values are required. Each check throws, naming the parameter, on null, so the
        // later getValue() calls in getProperties need no null guards.
        Intrinsics.checkNotNull(channelUrl, "_channelUrl");
        Intrinsics.checkNotNull(noOfSlotsFilled, "_noOfSlotsFilled");
        Intrinsics.checkNotNull(viewAllLoaded, "_viewAllLoaded");
        this.channelUrl = channelUrl;
        this.noOfSlotsFilled = noOfSlotsFilled;
        this.viewAllLoaded = viewAllLoaded;
    }

    @Override
    public final Map<String, Object> getProperties() {
        // Built anew on each call. Each wrapper contributes its raw getValue(), not the wrapper
        // itself.
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("eventName", "GLBandLoaded");
        map1.put("channelUrl", this.channelUrl.getValue());
        map1.put("noOfSlotsFilled", this.noOfSlotsFilled.getValue());
        map1.put("viewAllLoaded", this.viewAllLoaded.getValue());
        return map1;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof GLBandLoaded))
            return false;
        GLBandLoaded other = (GLBandLoaded) object;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl))
            return false;
        if (!Intrinsics.areEqual(this.noOfSlotsFilled, other.noOfSlotsFilled))
            return false;
        return Intrinsics.areEqual(this.viewAllLoaded, other.viewAllLoaded);
    }

    @Override
    public final int hashCode() {
        // Folds the three field hashes with multiplier 31 in the order equals compares them, so
        // equal events give equal hashes.
        return (this.channelUrl.hashCode() * 31 + this.noOfSlotsFilled.hashCode()) * 31 + this.viewAllLoaded.hashCode();
    }

    @Override
    public final String toString() {
        return (new StringBuilder()).append("GLBandLoaded(_channelUrl=").append(this.channelUrl).append(", _noOfSlotsFilled=").append(this.noOfSlotsFilled).append(", _viewAllLoaded=").append(this.viewAllLoaded).append(')').toString();
    }
}

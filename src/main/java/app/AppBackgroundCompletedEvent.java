/*
 * Builds an analytics event record with three optional parts and turns it into a key-value map for
 * reporting. Callers construct it, possibly through the bitmask or no-argument constructors, and
 * then call toMap. equals, hashCode and toString are all driven by the same three fields, so two
 * events with equal parts compare and hash alike.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class AppBackgroundCompletedEvent implements EventData {
    private final ScreenInfo screenInfo;
    private final EventInfo event;
    private final SourceType source;

    public AppBackgroundCompletedEvent(ScreenInfo screenInfo, EventInfo event, SourceType source) {
        this.screenInfo = screenInfo;
        this.event = event;
        this.source = source;
    }

    // Each set bit in i replaces the matching argument with null.
    public AppBackgroundCompletedEvent(ScreenInfo screenInfo, EventInfo event, SourceType source, int i) {
        this((i & 1) != 0 ? null : screenInfo, (i & 2) != 0 ? null : event, (i & 4) != 0 ? null : source);
    }

    @Override
    public Map<String, Object> toMap() {
        // The eventName entry is always present, and each other key is added only when its field
        // is non-null, so the map holds one to four entries.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "AppBackgroundCompleted");
        ScreenInfo screenInfo = this.screenInfo;
        if (screenInfo != null) {
            hashMap.put("ScreenName", screenInfo.getName());
        }
        EventInfo eventInfo = this.event;
        if (eventInfo != null) {
            hashMap.put("event", eventInfo.getName());
        }
        SourceType sourceType = this.source;
        if (sourceType != null) {
            hashMap.put("source", sourceType.getValue());
        }
        return hashMap;
    }

    /**
     * Passes 7, which sets bits 1, 2 and 4, so all three fields end up null and toMap yields only
     * the eventName entry.
     */
    public AppBackgroundCompletedEvent() {
        this(null, null, null, 7);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppBackgroundCompletedEvent)) {
            return false;
        }
        AppBackgroundCompletedEvent otherEvent = (AppBackgroundCompletedEvent) other;
        // areEqual treats two nulls as equal, so events missing the same parts still match.
        if (!Intrinsics.areEqual(this.screenInfo, otherEvent.screenInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.event, otherEvent.event)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, otherEvent.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ScreenInfo screenInfo = this.screenInfo;
        int hashCode = screenInfo == null ? 0 : screenInfo.hashCode();
        EventInfo eventInfo = this.event;
        int hashCode2 = eventInfo == null ? 0 : eventInfo.hashCode();
        SourceType sourceType = this.source;
        // Combines the field hashes as ((a*31)+b)*31+c, with a null field counted as 0; for
        // example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return (((hashCode * 31) + hashCode2) * 31) + (sourceType != null ? sourceType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AppBackgroundCompleted(_screenName=" + this.screenInfo + ", _event=" + this.event + ", _source=" + this.source + ')';
    }
}

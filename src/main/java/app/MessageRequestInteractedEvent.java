/*
 * Describes a message-request interaction event with a required channel URL and selection, plus
 * optional rank, source and filled-state parts. toMap turns it into a reporting map, and equals,
 * hashCode and toString all follow the same five fields in one order.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

import o.ChannelUrl;
import o.Selection;

public final class MessageRequestInteractedEvent implements EventData {
    private final ChannelUrl channel;
    private final Rank rank;
    private final Selection selection;
    private final SourceType source;
    private final StateFilled stateFilled;

    public MessageRequestInteractedEvent(ChannelUrl channel, Rank rank, Selection _selection, SourceType sourceType, StateFilled stateFilled) {
        // The null check for channel is reported under the name _channelUrl, so the exception
        // message names that rather than channel.
        Intrinsics.checkNotNullParameter(channel, "_channelUrl");
        Intrinsics.checkNotNullParameter(_selection, "_selection");
        this.channel = channel;
        this.rank = rank;
        this.selection = _selection;
        this.source = sourceType;
        this.stateFilled = stateFilled;
    }

    @Override
    public Map<String, Object> toMap() {
        // Always writes eventName, channelUrl and selection, and adds rank, source and
        // state_filled only when non-null, giving three to six entries. There is no bitmask
        // constructor here, so callers pass null directly for the parts they omit.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "MessageRequestInteracted");
        hashMap.put("channelUrl", this.channel.getValue());
        Rank rank = this.rank;
        if (rank != null) {
            hashMap.put("rank", rank.getValue());
        }
        hashMap.put("selection", this.selection.getValue());
        SourceType sourceType = this.source;
        if (sourceType != null) {
            hashMap.put("source", sourceType.getValue());
        }
        StateFilled stateFilled = this.stateFilled;
        if (stateFilled != null) {
            hashMap.put("state_filled", stateFilled.getValue());
        }
        return hashMap;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageRequestInteractedEvent)) {
            return false;
        }
        MessageRequestInteractedEvent otherEvent = (MessageRequestInteractedEvent) other;
        // areEqual is null-safe, so the optional fields may be null on either side.
        if (!Intrinsics.areEqual(this.channel, otherEvent.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rank, otherEvent.rank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, otherEvent.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, otherEvent.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stateFilled, otherEvent.stateFilled)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.channel.hashCode();
        Rank rank = this.rank;
        int hashCode2 = rank == null ? 0 : rank.hashCode();
        int hashCode3 = this.selection.hashCode();
        SourceType sourceType = this.source;
        int hashCode4 = sourceType == null ? 0 : sourceType.hashCode();
        StateFilled stateFilled = this.stateFilled;
        // Combines channel, rank, selection, source and stateFilled as h = h*31 + next, with null
        // optional parts counted as 0. For example, hashes 1, 0, 2, 0, 0 give 1, then 31, 963,
        // 29853 and finally 925443.
        return (((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + (stateFilled != null ? stateFilled.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MessageRequestInteracted(_channelUrl=" + this.channel + ", _rank=" + this.rank + ", _selection=" + this.selection + ", _source=" + this.source + ", _state_filled=" + this.stateFilled + ')';
    }
}

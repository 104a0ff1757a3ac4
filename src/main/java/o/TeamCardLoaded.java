/*
 * Analytics event built from eleven typed value wrappers. getProperties flattens them into a map
 * keyed by property name, plus an eventName entry of TeamCardLoaded. The constructor null-checks
 * ten of the wrappers but not snapshotId. So getProperties omits snapshotId when it is null,
 * hashCode counts it as 0, equals compares it null-safely and toString prints null. equals and
 * hashCode cover all eleven fields, so events with equal values are interchangeable as map or set
 * keys.
 */
package o;

import app.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class TeamCardLoaded implements AnalyticsEvent {
    private final ChannelUrlValue channelUrl;
    private final CreationFlowValue creationFlow;
    private final IsCaptionValue isCaption;
    private final MessageIdValue messageId;
    private final RoundIdValue roundId;
    private final RoundStatusValue roundStatus;
    private final SenderIdValue senderId;
    private final SnapshotIdValue snapshotId;
    private final SportsNameValue sportsName;
    private final TourIdValue tourId;
    private final UseThisTeambuttonStatesValue useThisTeambuttonStates;

    /**
     * The _message_id parameter is stored as messageId but reported under the key message_id;
     * _snapshotId may be null.
     */
    public TeamCardLoaded(ChannelUrlValue _channelUrl, CreationFlowValue _creationFlow, IsCaptionValue _isCaption, MessageIdValue _message_id, RoundIdValue _roundId, RoundStatusValue _roundStatus, SenderIdValue _senderId, SnapshotIdValue _snapshotId, SportsNameValue _sportsName, TourIdValue _tourId, UseThisTeambuttonStatesValue _useThisTeambuttonStates) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_creationFlow, "_creationFlow");
        Intrinsics.checkNotNullParameter(_isCaption, "_isCaption");
        Intrinsics.checkNotNullParameter(_message_id, "_message_id");
        Intrinsics.checkNotNullParameter(_roundId, "_roundId");
        Intrinsics.checkNotNullParameter(_roundStatus, "_roundStatus");
        Intrinsics.checkNotNullParameter(_senderId, "_senderId");
        // _snapshotId is skipped in this run of checks because it is the one optional field.
        Intrinsics.checkNotNullParameter(_sportsName, "_sportsName");
        Intrinsics.checkNotNullParameter(_tourId, "_tourId");
        Intrinsics.checkNotNullParameter(_useThisTeambuttonStates, "_useThisTeambuttonStates");
        this.channelUrl = _channelUrl;
        this.creationFlow = _creationFlow;
        this.isCaption = _isCaption;
        this.messageId = _message_id;
        this.roundId = _roundId;
        this.roundStatus = _roundStatus;
        this.senderId = _senderId;
        this.snapshotId = _snapshotId;
        this.sportsName = _sportsName;
        this.tourId = _tourId;
        this.useThisTeambuttonStates = _useThisTeambuttonStates;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on every call, and it does not keep insertion order, so consumers
        // should look up by key.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "TeamCardLoaded");
        // Each entry holds the wrapper's unwrapped value, not the wrapper object.
        map.put("channelUrl", this.channelUrl.getValue());
        map.put("creationFlow", this.creationFlow.getValue());
        map.put("isCaption", this.isCaption.getValue());
        map.put("message_id", this.messageId.getValue());
        map.put("roundId", this.roundId.getValue());
        map.put("roundStatus", this.roundStatus.getValue());
        map.put("senderId", this.senderId.getValue());
        // Read into a local once so the null test and the read use the same reference.
        SnapshotIdValue snapshot = this.snapshotId;
        // The snapshot id is optional and only sent when present
        if (snapshot != null) {
            map.put("snapshotId", snapshot.getValue());
        }

        map.put("sportsName", this.sportsName.getValue());
        map.put("tourId", this.tourId.getValue());
        map.put("useThisTeambuttonStates", this.useThisTeambuttonStates.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        // Stops at the first differing field in declaration order; areEqual handles a null
        // snapshotId on either side.
        return this == obj ? true : (obj instanceof TeamCardLoaded ? (Intrinsics.areEqual(this.channelUrl, ((TeamCardLoaded)obj).channelUrl) ? (Intrinsics.areEqual(this.creationFlow, ((TeamCardLoaded)obj).creationFlow) ? (Intrinsics.areEqual(this.isCaption, ((TeamCardLoaded)obj).isCaption) ? (Intrinsics.areEqual(this.messageId, ((TeamCardLoaded)obj).messageId) ? (Intrinsics.areEqual(this.roundId, ((TeamCardLoaded)obj).roundId) ? (Intrinsics.areEqual(this.roundStatus, ((TeamCardLoaded)obj).roundStatus) ? (Intrinsics.areEqual(this.senderId, ((TeamCardLoaded)obj).senderId) ? (Intrinsics.areEqual(this.snapshotId, ((TeamCardLoaded)obj).snapshotId) ? (Intrinsics.areEqual(this.sportsName, ((TeamCardLoaded)obj).sportsName) ? (Intrinsics.areEqual(this.tourId, ((TeamCardLoaded)obj).tourId) ? Intrinsics.areEqual(this.useThisTeambuttonStates, ((TeamCardLoaded)obj).useThisTeambuttonStates) : false) : false) : false) : false) : false) : false) : false) : false) : false) : false) : false);
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier chain over all fields in declaration order, with a null
        // snapshotId contributing 0, which matches equals. With two fields a and b, the hash is
        // a.hashCode() * 31 + b.hashCode().
        int result = this.channelUrl.hashCode();
        int creationFlowHash = this.creationFlow.hashCode();
        int isCaptionHash = this.isCaption.hashCode();
        int messageIdHash = this.messageId.hashCode();
        int roundIdHash = this.roundId.hashCode();
        int roundStatusHash = this.roundStatus.hashCode();
        int senderIdHash = this.senderId.hashCode();
        SnapshotIdValue snapshot = this.snapshotId;
        result = ((((((((result * 31 + creationFlowHash) * 31 + isCaptionHash) * 31 + messageIdHash) * 31 + roundIdHash) * 31 + roundStatusHash) * 31 + senderIdHash) * 31 + (snapshot == null ? 0 : snapshot.hashCode())) * 31 + this.sportsName.hashCode()) * 31 + this.tourId.hashCode();
        return result * 31 + this.useThisTeambuttonStates.hashCode();
    }

    @Override
    public String toString() {
        // The labels use the constructor parameter names with leading underscores, not the map
        // keys, and each field prints through its own toString.
        return "TeamCardLoaded(_channelUrl=" + this.channelUrl + ", _creationFlow=" + this.creationFlow + ", _isCaption=" + this.isCaption + ", _message_id=" + this.messageId + ", _roundId=" + this.roundId + ", _roundStatus=" + this.roundStatus + ", _senderId=" + this.senderId + ", _snapshotId=" + this.snapshotId + ", _sportsName=" + this.sportsName + ", _tourId=" + this.tourId + ", _useThisTeambuttonStates=" + this.useThisTeambuttonStates + ')';
    }
}

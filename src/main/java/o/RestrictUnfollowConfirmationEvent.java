/*
 * Carries four values of one analytics event and turns them into a property map under a fixed
 * event name. Each constructor argument is passed to Preconditions.checkNotNull with its parameter
 * name. getProperties and hashCode then call methods on every field directly. equals and hashCode
 * both cover all four fields, so events built from equal arguments match as map keys or set
 * members, and toString prints the fields under their constructor parameter names.
 */
package o;

import app.AnalyticsEvent;
import app.OtherUserId;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class RestrictUnfollowConfirmationEvent implements AnalyticsEvent {
    private final ConnectionStatus connectionStatus;
    private final InteractionType interaction;
    private final OtherUserId otherUserId;
    private final EventSource source;

    public RestrictUnfollowConfirmationEvent(final ConnectionStatus _connectionStatus, final InteractionType _interaction, final OtherUserId _other_user_id, final EventSource _source) {
        Preconditions.checkNotNull(_connectionStatus, "_connectionStatus");
        Preconditions.checkNotNull(_interaction, "_interaction");
        Preconditions.checkNotNull(_other_user_id, "_other_user_id");
        Preconditions.checkNotNull(_source, "_source");
        this.connectionStatus = _connectionStatus;
        this.interaction = _interaction;
        this.otherUserId = _other_user_id;
        this.source = _source;
    }

    @Override
    public Map<String,Object> getProperties() {
        // A new HashMap is built on every call, so a caller that changes the returned map does not
        // change what later calls return.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("eventName", "RestrictUnfollowConfirmation");
        map.put("connectionStatus", this.connectionStatus.getValue());
        map.put("interaction", this.interaction.getType());
        // Unlike the other keys, this one is written in snake case; consumers of the map must use
        // that exact spelling.
        map.put("other_user_id", this.otherUserId.getValue());
        map.put("source", this.source.getValue());
        return map;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RestrictUnfollowConfirmationEvent)) {
            return false;
        }
        final RestrictUnfollowConfirmationEvent obj = (RestrictUnfollowConfirmationEvent) o;
        // Intrinsics covers exactly the four fields that hashCode mixes. A field added to one method
        // must be added to the other, or equal events could hash differently.
        return Intrinsics.areEqual(this.connectionStatus, obj.connectionStatus) && Intrinsics.areEqual(this.interaction, obj.interaction) && Intrinsics.areEqual(this.otherUserId, obj.otherUserId) && Intrinsics.areEqual(this.source, obj.source);
    }

    @Override
    public int hashCode() {
        // Folds the four hashes as ((a*31 + b)*31 + c)*31 + d. Int overflow wraps silently, which
        // is harmless for hashing.
        return (((this.connectionStatus.hashCode() * 31 + this.interaction.hashCode()) * 31 + this.otherUserId.hashCode()) * 31 + this.source.hashCode());
    }

    @Override
    public String toString() {
        return "RestrictUnfollowConfirmation(_connectionStatus=" + this.connectionStatus + ", _interaction=" + this.interaction + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ')';
    }
}

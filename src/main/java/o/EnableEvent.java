/*
 * Immutable pair of an enabled flag and a non-null Event, with value equality over both fields.
 * EventDestinationRegistry.resolve builds one with the flag set to true for each destination that
 * should receive an event.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class EnableEvent {
    private final boolean enabled;
    private final Event event;

    public EnableEvent(boolean z, Event event2) {
        // A null event is rejected here, so hashCode can call event.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(event2, "event");
        this.enabled = z;
        this.event = event2;
    }

    public final Event getEvent() {
        return this.event;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnableEvent)) {
            return false;
        }
        EnableEvent enableEvent = (EnableEvent) obj;
        if (this.enabled != enableEvent.enabled) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.event, (Object) enableEvent.event);
    }

    public int hashCode() {
        int i = this.enabled ? 1 : 0;
        // The flag contributes 1 or 0, which is multiplied by 31 before the event hash is added.
        // For example, true with an event hash of 7 gives 38.
        return ((i != 0 ? 1 : i) * 31) + this.event.hashCode();
    }

    public String toString() {
        boolean z = this.enabled;
        Event event2 = this.event;
        StringBuilder sb = new StringBuilder();
        sb.append("EnableEvent(isEnabled=");
        sb.append(z);
        sb.append(", event=");
        sb.append((Object) event2);
        sb.append(')');
        return sb.toString();
    }
}

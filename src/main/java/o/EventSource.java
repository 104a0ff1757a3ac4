package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: source of an analytics event (the screen or flow it was sent from).
 */
public final class EventSource {
    private final String value;

    /** Told of each event sent from a source. */
    public interface Listener {
        void onEvent(Object event);
    }

    public EventSource(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventSource)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((EventSource) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "__Event_Source_String_(value=" + this.value + ')';
    }
}

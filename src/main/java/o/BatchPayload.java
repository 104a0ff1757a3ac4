/*
 * Abstract value type pairing a sequence of transport events with a byte payload. builder() hands
 * out a concrete Builder from persistLocales.Instrument, whose setters chain before build().
 */
package o;

import com.google.android.datatransport.runtime.EventInternal;

public abstract class BatchPayload {
    public abstract Iterable<EventInternal> getEvents();

    public abstract byte[] getPayload();

    public static Builder builder() {
        return new persistLocales.Instrument();
    }

    public static abstract class Builder {
        public abstract BatchPayload build();

        public abstract Builder setEvents(Iterable<EventInternal> iterable);

        public abstract Builder setPayload(byte[] payload);
    }
}

package o;

/**
 * Pairs a group of events with their encoded payload bytes. Instances come from builder().
 */
public abstract class BatchPayload {
    public abstract Iterable<instantiateActivity> getEvents();

    public abstract byte[] getPayload();

    public static Builder builder() {
        return new persistLocales.Instrument();
    }

    public static abstract class Builder {
        public abstract BatchPayload build();

        public abstract Builder setEvents(Iterable<instantiateActivity> iterable);

        public abstract Builder setPayload(byte[] payload);
    }
}

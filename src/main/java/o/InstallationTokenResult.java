/*
 * Abstract value holding an id and two long times, created through the fluent Builder; builder()
 * supplies LocusIdCompatImpl.Builder as the concrete implementation.
 */
package o;

public abstract class InstallationTokenResult {
    public abstract String getId();

    public abstract long getPrimaryTime();

    public abstract long getSecondaryTime();

    public static Builder builder() {
        return new LocusIdCompatImpl.Builder();
    }

    public static abstract class Builder {
        public abstract Builder setPrimaryTime(long time);

        public abstract Builder setSecondaryTime(long time);

        public abstract Builder setId(String id);

        public abstract InstallationTokenResult build();
    }
}

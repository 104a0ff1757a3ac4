package app;

/**
 * One reading of the app's used heap: when it was taken (microseconds since the epoch) and the
 * used memory in kilobytes.
 */
public final class MemorySample {
    private final long timestamp;
    private final int usedMemoryKb;

    private MemorySample(Builder builder) {
        this.timestamp = builder.timestamp;
        this.usedMemoryKb = builder.usedMemoryKb;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getUsedMemoryKb() {
        return usedMemoryKb;
    }

    public static final class Builder {
        private long timestamp;
        private int usedMemoryKb;

        private Builder() {
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setUsedMemoryKb(int usedMemoryKb) {
            this.usedMemoryKb = usedMemoryKb;
            return this;
        }

        public MemorySample build() {
            return new MemorySample(this);
        }
    }
}

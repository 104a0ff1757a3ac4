package o;

/**
 * One reading of the app's CPU time: when it was taken (microseconds since the epoch) and the
 * system and user time the process and its waited-for children have used (microseconds).
 */
public final class CpuTimeReading {
    private final long timestamp;
    private final long systemTime;
    private final long userTime;

    private CpuTimeReading(Builder builder) {
        this.timestamp = builder.timestamp;
        this.systemTime = builder.systemTime;
        this.userTime = builder.userTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public long getUserTime() {
        return userTime;
    }

    public static final class Builder {
        private long timestamp;
        private long systemTime;
        private long userTime;

        private Builder() {
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setSystemTime(long systemTime) {
            this.systemTime = systemTime;
            return this;
        }

        public Builder setUserTime(long userTime) {
            this.userTime = userTime;
            return this;
        }

        public CpuTimeReading build() {
            return new CpuTimeReading(this);
        }
    }
}

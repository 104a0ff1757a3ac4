/*
 * Holds an immutable fetch timeout and minimum interval, made through Builder. The setters reject
 * negative values with IllegalArgumentException. build copies the builder's current values, so
 * later setter calls leave instances already built unchanged.
 */
package o;

public class FetchSettings {
    private final long timeout;
    private final long minimumInterval;

    public static class Builder {
        /**
         * The timeout defaults to 60, and the interval defaults to FetchDefaults.MINIMUM_INTERVAL.
         */
        private long timeout = 60;
        private long minimumInterval = FetchDefaults.MINIMUM_INTERVAL;

        public Builder setFetchTimeout(long j) throws IllegalArgumentException {
            if (j < 0) {
                throw new IllegalArgumentException(String.format("Fetch connection timeout has to be a non-negative number. %d is an invalid argument", j));
            }
            timeout = j;
            return this;
        }

        public Builder setMinimumInterval(long j) {
            if (j < 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("Minimum interval between fetches has to be a non-negative number. ");
                sb.append(j);
                sb.append(" is an invalid argument");
                throw new IllegalArgumentException(sb.toString());
            }
            minimumInterval = j;
            return this;
        }

        public FetchSettings build() {
            // The byte argument only selects the package-visible constructor, which hands off to
            // the private one.
            return new FetchSettings(this, (byte) 0);
        }

        static long timeoutOf(Builder builder) {
            return builder.timeout;
        }
    }

    FetchSettings(Builder builder, byte b) {
        this(builder);
    }

    private FetchSettings(Builder builder) {
        this.timeout = Builder.timeoutOf(builder);
        this.minimumInterval = builder.minimumInterval;
    }

    public long getTimeout() {
        return this.timeout;
    }

    public long getMinimumInterval() {
        return this.minimumInterval;
    }
}

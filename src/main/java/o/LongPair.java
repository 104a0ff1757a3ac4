/*
 * Holds two immutable long values, built through the nested Builder. A Builder starts both values
 * at 0, and its setters return the same builder so calls can be chained before build.
 */
package o;

public final class LongPair {
    private final long firstValue;
    private final long secondValue;

    // Builds a default instance when the class loads; the result is not kept.
    static {
        new Builder().build();
    }

    /**
     * Package-private, so code outside this package can get an instance only through builder().
     */
    LongPair(long j, long j2) {
        this.firstValue = j;
        this.secondValue = j2;
    }

    public static final class Builder {
        private long firstValue = 0;
        private long secondValue = 0;

        Builder() {
        }

        /**
         * Values never set stay 0; for example, builder().setFirstValue(5).build() gives first 5
         * and second 0.
         */
        public LongPair build() {
            return new LongPair(this.firstValue, this.secondValue);
        }

        public Builder setFirstValue(long j) {
            this.firstValue = j;
            return this;
        }

        public Builder setSecondValue(long j) {
            this.secondValue = j;
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public long getFirstValue() {
        return this.firstValue;
    }

    public long getSecondValue() {
        return this.secondValue;
    }
}

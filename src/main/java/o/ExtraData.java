/*
 * Immutable holder for one optional ExtraPayload, built through a Builder.
 */
package o;

public final class ExtraData {
    private final ExtraPayload data;

    static {
        new Builder().build();
    }

    ExtraData(ExtraPayload data) {
        this.data = data;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ExtraPayload getData() {
        return this.data;
    }

    public static final class Builder {
        /**
         * Stays null unless data is called, so build() alone yields an ExtraData whose getData
         * returns null.
         */
        private ExtraPayload data = null;

        Builder() {
        }

        public ExtraData build() {
            return new ExtraData(this.data);
        }

        public Builder data(ExtraPayload data) {
            this.data = data;
            return this;
        }
    }
}

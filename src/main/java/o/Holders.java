package o;

public interface Holders {
    /**
     * A holder passed to the layout consumers; they read nothing from it.
     */
    public static final class Holder {
    }

    /**
     * Immutable holder for a single string.
     */
    public static final class StringHolder {
        private final String value;

        public StringHolder(String str) {
            this.value = str;
        }

        public final String getValue() {
            return this.value;
        }
    }
}

package o;

/**
 * How a MetadataValue is written: the current Provider's label for a present or an absent value.
 */
public final class MarkerFormat {
    public static final Provider PROVIDER = new Provider("Present", "Absent");

    private MarkerFormat() {
    }

    public static final class Provider {
        private final String presentLabel;
        private final String absentLabel;

        public Provider(String presentLabel, String absentLabel) {
            this.presentLabel = presentLabel;
            this.absentLabel = absentLabel;
        }

        public static Provider current() {
            return PROVIDER;
        }

        public String format(MetadataValue value) {
            return value.isPresent() ? presentLabel : absentLabel;
        }
    }
}

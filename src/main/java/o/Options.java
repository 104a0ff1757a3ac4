package o;

/**
 * A set of options: the shared defaults (DefaultOptions) or one made by a Builder.
 */
public class Options {

    public static final class Builder {
        public Builder(byte marker) {
        }

        public Options build() {
            return new Options();
        }
    }
}

/*
 * Two-valued result marker with singleton Failure and Success subclasses, each built once through
 * a private constructor and reached through INSTANCE.
 */
package o;

public abstract class Outcome extends Marker {
    public static final class Failure extends Outcome {
        public static final Outcome.Failure INSTANCE = new Outcome.Failure();
        private Failure() {
            super((byte) 0);
        }
    }
    public static final class Success extends Outcome {
        public static final Outcome.Success INSTANCE = new Outcome.Success();
        private Success() {
            super((byte) 0);
        }
    }
    private Outcome() {
        super((byte) 0);
    }

    /**
     * The byte argument is ignored; the constructor only delegates to the private no-argument one.
     */
    public Outcome(byte b) {
        this();
    }
}

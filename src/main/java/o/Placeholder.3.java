package o;

/**
 * Single shared placeholder instance.
 */
public final class Placeholder {
    /**
     * The private constructor makes this the only instance.
     */
    public static final Placeholder INSTANCE = new Placeholder();

    private Placeholder() {
    }
}

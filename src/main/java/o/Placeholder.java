package o;

/**
 * Empty class with no fields or methods, so it carries no state; one shared instance.
 */
public final class Placeholder {
    /**
     * The private constructor makes this the only instance.
     */
    public static final Placeholder INSTANCE = new Placeholder();

    private Placeholder() {
    }
}

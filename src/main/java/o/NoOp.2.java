package o;

/**
 * Stateless singleton marker; the private constructor keeps INSTANCE as the only instance.
 */
public final class NoOp {
    public static final NoOp INSTANCE = new NoOp();
    private NoOp() {
    }
}

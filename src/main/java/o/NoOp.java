/*
 * Singleton whose one static method does nothing when called.
 */
package o;

public final class NoOp {
    public static final NoOp INSTANCE = new NoOp();

    public static final void noOp() {
    }

    private NoOp() {
    }
}

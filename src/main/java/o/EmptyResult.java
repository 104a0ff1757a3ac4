package o;

/**
 * The result of o.RefCountedRegistry's count updates, which carry no value (they return null).
 */
public final class EmptyResult {
    private EmptyResult() {
    }
}

package common;

/**
 * Two values, a and b, held as given (nulls included).
 */
public final class ValuePair<A, B> {
    private final A a;
    private final B b;

    public ValuePair(A a, B b) {
        this.a = a;
        this.b = b;
    }

    public final A getA() {
        return this.a;
    }

    public final B getB() {
        return this.b;
    }
}

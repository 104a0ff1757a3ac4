/*
 * Static factories set Either's side flag to match the side given; the other side stays null.
 */
package o;

/**
 * Makes Either values.
 */
public final class Eithers {
    private Eithers() {
    }

    public static <L, A> Either<L, A> right(A a) {
        return new Either<>(null, a, true);
    }

    /**
     * On a left, map returns the same instance unchanged.
     */
    public static <L, A> Either<L, A> left(L l) {
        return new Either<>(l, null, false);
    }
}

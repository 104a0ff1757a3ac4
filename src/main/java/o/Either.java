package o;

/**
 * A value on one of two sides: a left (mostly an error) or a right (the result). map applies a
 * function to a right and passes a left on unchanged. Eithers makes them.
 */
public final class Either<L, A> implements Kind<Kind<Object, L>, A> {
    private final L left;
    private final A right;
    private final boolean isRight;

    Either(L left, A right, boolean isRight) {
        this.left = left;
        this.right = right;
        this.isRight = isRight;
    }

    public boolean isRight() {
        return this.isRight;
    }

    public L getLeft() {
        return this.left;
    }

    public A getRight() {
        return this.right;
    }

    @SuppressWarnings("unchecked")
    public <B> Either<L, B> map(Mapper<? super A, ? extends B> f) {
        if (!this.isRight) {
            return (Either<L, B>) this;
        }
        return new Either<>(null, f.invoke(this.right), true);
    }

    @Override
    public String toString() {
        return this.isRight ? "Right(" + this.right + ")" : "Left(" + this.left + ")";
    }
}

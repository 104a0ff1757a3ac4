package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * A tuple composed of 17 elements: a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q.
 *
 * @param <A> type of first component in the tuple
 * @param <B> type of second component in the tuple
 * @param <C> type of third component in the tuple
 * @param <D> type of fourth component in the tuple
 * @param <E> type of fifth component in the tuple
 * @param <F> type of sixth component in the tuple
 * @param <G> type of seventh component in the tuple
 * @param <H> type of eighth component in the tuple
 * @param <I> type of ninth component in the tuple
 * @param <J> type of tenth component in the tuple
 * @param <K> type of eleventh component in the tuple
 * @param <L> type of twelfth component in the tuple
 * @param <M> type of thirteenth component in the tuple
 * @param <N> type of fourteenth component in the tuple
 * @param <O> type of fifteenth component in the tuple
 * @param <P> type of sixteenth component in the tuple
 * @param <Q> type of seventeenth component in the tuple
 *
 * @property a The first element of the tuple.
 * @property b The second element of the tuple.
 * @property c The third element of the tuple.
 * @property d The fourth element of the tuple.
 * @property e The fifth element of the tuple.
 * @property f The sixth element of the tuple.
 * @property g The seventh element of the tuple.
 * @property h The eighth element of the tuple.
 * @property i The ninth element of the tuple.
 * @property j The tenth element of the tuple.
 * @property k The eleventh element of the tuple.
 * @property l The twelfth element of the tuple.
 * @property m The thirteenth element of the tuple.
 * @property n The fourteenth element of the tuple.
 * @property o The fifteenth element of the tuple.
 * @property p The sixteenth element of the tuple.
 * @property q The seventeenth element of the tuple.
 */
public final class Tuple17<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> implements HigherKind<HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends Object, ? extends A>, ? extends B>, ? extends C>, ? extends D>, ? extends E>, ? extends F>, ? extends G>, ? extends H>, ? extends I>, ? extends J>, ? extends K>, ? extends L>, ? extends M>, ? extends N>, ? extends O>, ? extends P>, Q> {
    /**
     * Each field is set once in the constructor and never reassigned. Each getter returns its
     * field as stored.
     */
    private final A first;
    private final B second;
    private final C third;
    private final D fourth;
    private final E fifth;
    private final F sixth;
    private final G seventh;
    private final H eighth;
    private final I ninth;
    private final J tenth;
    private final K eleventh;
    private final L twelfth;
    private final M thirteenth;
    private final N fourteenth;
    private final O fifteenth;
    private final P sixteenth;
    private final Q seventeenth;

    public Tuple17(A first, B second, C third, D fourth, E fifth, F sixth, G seventh, H eighth, I ninth, J tenth, K eleventh, L twelfth, M thirteenth, N fourteenth, O fifteenth, P sixteenth, Q seventeenth) {
        // References are stored as given, without copying, so changes to mutable elements stay
        // visible through the getters.
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
        this.fifteenth = fifteenth;
        this.sixteenth = sixteenth;
        this.seventeenth = seventeenth;
    }

    final public J getTenth() {
        return this.tenth;
    }

    final public E getFifth() {
        return this.fifth;
    }

    final public K getEleventh() {
        return this.eleventh;
    }

    final public L getTwelfth() {
        return this.twelfth;
    }

    final public O getFifteenth() {
        return this.fifteenth;
    }

    final public B getSecond() {
        return this.second;
    }

    final public F getSixth() {
        return this.sixth;
    }

    final public Q getSeventeenth() {
        return this.seventeenth;
    }

    final public P getSixteenth() {
        return this.sixteenth;
    }

    final public C getThird() {
        return this.third;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is always equal, even if it holds elements that are not equal to
        // themselves.
        if (this != other) {
            if (other instanceof Tuple17) {
                // The cast uses the raw type, so type arguments play no part. Any two Tuple17
                // instances are compared field by field, in order from first to seventeenth.
                Tuple17 that = (Tuple17)other;
                if (!Intrinsics.areEqual(this.first, that.first) || !Intrinsics.areEqual(this.second, that.second) || !Intrinsics.areEqual(this.third, that.third) || !Intrinsics.areEqual(this.fourth, that.fourth) || !Intrinsics.areEqual(this.fifth, that.fifth) || !Intrinsics.areEqual(this.sixth, that.sixth) || !Intrinsics.areEqual(this.seventh, that.seventh) || !Intrinsics.areEqual(this.eighth, that.eighth) || !Intrinsics.areEqual(this.ninth, that.ninth) || !Intrinsics.areEqual(this.tenth, that.tenth) || !Intrinsics.areEqual(this.eleventh, that.eleventh) || !Intrinsics.areEqual(this.twelfth, that.twelfth) || !Intrinsics.areEqual(this.thirteenth, that.thirteenth) || !Intrinsics.areEqual(this.fourteenth, that.fourteenth) || !Intrinsics.areEqual(this.fifteenth, that.fifteenth) || !Intrinsics.areEqual(this.sixteenth, that.sixteenth) || !Intrinsics.areEqual(this.seventeenth, that.seventeenth)) {
                    return false;
                }
            } else {
                // Any object that is not a Tuple17 is never equal, including null and other tuple
                // types.
                return false;
            }
        }

        return true;
    }

    final public D getFourth() {
        return this.fourth;
    }

    final public G getSeventh() {
        return this.seventh;
    }

    @Override
    public int hashCode() {
        A first = this.first;
        // A null field contributes 0. Field k (1-based) ends up weighted by 31 to the power 17-k,
        // and int overflow wraps silently.
        int result = (first != null ? first.hashCode() : 0) * 31;
        B second = this.second;
        // For example, if only the first two fields are non-null with hashes 2 and 3, the result
        // is (2*31 + 3) * 31^15.
        result = (result + (second != null ? second.hashCode() : 0)) * 31;
        C third = this.third;
        result = (result + (third != null ? third.hashCode() : 0)) * 31;
        D fourth = this.fourth;
        result = (result + (fourth != null ? fourth.hashCode() : 0)) * 31;
        E fifth = this.fifth;
        result = (result + (fifth != null ? fifth.hashCode() : 0)) * 31;
        F sixth = this.sixth;
        result = (result + (sixth != null ? sixth.hashCode() : 0)) * 31;
        G seventh = this.seventh;
        result = (result + (seventh != null ? seventh.hashCode() : 0)) * 31;
        H eighth = this.eighth;
        result = (result + (eighth != null ? eighth.hashCode() : 0)) * 31;
        I ninth = this.ninth;
        result = (result + (ninth != null ? ninth.hashCode() : 0)) * 31;
        J tenth = this.tenth;
        result = (result + (tenth != null ? tenth.hashCode() : 0)) * 31;
        K eleventh = this.eleventh;
        result = (result + (eleventh != null ? eleventh.hashCode() : 0)) * 31;
        L twelfth = this.twelfth;
        result = (result + (twelfth != null ? twelfth.hashCode() : 0)) * 31;
        M thirteenth = this.thirteenth;
        result = (result + (thirteenth != null ? thirteenth.hashCode() : 0)) * 31;
        N fourteenth = this.fourteenth;
        result = (result + (fourteenth != null ? fourteenth.hashCode() : 0)) * 31;
        O fifteenth = this.fifteenth;
        result = (result + (fifteenth != null ? fifteenth.hashCode() : 0)) * 31;
        P sixteenth = this.sixteenth;
        result = (result + (sixteenth != null ? sixteenth.hashCode() : 0)) * 31;
        Q seventeenth = this.seventeenth;
        // The last field is added without a final multiplication by 31. An all-null tuple
        // therefore hashes to 0.
        return result + (seventeenth != null ? seventeenth.hashCode() : 0);
    }

    final public M getThirteenth() {
        return this.thirteenth;
    }

    final public H getEighth() {
        return this.eighth;
    }

    final public I getNinth() {
        return this.ninth;
    }

    @Override
    public String toString() {
        // The labels a to q follow the documented property names, not the field names.
        return "Tuple17(" + "a=" + this.first + ", b=" + this.second + ", c=" + this.third + ", d=" + this.fourth + ", e=" + this.fifth + ", f=" + this.sixth + ", g=" + this.seventh + ", h=" + this.eighth + ", i=" + this.ninth + ", j=" + this.tenth + ", k=" + this.eleventh + ", l=" + this.twelfth + ", m=" + this.thirteenth + ", n=" + this.fourteenth + ", o=" + this.fifteenth + ", p=" + this.sixteenth + ", q=" + this.seventeenth + ')';
    }

    final public A getFirst() {
        return this.first;
    }

    final public N getFourteenth() {
        return this.fourteenth;
    }
}

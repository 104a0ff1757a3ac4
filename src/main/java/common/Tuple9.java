/*
 * Immutable holder of nine typed values with value semantics. Each value is exposed twice, through
 * componentN accessors in constructor order and through named getters. equals and hashCode compare
 * and combine all nine fields and allow null in any position. toString delegates to describe,
 * which formats each field with a caller-chosen ValueFormatter and joins the results inside
 * parentheses.
 */
package common;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import o.HigherKind;

public final class Tuple9<A, B, C, D, E, F, G, H, I>
        implements HigherKind<HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends Object, ? extends A>, ? extends B>, ? extends C>, ? extends D>, ? extends E>, ? extends F>, ? extends G>, ? extends H>, I> {
    private final A first;
    private final B second;
    private final C third;
    private final D fourth;
    private final E fifth;
    private final F sixth;
    private final G seventh;
    private final H eighth;
    private final I ninth;

    /**
     * component1 through component9 return the same fields as getFirst through getNinth, in
     * constructor order.
     */
    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }

    public final C component3() {
        return this.third;
    }

    public final D component4() {
        return this.fourth;
    }

    public final E component5() {
        return this.fifth;
    }

    public final F component6() {
        return this.sixth;
    }

    public final G component7() {
        return this.seventh;
    }

    public final H component8() {
        return this.eighth;
    }

    public final I component9() {
        return this.ninth;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance returns true at once; any other type, including null, returns false.
        if (this != other) {
            if (other instanceof Tuple9) {
                Tuple9 tuple9 = (Tuple9) other;
                // All nine components must match under Intrinsics.areEqual. The first mismatch
                // ends the check.
                if (Intrinsics.areEqual(this.first, tuple9.first) && Intrinsics.areEqual(this.second, tuple9.second) && Intrinsics.areEqual(this.third, tuple9.third) && Intrinsics.areEqual(this.fourth, tuple9.fourth) && Intrinsics.areEqual(this.fifth, tuple9.fifth) && Intrinsics.areEqual(this.sixth, tuple9.sixth) && Intrinsics.areEqual(this.seventh, tuple9.seventh) && Intrinsics.areEqual(this.eighth, tuple9.eighth) && Intrinsics.areEqual(this.ninth, tuple9.ninth)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with a multiplier of 31, counting null as 0 and letting int
        // overflow wrap. Example: if only the seventh field is non-null, with hash 1, the result
        // is 1 * 31 * 31 = 961. All nulls give 0.
        A a = this.first;
        int hashCode = (a != null ? a.hashCode() : 0) * 31;
        B b = this.second;
        int hashCode2 = (hashCode + (b != null ? b.hashCode() : 0)) * 31;
        C c = this.third;
        int hashCode3 = (hashCode2 + (c != null ? c.hashCode() : 0)) * 31;
        D d = this.fourth;
        int hashCode4 = (hashCode3 + (d != null ? d.hashCode() : 0)) * 31;
        E e = this.fifth;
        int hashCode5 = (hashCode4 + (e != null ? e.hashCode() : 0)) * 31;
        F f = this.sixth;
        int hashCode6 = (hashCode5 + (f != null ? f.hashCode() : 0)) * 31;
        G g = this.seventh;
        int hashCode7 = (hashCode6 + (g != null ? g.hashCode() : 0)) * 31;
        H h = this.eighth;
        int hashCode8 = (hashCode7 + (h != null ? h.hashCode() : 0)) * 31;
        I i = this.ninth;
        return hashCode8 + (i != null ? i.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Every field gets the same default formatter; only describe lets callers choose one per
        // field.
        ValueFormatter<Object> formatterA = ValueFormatter.Factory.defaultFormatter();
        ValueFormatter<Object> formatterB = ValueFormatter.Factory.defaultFormatter();
        ValueFormatter<Object> formatterC = ValueFormatter.Factory.defaultFormatter();
        ValueFormatter<Object> formatterD = ValueFormatter.Factory.defaultFormatter();
        ValueFormatter<Object> formatterE = ValueFormatter.Factory.defaultFormatter();
        ValueFormatter<Object> formatterF = ValueFormatter.Factory.defaultFormatter();
        ValueFormatter<Object> formatterG = ValueFormatter.Factory.defaultFormatter();
        ValueFormatter<Object> formatterH = ValueFormatter.Factory.defaultFormatter();
        ValueFormatter<Object> formatterI = ValueFormatter.Factory.defaultFormatter();
        return describe(formatterA, formatterB, formatterC, formatterD, formatterE, formatterF, formatterG, formatterH, formatterI);
    }

    /**
     * Stores the nine values as given; nulls are accepted and the references are kept as passed.
     */
    public Tuple9(A first, B second, C third, D fourth, E fifth, F sixth, G seventh, H eighth, I ninth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }

    /**
     * Every formatter is null-checked before any field is formatted, so one null formatter fails
     * the whole call without partial output.
     */
    public final String describe(ValueFormatter<? super A> sA, ValueFormatter<? super B> sB, ValueFormatter<? super C> sC, ValueFormatter<? super D> sD, ValueFormatter<? super E> sE, ValueFormatter<? super F> sF, ValueFormatter<? super G> sG, ValueFormatter<? super H> sH, ValueFormatter<? super I> sI) {
        Intrinsics.checkNotNullParameter(sA, "SA");
        Intrinsics.checkNotNullParameter(sB, "SB");
        Intrinsics.checkNotNullParameter(sC, "SC");
        Intrinsics.checkNotNullParameter(sD, "SD");
        Intrinsics.checkNotNullParameter(sE, "SE");
        Intrinsics.checkNotNullParameter(sF, "SF");
        Intrinsics.checkNotNullParameter(sG, "SG");
        Intrinsics.checkNotNullParameter(sH, "SH");
        Intrinsics.checkNotNullParameter(sI, "SI");
        // Fields are formatted first to ninth and joined with ", " under no length limit (limit
        // -1), so the "..." truncation text never applies. Example: formatters that return a
        // through i give "(a, b, c, d, e, f, g, h, i)".
        return '(' + CollectionsKt.joinToString((Iterable) CollectionsKt.listOf(new String[]{sA.format(this.first), sB.format(this.second), sC.format(this.third), sD.format(this.fourth), sE.format(this.fifth), sF.format(this.sixth), sG.format(this.seventh), sH.format(this.eighth), sI.format(this.ninth)}), (CharSequence) ", ", "", "", -1, "...", null) + ')';
    }

    public final E getFifth() {
        return this.fifth;
    }

    public final D getFourth() {
        return this.fourth;
    }

    public final B getSecond() {
        return this.second;
    }

    public final I getNinth() {
        return this.ninth;
    }

    public final G getSeventh() {
        return this.seventh;
    }

    public final H getEighth() {
        return this.eighth;
    }

    public final C getThird() {
        return this.third;
    }

    public final A getFirst() {
        return this.first;
    }

    public final F getSixth() {
        return this.sixth;
    }
}

/*
 * Immutable holder of twelve values of independent types, with value-based equals, hashCode and
 * toString over all twelve slots. The fields are final, so the references never change after
 * construction, though the objects they point to may still change. Every slot has its own getter.
 * equals and hashCode use all slots in the same order, so tuples that are equal also hash equally.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * The HigherKind type argument nests one level per type parameter, with A innermost and L as the
 * outermost argument.
 */
public final class Tuple12<A, B, C, D, E, F, G, H, I, J, K, L> implements HigherKind<HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends Object, ? extends A>, ? extends B>, ? extends C>, ? extends D>, ? extends E>, ? extends F>, ? extends G>, ? extends H>, ? extends I>, ? extends J>, ? extends K>, L> {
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

    /**
     * Arguments fill the slots in order from first to twelfth; nulls are accepted in any slot.
     */
    public Tuple12(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k, L l) {
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
        this.fifth = e;
        this.sixth = f;
        this.seventh = g;
        this.eighth = h;
        this.ninth = i;
        this.tenth = j;
        this.eleventh = k;
        this.twelfth = l;
    }

    public final J getTenth() {
        return this.tenth;
    }

    public final G getSeventh() {
        return this.seventh;
    }

    public final K getEleventh() {
        return this.eleventh;
    }

    public final B getSecond() {
        return this.second;
    }

    public final D getFourth() {
        return this.fourth;
    }

    public final F getSixth() {
        return this.sixth;
    }

    public final C getThird() {
        return this.third;
    }

    public final H getEighth() {
        return this.eighth;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails this instanceof check, so equals(null) returns false.
        if (!(obj instanceof Tuple12)) {
            return false;
        }
        Tuple12 tuple12 = (Tuple12) obj;
        // Equal only when all twelve slots match pairwise through Intrinsics.areEqual. The
        // instanceof check ignores type arguments, so tuples holding equal values are equal
        // whatever their declared parameters.
        if (!Intrinsics.areEqual(this.first, tuple12.first) || !Intrinsics.areEqual(this.second, tuple12.second) || !Intrinsics.areEqual(this.third, tuple12.third) || !Intrinsics.areEqual(this.fourth, tuple12.fourth) || !Intrinsics.areEqual(this.fifth, tuple12.fifth) || !Intrinsics.areEqual(this.sixth, tuple12.sixth) || !Intrinsics.areEqual(this.seventh, tuple12.seventh) || !Intrinsics.areEqual(this.eighth, tuple12.eighth) || !Intrinsics.areEqual(this.ninth, tuple12.ninth) || !Intrinsics.areEqual(this.tenth, tuple12.tenth) || !Intrinsics.areEqual(this.eleventh, tuple12.eleventh) || !Intrinsics.areEqual(this.twelfth, tuple12.twelfth)) {
            return false;
        }
        return true;
    }

    public final I getNinth() {
        return this.ninth;
    }

    @Override
    public int hashCode() {
        // Builds the hash as the sum of each slot's hash times a power of 31, from 31^11 for the
        // first slot down to 31^0 for the twelfth, with null slots counted as 0. For example, all
        // slots null gives 0; only the twelfth slot holding a value with hash 5 gives 5; only the
        // eleventh holding it gives 5 * 31 = 155. Arithmetic is int and overflow wraps silently.
        A a = this.first;
        int i = 0;
        int result = (a != null ? a.hashCode() : 0) * 31;
        B b = this.second;
        int part = b != null ? b.hashCode() : 0;
        C c = this.third;
        // Folds in the second and third slots, so at this point combined equals h1*31^3 + h2*31^2
        // + h3*31.
        int combined = (((result + part) * 31) + (c != null ? c.hashCode() : 0)) * 31;
        D d = this.fourth;
        part = d != null ? d.hashCode() : 0;
        E e = this.fifth;
        // Each later step adds two more slots the same way: add the pending part, multiply by 31,
        // add the next hash, multiply by 31 again.
        int total = (((combined + part) * 31) + (e != null ? e.hashCode() : 0)) * 31;
        F f = this.sixth;
        part = f != null ? f.hashCode() : 0;
        G g = this.seventh;
        total = (((total + part) * 31) + (g != null ? g.hashCode() : 0)) * 31;
        H h = this.eighth;
        part = h != null ? h.hashCode() : 0;
        I ninthValue = this.ninth;
        total = (((total + part) * 31) + (ninthValue != null ? ninthValue.hashCode() : 0)) * 31;
        J j = this.tenth;
        part = j != null ? j.hashCode() : 0;
        K k = this.eleventh;
        total = (((total + part) * 31) + (k != null ? k.hashCode() : 0)) * 31;
        L l = this.twelfth;
        // The twelfth slot is added without a final multiply, so it carries weight 31^0 and the i
        // variable, still 0 for a null slot, ends the sum.
        if (l != null) {
            i = l.hashCode();
        }
        return total + i;
    }

    public final A getFirst() {
        return this.first;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Slots are labelled a to l in order, not by the field names; a null slot prints as
        // "null", as StringBuilder.append(Object) does.
        stringBuilder.append("Tuple12(a=");
        stringBuilder.append(this.first);
        stringBuilder.append(", b=");
        stringBuilder.append(this.second);
        stringBuilder.append(", c=");
        stringBuilder.append(this.third);
        stringBuilder.append(", d=");
        stringBuilder.append(this.fourth);
        stringBuilder.append(", e=");
        stringBuilder.append(this.fifth);
        stringBuilder.append(", f=");
        stringBuilder.append(this.sixth);
        stringBuilder.append(", g=");
        stringBuilder.append(this.seventh);
        stringBuilder.append(", h=");
        stringBuilder.append(this.eighth);
        stringBuilder.append(", i=");
        stringBuilder.append(this.ninth);
        stringBuilder.append(", j=");
        stringBuilder.append(this.tenth);
        stringBuilder.append(", k=");
        stringBuilder.append(this.eleventh);
        stringBuilder.append(", l=");
        stringBuilder.append(this.twelfth);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public final L getTwelfth() {
        return this.twelfth;
    }

    public final E getFifth() {
        return this.fifth;
    }
}

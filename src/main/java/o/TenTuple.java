/*
 * Holds ten values of independent types in a fixed order and gives them value semantics: equals
 * compares field by field, hashCode folds the ten field hashes together, and toString renders each
 * field through a ValuePrinter. Every field is final and set once in the constructor, so an
 * instance never changes which objects it refers to. Each field can be read through two getters,
 * for example getFirst and getFirstValue, which return the same field.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * The nested Kind type arguments list A through J in order, one wrapping level per element.
 */
public final class TenTuple<A, B, C, D, E, F, G, H, I, J> implements Kind<Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Object, ? extends A>, ? extends B>, ? extends C>, ? extends D>, ? extends E>, ? extends F>, ? extends G>, ? extends H>, ? extends I>, J> {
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

    /**
     * Takes the ten values in order and accepts null for any of them; equals and hashCode treat a
     * null field as an ordinary value.
     */
    public TenTuple(A first, B second, C third, D fourth, E fifth, F sixth, G seventh, H eighth, I ninth, J tenth) {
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
    }

    public final B getSecond() {
        return this.second;
    }

    public final D getFourth() {
        return this.fourth;
    }

    public final A getFirst() {
        return this.first;
    }

    public final F getSixth() {
        return this.sixth;
    }

    public final J getTenth() {
        return this.tenth;
    }

    public final C getThird() {
        return this.third;
    }

    public final I getNinth() {
        return this.ninth;
    }

    public final E getFifth() {
        return this.fifth;
    }

    public final H getEighth() {
        return this.eighth;
    }

    public final G getSeventh() {
        return this.seventh;
    }

    /**
     * Builds the text by handing each field to the printer at the same position, so printerA
     * renders the first field, printerB the second and so on; the ? super bounds let one printer
     * for a common supertype serve several positions.
     */
    public final String format(ValuePrinter<? super A> printerA, ValuePrinter<? super B> printerB, ValuePrinter<? super C> printerC, ValuePrinter<? super D> printerD, ValuePrinter<? super E> printerE, ValuePrinter<? super F> printerF, ValuePrinter<? super G> printerG, ValuePrinter<? super H> printerH, ValuePrinter<? super I> printerI, ValuePrinter<? super J> printerJ) {
        // Each printer is required; a null one throws before anything is rendered, and the given
        // label names the argument.
        Intrinsics.checkNotNullParameter(printerA, "SA");
        Intrinsics.checkNotNullParameter(printerB, "SB");
        Intrinsics.checkNotNullParameter(printerC, "SC");
        Intrinsics.checkNotNullParameter(printerD, "SD");
        Intrinsics.checkNotNullParameter(printerE, "SE");
        Intrinsics.checkNotNullParameter(printerF, "SF");
        Intrinsics.checkNotNullParameter(printerG, "SG");
        Intrinsics.checkNotNullParameter(printerH, "SH");
        Intrinsics.checkNotNullParameter(printerI, "SI");
        Intrinsics.checkNotNullParameter(printerJ, "SJ");
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        // joinToString puts ", " between items, uses an empty prefix and postfix, and takes a
        // limit of -1, which means no truncation, so the "..." marker is never used; with printers
        // that render 1 to 10 as digits the result is (1, 2, 3, 4, 5, 6, 7, 8, 9, 10).
        sb.append(CollectionsKt.joinToString((Iterable) CollectionsKt.listOf(new String[]{printerA.render(this.first), printerB.render(this.second), printerC.render(this.third), printerD.render(this.fourth), printerE.render(this.fifth), printerF.render(this.sixth), printerG.render(this.seventh), printerH.render(this.eighth), printerI.render(this.ninth), printerJ.render(this.tenth)}), (CharSequence) ", ", "", "", -1, "...", null));
        sb.append(")");
        return sb.toString();
    }

    /**
     * Formats with the default printer from ValuePrinter.Companion at every position, fetching it
     * once per field.
     */
    public final String toString() {
        ValuePrinter.Companion companion = ValuePrinter.Companion;
        ValuePrinter<Object> printer = ValuePrinter.Companion.defaultPrinter();
        ValuePrinter.Companion companion2 = ValuePrinter.Companion;
        ValuePrinter<Object> printer2 = ValuePrinter.Companion.defaultPrinter();
        ValuePrinter.Companion companion3 = ValuePrinter.Companion;
        ValuePrinter<Object> printer3 = ValuePrinter.Companion.defaultPrinter();
        ValuePrinter.Companion companion4 = ValuePrinter.Companion;
        ValuePrinter<Object> printer4 = ValuePrinter.Companion.defaultPrinter();
        ValuePrinter.Companion companion5 = ValuePrinter.Companion;
        ValuePrinter<Object> printer5 = ValuePrinter.Companion.defaultPrinter();
        ValuePrinter.Companion companion6 = ValuePrinter.Companion;
        ValuePrinter<Object> printer6 = ValuePrinter.Companion.defaultPrinter();
        ValuePrinter.Companion companion7 = ValuePrinter.Companion;
        ValuePrinter<Object> printer7 = ValuePrinter.Companion.defaultPrinter();
        ValuePrinter.Companion companion8 = ValuePrinter.Companion;
        ValuePrinter<Object> printer8 = ValuePrinter.Companion.defaultPrinter();
        ValuePrinter.Companion companion9 = ValuePrinter.Companion;
        ValuePrinter<Object> printer9 = ValuePrinter.Companion.defaultPrinter();
        ValuePrinter.Companion companion10 = ValuePrinter.Companion;
        return format(printer, printer2, printer3, printer4, printer5, printer6, printer7, printer8, printer9, ValuePrinter.Companion.defaultPrinter());
    }

    /**
     * A second set of getters, each returning the same field as the matching getX method above.
     */
    public final C getThirdValue() {
        return this.third;
    }

    public final A getFirstValue() {
        return this.first;
    }

    public final J getTenthValue() {
        return this.tenth;
    }

    public final G getSeventhValue() {
        return this.seventh;
    }

    public final H getEighthValue() {
        return this.eighth;
    }

    public final E getFifthValue() {
        return this.fifth;
    }

    public final I getNinthValue() {
        return this.ninth;
    }

    /**
     * Returns true at once for the same instance; otherwise the other object must be a TenTuple
     * whose ten fields each match, with Intrinsics.areEqual treating two nulls as equal and
     * calling equals otherwise. Type arguments are not compared, since they are erased at run
     * time.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TenTuple) && Intrinsics.areEqual(this.first, ((TenTuple) obj).first) && Intrinsics.areEqual(this.second, ((TenTuple) obj).second) && Intrinsics.areEqual(this.third, ((TenTuple) obj).third) && Intrinsics.areEqual(this.fourth, ((TenTuple) obj).fourth) && Intrinsics.areEqual(this.fifth, ((TenTuple) obj).fifth) && Intrinsics.areEqual(this.sixth, ((TenTuple) obj).sixth) && Intrinsics.areEqual(this.seventh, ((TenTuple) obj).seventh) && Intrinsics.areEqual(this.eighth, ((TenTuple) obj).eighth) && Intrinsics.areEqual(this.ninth, ((TenTuple) obj).ninth) && Intrinsics.areEqual(this.tenth, ((TenTuple) obj).tenth);
        }
        return true;
    }

    /**
     * A null field counts as 0, so the hash agrees with equals for null fields.
     */
    public final int hashCode() {
        A a = this.first;
        int hashCode = a != null ? a.hashCode() : 0;
        B b = this.second;
        int hashCode2 = b != null ? b.hashCode() : 0;
        C c = this.third;
        int hashCode3 = c != null ? c.hashCode() : 0;
        D d = this.fourth;
        int hashCode4 = d != null ? d.hashCode() : 0;
        E e = this.fifth;
        int hashCode5 = e != null ? e.hashCode() : 0;
        F f = this.sixth;
        int hashCode6 = f != null ? f.hashCode() : 0;
        G g = this.seventh;
        int hashCode7 = g != null ? g.hashCode() : 0;
        H h = this.eighth;
        int hashCode8 = h != null ? h.hashCode() : 0;
        I i = this.ninth;
        int hashCode9 = i != null ? i.hashCode() : 0;
        J j = this.tenth;
        // Folds the ten hashes as h = h * 31 + next, starting from the first field's hash, in int
        // arithmetic that wraps on overflow. With the first field hashing to 1 and the rest null,
        // the result is 31 to the ninth power wrapped into an int; with only the tenth field
        // hashing to 5, it is 5.
        return (((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + (j != null ? j.hashCode() : 0);
    }

    public final D getFourthValue() {
        return this.fourth;
    }

    public final B getSecondValue() {
        return this.second;
    }

    public final F getSixthValue() {
        return this.sixth;
    }
}

/*
 * Wraps a non-null string with value equality. The constructor that takes a mask substitutes an
 * empty string when bit 0 is set, and the no-argument constructor goes through that path to get an
 * empty src.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class Src {

    private final String src;

    public Src(String src) {
        Intrinsics.checkNotNullParameter(src, "src");
        this.src = src;
    }

    public Src(String src, int mask) {
        // Example: mask 1 ignores src and stores an empty string; mask 0 passes src through, and a
        // null src then fails the non-null check.
        this((mask & 1) != 0 ? "" : src);
    }

    public final String getSrc() {
        return this.src;
    }

    public Src() {
        this(null, 1);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Src)) return false;
        Src icon = (Src) other;
        if (!Intrinsics.areEqual(this.src, icon.src)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // No null guard is needed, because every constructor path checks that src is non-null.
        return src.hashCode();
    }

    @Override
    public String toString() {
        return "Src(" +
                "src=" + src + ")";
    }
}

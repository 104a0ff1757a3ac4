/*
 * Holds an immutable, non-null string compared by value, with a shared DEFAULT instance holding
 * "default". Because equals compares the strings, new Mode("default") equals DEFAULT even though
 * it is a different object.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class Mode {
    /** The mode a FormatObserver that supports no modes is written in. */
    public static final Mode DEFAULT = new Mode("default");

    private final String value;

    public Mode(String str) {
        // Rejects null up front, which is why equals and hashCode can use the string without null
        // guards.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mode)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((Mode) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Mode_String(value=" + this.value + ')';
    }
}

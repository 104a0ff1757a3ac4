package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Intrinsics and hashing both depend on value alone, so two instances with the same string are
 * interchangeable as map keys.
 */
public final class StringValue {
    private String value;

    public final String getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringValue)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((StringValue) obj).value)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes only value, which matches equals comparing only value.
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "_Guru_Team_Type_String__(value=" + this.value + ')';
    }
}

/*
 * Holds one non-null String as an immutable value type whose equality, hash code and text form all
 * derive from that string alone.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a String value.
 */
public final class InstalledApps {
    private final String value;

    public InstalledApps(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstalledApps)) {
            return false;
        }
        // Two instances are equal exactly when their strings are equal, which matches hashCode,
        // since it hashes that same string.
        return Intrinsics.areEqual((Object) this.value, (Object) ((InstalledApps) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        String str = this.value;
        return "_Installed_Apps_String_(value=" + str + ')';
    }
}

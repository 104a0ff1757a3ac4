/*
 * Immutable pair of a non-null name and a boolean value, with value-based equality, hashing and
 * text form.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {
    private final String name;
    private final boolean value;

    public GateKeeper(String name, boolean value) {
        // Rejects a null name at construction, so hashCode can call name.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GateKeeper)) {
            return false;
        }
        GateKeeper other = (GateKeeper) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        int i = this.value ? 1 : 0;
        // Adds 1 for true and 0 for false. For name "a" (hash 97), 97 * 31 = 3007, so true gives
        // 3008 and false gives 3007.
        return hashCode + (i != 0 ? 1 : i);
    }

    @Override
    public String toString() {
        return "GateKeeper(name=" + this.name + ", value=" + this.value + ')';
    }
}

/*
 * Boxes one non-null Integer as an immutable value; equality uses Integer.equals and the hash is
 * the number itself, so Rank(3) equals any other Rank(3) whatever the boxed object's identity.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the position of a message request in its list.
 */
public final class Rank {
    private final Integer value;

    public Rank(Integer value) {
        // A null Integer is rejected here, so hashCode never unboxes null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Integer getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rank)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((Rank) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Rank(value=" + this.value + ')';
    }
}

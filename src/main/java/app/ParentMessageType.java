/*
 * Holds one non-null name as an immutable value; equality, hash code and the printed form all come
 * from that name alone, so equal names give equal instances with the same hash.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the custom type of the message a reply answers.
 */
public final class ParentMessageType {
    private final String name;

    public ParentMessageType(String name) {
        // Fails on a null name here, which is why hashCode can call name.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParentMessageType)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, ((ParentMessageType) obj).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "ParentMessageType(name=" + this.name + ')';
    }
}

/*
 * Holds one non-null name and compares, hashes and prints instances by that name alone, so two
 * Flow objects made from the same name are equal and work as the same map key.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the chat flow an event happened in.
 */
public final class Flow {
    private final String name;

    public Flow(String name) {
        // A null name throws here, which lets hashCode call name.hashCode() with no null check.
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
        if (!(obj instanceof Flow)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, ((Flow) obj).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "Flow(name=" + this.name + ')';
    }
}

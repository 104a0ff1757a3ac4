package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Name that PromiseRegistry keeps a waiting React promise under; equal names are the same key.
 */
public final class PromiseName {
    private final String name;

    public PromiseName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PromiseName && this.name.equals(((PromiseName) obj).name));
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "PromiseName(name=" + this.name + ')';
    }
}

/*
 * Wraps one non-null screen name whose equality and hash follow the name; toString yields just the
 * name, for example Home for a ScreenInfo built from Home.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Name of the screen an event happened on.
 */
public final class ScreenInfo {
    private final String value;

    public ScreenInfo(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getName() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails the instanceof test and gives false.
        return obj instanceof ScreenInfo && this.value.equals(((ScreenInfo) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value;
    }
}

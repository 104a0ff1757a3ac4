package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the device's current local storage.
 *
 * The event classes read it as getValue().
 */
public final class CurrentLocalStorage {
    private final String value;

    public CurrentLocalStorage(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CurrentLocalStorage && Intrinsics.areEqual(this.value, ((CurrentLocalStorage) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "CurrentLocalStorage(value=" + this.value + ')';
    }
}

package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the time the app took to start, as sent with the app start event.
 */
public final class AppInitTimeProperty {
    private final String value;

    public AppInitTimeProperty(String value) {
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
        if (!(obj instanceof AppInitTimeProperty)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((AppInitTimeProperty) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "AppInitTimeProperty(value=" + this.value + ')';
    }
}

/*
 * Holds one non-null media type name. Equality, hash and text form all come from that name alone,
 * so two instances made from the same name are interchangeable as map keys or set members.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the media type of a chat message.
 */
public final class MediaType2 {
    private final String name;

    public MediaType2(String name) {
        // A null name throws here, which lets hashCode call name.hashCode() unguarded.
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
        if (!(obj instanceof MediaType2)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, ((MediaType2) obj).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "MediaType2(name=" + this.name + ')';
    }
}

/*
 * Holds a card type's name and icon list behind getters, with value equality over both fields;
 * toString labels the icon list as artwork.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class SavedCardType {

    private List<Src> icons;

    private String name;

    public final String getName() {
        return this.name;
    }

    public final List<Src> getIcons() {
        return this.icons;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SavedCardType)) return false;
        SavedCardType type = (SavedCardType) other;
        // Intrinsics compares name and icons.
        if (!Intrinsics.areEqual(this.name, type.name)) return false;
        if (!Intrinsics.areEqual(this.icons, type.icons)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Requires name and icons to be non-null. The result is name's hash times 31 plus the list
        // hash, and the list hash depends on each Src element's hash.
        int hash = name.hashCode();
        hash = hash * 31 + icons.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // The artwork label prints the icons field.
        return "SavedCardType(" +
                "name=" + name + ", " +
                "artwork=" + icons + ")";
    }
}

/*
 * Immutable int wrapper whose equality, hash code and text form depend only on that int, so
 * instances with the same value are interchangeable as map keys.
 */
package common;

public final class DensityType {
    private final int value;

    public DensityType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityType)) {
            return false;
        }
        if (this.value != ((DensityType) obj).value) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        // For a value of 3 this yields "_Device_Supported_Density_Int__(value=3)".
        return "_Device_Supported_Density_Int__(value=" + this.value + ')';
    }
}

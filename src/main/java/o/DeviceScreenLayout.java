/*
 * Wraps a single int as an immutable value whose equality, hash and text form all come from that
 * int alone.
 */
package o;

public final class DeviceScreenLayout {
    private final int value;

    public DeviceScreenLayout(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("_Device_Screen_Layout_Int__(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // The hash is the int itself, which matches equals: two layouts with value 3 are equal and
        // both hash to 3.
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceScreenLayout)) {
            return false;
        }
        if (this.value != ((DeviceScreenLayout) obj).value) {
            return false;
        }
        return true;
    }
}

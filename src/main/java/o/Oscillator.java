package o;

/**
 * Holds one non-null string. Equality and hash code depend only on that string.
 */
public final class Oscillator {
    private final String value;

    /**
     * A null value is rejected here, so hashCode never sees null.
     */
    public Oscillator(String str) {
        RuntimeChecks.checkValue(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Oscillator)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.value, ((Oscillator) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "__Screen_Name_String_(value=" + this.value + ')';
    }
}

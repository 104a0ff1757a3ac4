/*
 * Holds one int count as an analytics property value, with equality and hash taken from that int.
 */
package o;

/**
 * Value of an analytics event property: the guru's team count.
 */
public final class GuruTeamCountValue {
    private final int value;

    public GuruTeamCountValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Objects.equals boxes both ints, so this matches == on the values; e.g. counts 3 and 3
        // are equal, 3 and 4 are not.
        return this == obj || (obj instanceof GuruTeamCountValue && java.util.Objects.equals(this.value, ((GuruTeamCountValue) obj).value));
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Motion(value=" + this.value + ')';
    }
}

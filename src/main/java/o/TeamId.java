/*
 * Wraps an int value with value equality. hashCode returns the value itself, so a value of 7
 * hashes to 7.
 */
package o;

public final class TeamId {
    private int value;

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamId)) {
            return false;
        }
        // Equality uses only the int value, which keeps it consistent with hashCode.
        return this.value == ((TeamId) obj).value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_T_P_Team_Id_Int___(value=" + this.value + ')';
    }
}

/*
 * Wraps a long user id in a value type whose equality, hash and string form all depend only on
 * that number.
 */
package app;

public final class OtherUserId {
    private final long value;

    public OtherUserId(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OtherUserId)) {
            return false;
        } else {
            OtherUserId otherId = (OtherUserId)other;
            return this.value == otherId.value;
        }
    }

    @Override
    public int hashCode() {
        // Uses the long's own hash, so equal ids always hash alike.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Other_User_Id_Long__(value=" + this.value + ')';
    }
}

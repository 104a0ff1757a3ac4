/*
 * Wraps an immutable long with value equality. Hashing folds both 32-bit halves together, so
 * instances can serve as map keys.
 */
package o;

public final class UserId {
    private final long value;

    public UserId(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserId)) {
            return false;
        }
        return this.value == ((UserId) obj).value;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits. For example, 2^32 + 1 has 1 in each
        // half, so it hashes to 0.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Otheer_user_id_Long(value=" + this.value + ')';
    }
}

/*
 * Wraps an int score immutably, with equality and hashing by value.
 */
package app;

/**
 * Integer score value.
 */
public final class UserScore {
    private final int value;

    public UserScore(int value) {
        this.value = value;
    }

    /**
     * Returns the wrapped value.
     *
     * @return The wrapped value.
     */
    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UserScore)) {
            // Null and other types end up here, because instanceof is false for them.
            return false;
        } else {
            UserScore that = (UserScore) object;
            return this.value == that.value;
        }
    }

    @Override
    public int hashCode() {
        // The value is its own hash, which stays consistent with equals comparing values only.
        return this.value;
    }

    @Override
    public String toString() {
        // For value 7 this yields _User_Score_Int_(value=7).
        return "_User_Score_Int_(value=" + this.value + ')';
    }
}

/*
 * Immutable int wrapper with value equality; hashCode is the value itself, so new RequestCount(3)
 * hashes to 3 and equals any other count of 3.
 */
package app;

public final class RequestCount {
    private final int value;

    public RequestCount(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestCount)) {
            return false;
        }
        return this.value == ((RequestCount) obj).value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Request_count_Int(value=" + this.value + ')';
    }
}

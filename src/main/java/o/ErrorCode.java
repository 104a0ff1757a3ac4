package o;

/**
 * Value of an analytics event property: the HTTP code of a failed request, as sent with analytics
 * events.
 */
public final class ErrorCode {
    private final int value;

    public ErrorCode(int value) {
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
        if (!(obj instanceof ErrorCode)) {
            return false;
        }
        return this.value == ((ErrorCode) obj).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "__Error_Code_Int_(value=" + this.value + ')';
    }
}

package o;

/**
 * Value of an analytics event property: the guru's team count (read as invoke()).
 */
public final class Motion {
    private final int value;

    public Motion(int value) {
        this.value = value;
    }

    public final int invoke() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Motion && java.util.Objects.equals(this.value, ((Motion) obj).value));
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

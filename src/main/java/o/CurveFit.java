package o;

/**
 * Value of an analytics event property: the team card's sorting rank (read as getValue()).
 */
public final class CurveFit {
    private final int value;

    public CurveFit(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CurveFit && java.util.Objects.equals(this.value, ((CurveFit) obj).value));
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "CurveFit(value=" + this.value + ')';
    }
}

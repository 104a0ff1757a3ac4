package o;

/**
 * Value of an analytics event property: whether the tour pack is on (read as getValue()).
 */
public final class CurveFit$Constant {
    private final boolean value;

    public CurveFit$Constant(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CurveFit$Constant && java.util.Objects.equals(this.value, ((CurveFit$Constant) obj).value));
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "CurveFit$Constant(value=" + this.value + ')';
    }
}

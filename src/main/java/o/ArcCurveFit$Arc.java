/*
 * Wraps a string that may be null. Equality and hash go through java.util.Objects, so two null
 * values are equal and both hash to 0.
 */
package o;

/**
 * Value of an analytics event property: the sport's name (read as getValue()).
 */
public final class ArcCurveFit$Arc {
    private final String value;

    public ArcCurveFit$Arc(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ArcCurveFit$Arc && java.util.Objects.equals(this.value, ((ArcCurveFit$Arc) obj).value));
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ArcCurveFit$Arc(value=" + this.value + ')';
    }
}

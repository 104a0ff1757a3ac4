package o;

public class MaxCalculator extends com.jayway.jsonpath.internal.function.numeric.AbstractAggregation {
    /**
     * Starts at negative infinity so that any input, including zero or negative numbers, can become
     * the result.
     */
    private Double max = Double.valueOf(Double.NEGATIVE_INFINITY);

    @Override // AbstractAggregation
    protected void next(Number number) {
        Double d = this.max;
        if (d.doubleValue() < number.doubleValue()) {
            this.max = Double.valueOf(number.doubleValue());
        }
    }

    @Override // AbstractAggregation
    protected Number getValue() {
        return this.max;
    }
}

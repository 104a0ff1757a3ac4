package o;

public class MaxCalculator extends com.jayway.jsonpath.internal.function.numeric.AbstractAggregation {
    /**
     * Double.MIN_VALUE is the smallest positive double, so if every input is zero or negative the
     * result stays at that start value.
     */
    private Double max = Double.valueOf(Double.MIN_VALUE);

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

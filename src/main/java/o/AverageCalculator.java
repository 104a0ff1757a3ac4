/*
 * Computes the arithmetic mean of the numbers fed to a JsonPath aggregation by keeping a running
 * count and sum, which getValue divides. Example: inputs 2, 4 and 9 give count 3, total 15 and
 * mean 5.0.
 */
package o;

public class AverageCalculator extends com.jayway.jsonpath.internal.function.numeric.AbstractAggregation {
    private Double count = Double.valueOf(0.0d);
    private Double total = Double.valueOf(0.0d);

    @Override
    protected void next(Number number) {
        Double d = this.count;
        this.count = Double.valueOf(d.doubleValue() + 1.0d);
        Double d2 = this.total;
        this.total = Double.valueOf(d2.doubleValue() + number.doubleValue());
    }

    @Override // AbstractAggregation
    protected Number getValue() {
        Double d = this.count;
        // With no inputs the result is 0.0 rather than the NaN that 0/0 would give.
        if (d.doubleValue() == 0.0d) {
            return Double.valueOf(0.0d);
        }
        Double d2 = this.total;
        double doubleValue = d2.doubleValue();
        Double d3 = this.count;
        return Double.valueOf(doubleValue / d3.doubleValue());
    }
}

package o;

public class MaxCalculator extends NumberAggregator {
    /**
     * Double.MIN_VALUE is the smallest positive double, so if every input is zero or negative the
     * result stays at that start value.
     */
    private Double max = Double.valueOf(Double.MIN_VALUE);

    @Override // o.NumberAggregator
    protected void accept(Number number) {
        Double d = this.max;
        if (d.doubleValue() < number.doubleValue()) {
            this.max = Double.valueOf(number.doubleValue());
        }
    }

    @Override // o.NumberAggregator
    protected Number getResult() {
        return this.max;
    }
}

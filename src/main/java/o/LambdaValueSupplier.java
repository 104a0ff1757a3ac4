package o;

/**
 * Applies the function to a fresh value from the source on every get; nothing is cached.
 */
public class LambdaValueSupplier implements ValueSupplier {
    private final ValueFunction function;
    private final ValueSource valueSource;

    public LambdaValueSupplier(ValueFunction valueFunction, ValueSource valueSource) {
        this.function = valueFunction;
        this.valueSource = valueSource;
    }

    @Override
    public Object get() {
        return this.function.apply(this.valueSource.get());
    }
}

/*
 * Supplies a value on demand. Each get call takes a fresh input from the Provider and passes it
 * through the function, with no caching between calls.
 */
package o;

public class LambdaValueSupplier implements ValueSupplier {
    private final ValueFunction function;
    private final javax.inject.Provider<?> valueSource;

    public LambdaValueSupplier(ValueFunction valueFunction, javax.inject.Provider<?> valueSource) {
        this.function = valueFunction;
        this.valueSource = valueSource;
    }

    @Override
    public Object get() {
        return this.function.apply(this.valueSource.get());
    }
}

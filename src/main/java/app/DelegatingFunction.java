package app;

/**
 * Ignores its argument and returns whatever the delegate supplies.
 */
public final class DelegatingFunction implements ThrowingFunction {
    public final ValueSupplier delegate;

    public DelegatingFunction(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return delegate.supply();
    }
}

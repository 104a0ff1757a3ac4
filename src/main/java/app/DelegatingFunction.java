/*
 * Adapts a ValueSupplier to an RxJava Function.
 */
package app;

import io.reactivex.functions.Function;

public final class DelegatingFunction implements Function {
    public final ValueSupplier delegate;

    public DelegatingFunction(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // Ignores the input and returns what the delegate supplies on each call.
        return delegate.supply();
    }
}

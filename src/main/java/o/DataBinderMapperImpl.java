package o;

/**
 * Every context operation goes to the delegate; the throwable is only stored and does not appear
 * in the contexts that plus or minusKey return.
 */
public final class DataBinderMapperImpl implements ExecutionContext {
    public final Throwable throwable;
    private final ExecutionContext delegate;
    public DataBinderMapperImpl(Throwable throwable, ExecutionContext delegate) {
        this.throwable = throwable;
        this.delegate = delegate;
    }

    @Override
    public final <R> R fold(R r, CheckedTextViewCompat<? super R, ? super ExecutionContext.Element, ? extends R> operation) {
        return delegate.fold(r, operation);
    }

    @Override
    public final <E extends ExecutionContext.Element> E get(ExecutionContext.Key<E> key) {
        return delegate.get(key);
    }

    @Override
    public final ExecutionContext minusKey(ExecutionContext.Key<?> key) {
        return delegate.minusKey(key);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return delegate.plus(context);
    }
}

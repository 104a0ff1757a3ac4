/*
 * A CoroutineContext that carries a Throwable and forwards fold, get, minusKey and plus unchanged
 * to the wrapped delegate, so lookups behave exactly as they do in the delegate.
 */
package o;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DownstreamExceptionContext implements CoroutineContext {
    /**
     * Only stored here; none of the context operations read it.
     */
    public final Throwable throwable;
    private final CoroutineContext delegate;
    public DownstreamExceptionContext(Throwable throwable, CoroutineContext delegate) {
        this.throwable = throwable;
        this.delegate = delegate;
    }

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return delegate.fold(r, operation);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return delegate.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return delegate.minusKey(key);
    }

    /**
     * Like minusKey, this returns the delegate's own result, so the derived context no longer
     * carries throwable.
     */
    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return delegate.plus(context);
    }
}

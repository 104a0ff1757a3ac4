package app;

import java.net.SocketAddress;
import java.nio.channels.UnsupportedAddressTypeException;

/**
 * Resolves only addresses of one class; subclasses supply doIsResolved and doResolve.
 */
public abstract class BaseAddressResolver<T extends SocketAddress> implements SocketAddressResolver<T> {

    private final TaskExecutor executor;

    private final TypeMatcher matcher;

    protected BaseAddressResolver(TaskExecutor executor, Class<? extends T> resolvableAddress) {
        this.executor = ObjectChecks.checkNotNull(executor, "executor");
        matcher = TypeMatcher.get(resolvableAddress);
    }

    protected TaskExecutor executor() {
        return executor;
    }

    @Override
    public boolean isSupported(SocketAddress socketAddress) {
        return matcher.match(socketAddress);
    }

    @Override
    public final boolean isResolved(SocketAddress socketAddress) {
        if (!isSupported(socketAddress)) {
            // Unlike resolve, this throws for an unsupported address rather than returning a
            // failed future.
            throw new UnsupportedAddressTypeException();
        }
        return doIsResolved((T) socketAddress);
    }

    @Override
    public final ResultFuture<T> resolve(SocketAddress socketAddress) {
        // A null address is rejected before the type check.
        if (!isSupported(ObjectChecks.checkNotNull(socketAddress, "address"))) {
            return executor().newFailedFuture(new UnsupportedAddressTypeException());
        }
        // Already resolved addresses succeed immediately, without calling doResolve.
        if (isResolved(socketAddress)) {
            return executor.newSucceededFuture(socketAddress);
        }
        try {
            ResultPromise promise = executor().newPromise();
            doResolve((T) socketAddress, promise);
            return promise;
        } catch (Exception e) {

            // An exception thrown synchronously by doResolve becomes a failed future instead of
            // propagating.
            return executor().newFailedFuture(e);
        }
    }

    @Override
    public void close() {
    }

    protected abstract boolean doIsResolved(T address);

    protected abstract void doResolve(T address, ResultPromise<T> promise) throws Exception;
}

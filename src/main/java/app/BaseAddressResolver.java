package app;

import io.netty.resolver.AddressResolver;
import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.Promise;
import io.netty.util.internal.ObjectUtil;
import io.netty.util.internal.TypeParameterMatcher;

import java.net.SocketAddress;
import java.nio.channels.UnsupportedAddressTypeException;

/**
 * Resolves only addresses of one class; subclasses supply doIsResolved and doResolve.
 */
public abstract class BaseAddressResolver<T extends SocketAddress> implements AddressResolver<T> {

    private final EventExecutor executor;

    private final TypeParameterMatcher matcher;

    protected BaseAddressResolver(EventExecutor executor, Class<? extends T> resolvableAddress) {
        this.executor = ObjectUtil.checkNotNull(executor, "executor");
        matcher = TypeParameterMatcher.get(resolvableAddress);
    }

    protected EventExecutor executor() {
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
    public final Future<T> resolve(SocketAddress socketAddress) {
        // A null address is rejected before the type check.
        if (!isSupported(ObjectUtil.checkNotNull(socketAddress, "address"))) {
            return executor().newFailedFuture(new UnsupportedAddressTypeException());
        }
        // Already resolved addresses succeed immediately, without calling doResolve.
        if (isResolved(socketAddress)) {
            return executor.newSucceededFuture((T) socketAddress);
        }
        try {
            Promise promise = executor().newPromise();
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

    protected abstract void doResolve(T address, Promise<T> promise) throws Exception;
}

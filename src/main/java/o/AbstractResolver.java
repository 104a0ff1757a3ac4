/*
 * Adapts Netty's NameResolver to subclasses that only have to complete a promise. The one-argument
 * resolve makes a new promise on the executor given at construction and hands it to doResolve, and
 * any exception thrown from doResolve becomes a failure on that promise.
 */
package o;

import io.netty.resolver.NameResolver;
import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.Promise;

public abstract class AbstractResolver<T> implements NameResolver<T> {
    private final EventExecutor executor;

    protected abstract void doResolve(String str, Promise<T> promise) throws Exception;

    protected AbstractResolver(EventExecutor executor) {
        this.executor = ObjectUtil.checkNotNull(executor, "executor");
    }

    protected EventExecutor executor() {
        return this.executor;
    }

    @Override
    public final Future<T> resolve(String str) {
        return resolve(str, executor().newPromise());
    }

    /**
     * The caller's own promise is returned, so doResolve may complete it later, after it has
     * returned.
     */
    public Future<T> resolve(String str, Promise<T> promise) {
        ObjectUtil.checkNotNull(promise, "promise");
        try {
            doResolve(str, promise);
            return promise;
        } catch (Exception e) {
            return promise.setFailure(e);
        }
    }

    @Override
    public void close() {
    }
}

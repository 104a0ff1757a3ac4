/*
 * Adapts a coroutine dispatcher to Executor: each runnable is dispatched with an empty coroutine
 * context. The public dispatcher field must be assigned before execute or toString is called.
 */
package o;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;

final class DispatcherExecutor implements Executor {
    public CoroutineDispatcher dispatcher;

    @Override
    public void execute(Runnable runnable) {
        dispatcher.dispatch((CoroutineContext) EmptyCoroutineContext.INSTANCE, runnable);
    }

    @Override
    public String toString() {
        return dispatcher.toString();
    }
}

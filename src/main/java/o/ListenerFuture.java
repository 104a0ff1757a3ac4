/*
 * A Future that also accepts a listener, run on a given executor.
 */
package o;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenerFuture<V> extends Future<V> {
    void addListener(Runnable runnable, Executor executor);
}

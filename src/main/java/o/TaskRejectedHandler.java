/*
 * Callback invoked with a task a single-thread event executor rejected.
 */
package o;

import io.netty.util.concurrent.SingleThreadEventExecutor;

public interface TaskRejectedHandler {

    void rejected(final Runnable command, final SingleThreadEventExecutor operation);
}

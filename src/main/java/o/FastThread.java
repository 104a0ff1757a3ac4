/*
 * Extends Thread with a slot for a Netty InternalThreadLocalMap, which is read and written through
 * the two final accessors. The cleanupFastThreadLocals flag records which constructor built the
 * thread.
 */
package o;

import io.netty.util.internal.InternalThreadLocalMap;
import io.netty.util.concurrent.FastThreadLocalRunnable;

public class FastThread extends Thread {
    private final boolean cleanupFastThreadLocals;
    /**
     * Null until setThreadLocalMap is called; the field is neither volatile nor synchronized.
     */
    private InternalThreadLocalMap threadLocalMap;

    public FastThread() {
        this.cleanupFastThreadLocals = false;
    }

    /**
     * Only this constructor wraps the runnable with FastThreadLocalRunnable.wrap and sets
     * cleanupFastThreadLocals to true.
     */
    public FastThread(ThreadGroup threadGroup, Runnable runnable, String str) {
        super(threadGroup, FastThreadLocalRunnable.wrap(runnable), str);
        this.cleanupFastThreadLocals = true;
    }

    public final InternalThreadLocalMap threadLocalMap() {
        return this.threadLocalMap;
    }

    public final void setThreadLocalMap(InternalThreadLocalMap threadLocalMap) {
        this.threadLocalMap = threadLocalMap;
    }
}

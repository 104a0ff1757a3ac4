package o;

public class FastThread extends Thread {
    private final boolean cleanupFastThreadLocals;
    /**
     * Null until setThreadLocalMap is called.
     */
    private ViewCompat$OnReceiveContentListenerAdapter threadLocalMap;

    public FastThread() {
        this.cleanupFastThreadLocals = false;
    }

    /**
     * Only this constructor wraps the runnable with ViewCompat$4.wrap and sets
     * cleanupFastThreadLocals to true.
     */
    public FastThread(ThreadGroup threadGroup, Runnable runnable, String str) {
        super(threadGroup, ViewCompat$4.wrap(runnable), str);
        this.cleanupFastThreadLocals = true;
    }

    public final ViewCompat$OnReceiveContentListenerAdapter threadLocalMap() {
        return this.threadLocalMap;
    }

    public final void setThreadLocalMap(ViewCompat$OnReceiveContentListenerAdapter threadLocalMap) {
        this.threadLocalMap = threadLocalMap;
    }
}

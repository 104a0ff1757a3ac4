/*
 * Gives the PoolingContainerListenerHolder base the thread passed in at construction, returned
 * through getThread.
 */
package o;

public final class BlockingEventLoop extends PoolingContainerListenerHolder {
    private final Thread thread;

    public BlockingEventLoop(Thread thread) {
        this.thread = thread;
    }

    @Override
    protected Thread getThread() {
        return this.thread;
    }
}

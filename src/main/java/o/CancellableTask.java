package o;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * States: 0 new, 1 started, 2 running, 3 cancelled; all moves are atomic.
 */
public abstract class CancellableTask {
    private final interpolatePathDataNode node;
    protected final getSystemIcon future;

    public CancellableTask(interpolatePathDataNode node) {
        state = new AtomicInteger(0);
        this.node = node;
        future = node.invoke();
    }

    /**
     * Only the first caller moves 0 to 1; on failure the node's release is called instead.
     */
    public boolean tryStart() {
        if (state.compareAndSet(0, 1)) {
            return true;
        } else {
            node.OnnxJavaType();
            return false;
        }
    }

    /**
     * Succeeds only from started, and then calls the node's release.
     */
    protected boolean markRunning() {
        if (state.compareAndSet(1, 2)) {
            node.OnnxJavaType();
            return true;
        } else {
            return false;
        }
    }

    protected void onCancel() {
    }

    public void cancel() {
        // Moves to cancelled from any state, but onCancel and release run only when it was started
        // and not yet running.
        int i = state.getAndSet(3);
        if (i != 1) {
            return;
        } else {
            onCancel();
            node.OnnxJavaType();
            return;
        }
    }

    public void dispose() {
        cancel();
    }

    public boolean isCancelled() {
        int i = state.get();
        return i == 3;
    }

    /**
     * True once running or cancelled.
     */
    public boolean isDisposed() {
        int i = state.get();
        if (i != 2 && i != 3) {
            return false;
        } else {
            return true;
        }
    }

    public getSystemIcon getFuture() {
        return future;
    }

    private final AtomicInteger state;
}

package o;

public abstract class LockedTask<T> implements Runnable {
    private LockedPool<T> lock;

    public abstract void runLocked();

    /**
     * Must be set before run, because synchronizing on a null lock throws NullPointerException.
     */
    public void setLock(LockedPool<T> lockedPool) {
        this.lock = lockedPool;
    }

    // Runs the task while holding the pool's monitor.
    @Override
    public void run() {
        synchronized (this.lock) {
            runLocked();
        }
    }
}

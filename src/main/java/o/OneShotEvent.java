package o;

/**
 * Boolean latch guarded by this object's monitor. Unlike a one-time latch, consume can reset it,
 * and later waiters then block again.
 */
public class OneShotEvent {
    private boolean signaled;

    public OneShotEvent() {
        this((byte) 0);
    }

    // The argument is not used.
    public OneShotEvent(byte ignored) {
    }

    /**
     * Triggers the event and releases all waiting threads.
     *
     * @return <code>true</code> if this method caused the event to be
     * triggered
     */
    public boolean trySignal() {
        synchronized (this) {
            if (!this.signaled) {
                this.signaled = true;
                // Wakes every waiter. Each one rechecks the flag, so a consume that runs before
                // they get the lock back sends them back to waiting.
                this.notifyAll();
                return true;
            }
            return false;
        }
    }

    /**
     * Clears the event and returns its previous state.
     *
     * @return <code>true</code> if the event was previously signaled
     * @see #trySignal()
     */
    public boolean consume() {
        synchronized (this) {
            final boolean wasSignaled = this.signaled;
            this.signaled = false;
            return wasSignaled;
        }
    }

    /**
     * Blocks the calling thread until this event has been triggered.
     *
     * @throws InterruptedException if the calling thread is interrupted before
     *                              the event is triggered
     * @see #trySignal()
     */
    public void await() throws InterruptedException {
        synchronized (this) {
            // The loop covers spurious wakeups and a consume that races the notify.
            while (!signaled) {
                this.wait();
            }
        }
    }

    /**
     * Blocks the calling thread until this event has been triggered.
     *
     * @see #trySignal()
     */
    public void awaitUninterruptibly() {
        synchronized (this) {
            boolean interrupted = false;
            while (!signaled) {
                try {
                    this.wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            // Restores the interrupt status swallowed while waiting, so callers still see it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Returns whether the event has been triggered.
     *
     * @return whether the event has been triggered
     */
    public boolean isSignaled() {
        synchronized (this) {
            return this.signaled;
        }
    }
}

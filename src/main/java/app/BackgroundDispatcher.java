/*
 * Queues events and delivers them to a hub on one worker task run by the hub's executor. dispatch
 * enqueues under the object's lock and starts the worker only when the running flag is clear. run
 * delivers events until the queue stays empty through a timed wait. It then clears the flag under
 * the same lock, so a concurrent dispatch either sees the flag set and has its event drained, or
 * starts a new worker.
 */
package app;

import java.util.logging.Level;

final class BackgroundDispatcher implements Runnable, Dispatcher {
    private volatile boolean running;
    private final EventHub owner;
    private final PendingEventQueue queue;

    BackgroundDispatcher(EventHub eventHub) {
        this.owner = eventHub;
        this.queue = new PendingEventQueue();
    }

    @Override // o.Dispatcher
    public void dispatch(Registration registration, Object event) {
        PendingEvent pendingEvent = PendingEvent.obtain(registration, event);
        synchronized (this) {
            this.queue.enqueue(pendingEvent);
            if (!this.running) {
                this.running = true;
                this.owner.getExecutor().execute(this);
            }
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        boolean idle = false;
        try {
            while (true) {
                // Wait up to 1000 ms for the next event before letting the worker stop.
                PendingEvent pendingEvent = this.queue.pollWithTimeout(1000);
                // The second poll under the lock catches an event enqueued after the timed wait
                // but before the flag is cleared; without it that event would sit in the queue
                // with no worker running.
                if (pendingEvent == null) {
                    synchronized (this) {
                        pendingEvent = this.queue.poll();
                        if (pendingEvent == null) {
                            this.running = false;
                            idle = true;
                            return;
                        }
                    }
                }
                this.owner.deliver(pendingEvent);
            }
        } catch (InterruptedException e) {
            this.owner.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            // On interruption or an exception thrown by deliver, running is reset so the next
            // dispatch starts a new worker; the idle path has already cleared it under the lock.
            if (!idle) {
                this.running = false;
            }
        }
    }
}

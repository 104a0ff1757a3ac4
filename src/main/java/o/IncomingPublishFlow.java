/*
 * Base for a subscription that pushes items to a downstream subscriber under request-based flow
 * control. Each emission lowers the local requested count. request() adds to an atomic pending
 * counter and resubmits the flow to the executor if claim had marked it as waiting. Completion and
 * errors are held back while wip, pauseCount or the base class's canTerminate report work, and
 * drainTerminal or a worker pass delivers them later. Only pendingRequests and state are atomic;
 * the other fields are read and written without synchronisation.
 */
package o;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.internal.util.BackpressureHelper;

abstract class IncomingPublishFlow extends CancelBase implements Subscription, Cancellable, Runnable {
    private boolean active;
    private Throwable error;
    private long lastRequest;
    private int pauseCount;
    private long requested;
    private int wip;
    final boolean delayError;
    final ItemSubscriber<? super EnvironmentCompat> downstream;
    private boolean done;
    final Worker worker;
    private final AtomicLong pendingRequests = new AtomicLong();
    private final AtomicInteger state = new AtomicInteger(0);

    IncomingPublishFlow(ItemSubscriber<? super EnvironmentCompat> downstream, ChannelHolder channelHolder, WorkerSource workerSource, boolean z) {
        super(channelHolder);
        this.downstream = downstream;
        this.worker = workerSource.worker;
        this.delayError = z;
    }

    @Override
    public void onNext(Object item) {
        emit((EnvironmentCompat) item);
    }

    public void emit(EnvironmentCompat item) {
        this.downstream.onNext(item);
        // Long.MAX_VALUE stands for unbounded demand and is never decremented.
        long j = this.requested;
        if (j != Long.MAX_VALUE) {
            this.requested = j - 1;
        }
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        // When work remains, done stays set and the completion waits until drainTerminal finds
        // canTerminate true.
        if (canTerminate()) {
            this.downstream.onComplete();
        } else {
            this.worker.schedule();
        }
    }

    @Override
    public void onError(Throwable th) {
        if (this.done) {
            // A different later error goes to ErrorHandler because downstream may receive only one
            // terminal signal.
            if (th != this.error) {
                ErrorHandler.handle(th);
            }
        } else {
            this.error = th;
            this.done = true;
            if (canTerminate()) {
                this.downstream.onError(th);
            } else {
                this.worker.schedule();
            }
        }
    }

    @Override // o.CancelBase
    protected boolean canTerminate() {
        return this.wip == 0 && this.pauseCount == 0 && super.canTerminate();
    }

    void drainTerminal() {
        if (this.done && canTerminate()) {
            Throwable th = this.error;
            if (th != null) {
                this.downstream.onError(th);
            } else {
                this.downstream.onComplete();
            }
        }
    }

    @Override
    public void request(long j) {
        if (j <= 0 || isCancelled()) {
            return;
        }
        // BackpressureHelper.add caps the sum at Long.MAX_VALUE, so large requests cannot
        // overflow.
        BackpressureHelper.add(this.pendingRequests, j);
        // Only claim sets state 2, after it found no demand, so seeing 2 here means emission
        // stalled and must restart through run().
        if (this.state.getAndSet(1) == 2) {
            this.executor.execute(this);
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.wip > 0) {
            this.worker.schedule();
        }
    }

    /**
     * Returns positive demand directly. Otherwise it moves pending requests into requested,
     * returns 0 after marking the state waiting and recording j, or returns -1 if it is already
     * waiting for the same j.
     */
    long claim(long j) {
        long j2 = this.requested;
        if (j2 > 0) {
            return j2;
        }
        if (this.active && this.lastRequest != j) {
            this.active = false;
        }
        if (this.active) {
            return -1L;
        }
        // Example: state 1 with 5 pending makes the CAS fail; state resets to 0 and 5 moves into
        // requested and is returned. With nothing pending, the next CAS succeeds.
        while (!this.state.compareAndSet(0, 2)) {
            this.state.set(0);
            long andSet = this.pendingRequests.getAndSet(0L);
            if (andSet > 0) {
                long addCap = BackpressureHelper.addCap(this.requested, andSet);
                this.requested = addCap;
                return addCap;
            }
        }
        this.lastRequest = j;
        this.active = true;
        return 0L;
    }

    @Override // o.CancelBase
    protected void onCancel() {
        // On cancellation, the worker is woken on the executor only when wip shows items still in
        // flight.
        this.executor.execute(this::scheduleIfWorking);
    }

    void scheduleIfWorking() {
        if (this.wip > 0) {
            this.worker.schedule();
        }
    }

    void pause() {
        this.pauseCount++;
    }

    /**
     * A true argument forces a worker pass; lifting the last pause delivers any terminal signal
     * held back while paused.
     */
    void unpause(boolean z) {
        if (z) {
            this.worker.schedule();
        }
        int i = this.pauseCount - 1;
        this.pauseCount = i;
        if (i == 0) {
            drainTerminal();
        }
    }

    /**
     * While wip is non-zero, canTerminate returns false and terminal signals are deferred.
     */
    int incrementWip() {
        int i = this.wip + 1;
        this.wip = i;
        return i;
    }

    int decrementWip() {
        int i = this.wip - 1;
        this.wip = i;
        return i;
    }
}

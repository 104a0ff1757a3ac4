package o;

import io.reactivexport.internal.util.j;

import java.util.concurrent.CountDownLatch;

/**
 * Latch of count one that blocks a caller until completion, then returns the value or rethrows the
 * stored error.
 */
public abstract class BlockingSubscriber extends CountDownLatch implements CompletionObserver, DisposableHandle {
    Object value;
    Throwable error;
    volatile boolean cancelled = false;
    DisposableHandle upstream = null;

    public BlockingSubscriber() {
        super(1);
    }

    public final Object blockingGet() {
        if (getCount() != 0) {
            try {
                // Checks that blocking is allowed on this thread before waiting.
                BlockingGuard.verifyNonBlocking();
                await();
            } catch (InterruptedException e) {
                // An interrupted wait disposes the upstream before rethrowing.
                dispose();
                throw j.valueOf(e);
            }
        }
        Throwable th = this.error;
        if (th == null) {
            return this.value;
        }
        throw j.valueOf(th);
    }

    @Override // o.DisposableHandle
    public final void dispose() {
        this.cancelled = true;
        DisposableHandle disposableHandle = this.upstream;
        if (disposableHandle != null) {
            disposableHandle.dispose();
        }
    }

    @Override // o.DisposableHandle
    public final boolean isDisposed() {
        return this.cancelled;
    }

    @Override // o.CompletionObserver
    public final void onComplete() {
        countDown();
    }

    @Override // o.CompletionObserver
    public final void onSubscribe(DisposableHandle disposableHandle) {
        this.upstream = disposableHandle;
        // If dispose ran before subscription, the upstream is disposed as soon as it arrives.
        if (this.cancelled) {
            disposableHandle.dispose();
        }
    }
}

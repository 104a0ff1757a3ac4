/*
 * Lets a caller wait for a one-shot completion signal. The latch starts at one and onComplete
 * counts it down. blockingGet waits on the latch, then returns the stored value or rethrows the
 * stored error. dispose marks the instance cancelled and forwards to the upstream handle.
 * onSubscribe stores the handle and disposes it at once if cancellation came first.
 */
package o;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

public abstract class BlockingSubscriber extends CountDownLatch implements CompletionObserver, Disposable {
    Object value;
    Throwable error;
    /**
     * volatile so that a dispose on one thread is seen by onSubscribe and isDisposed on another.
     */
    volatile boolean cancelled = false;
    Disposable upstream = null;

    public BlockingSubscriber() {
        super(1);
    }

    public final Object blockingGet() {
        // When the count is already zero the wait is skipped, so calls made after completion
        // return at once.
        if (getCount() != 0) {
            try {
                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException e) {
                // An interrupted wait cancels the upstream before the wrapped exception is thrown,
                // so the source does not keep running for a caller that has given up.
                dispose();
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }
        Throwable th = this.error;
        if (th == null) {
            return this.value;
        }
        throw ExceptionHelper.wrapOrThrow(th);
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        this.cancelled = true;
        Disposable disposableHandle = this.upstream;
        if (disposableHandle != null) {
            disposableHandle.dispose();
        }
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return this.cancelled;
    }

    @Override // o.CompletionObserver
    public final void onComplete() {
        countDown();
    }

    @Override // o.CompletionObserver
    public final void onSubscribe(Disposable disposableHandle) {
        this.upstream = disposableHandle;
        if (this.cancelled) {
            disposableHandle.dispose();
        }
    }
}

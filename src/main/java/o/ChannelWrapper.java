/*
 * Wraps a delegate channel inside a cancellable coroutine base class, so one object works both as
 * a job and as a channel. Sending, receiving, polling, iteration, select clauses and close all
 * forward to the delegate unchanged. Cancelling a channel here cancels the delegate and then the
 * coroutine itself, with both using the same exception.
 */
package o;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobCancellationException;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class ChannelWrapper<E> extends TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1<isFullScreen> implements isOpen<E> {
    /**
     * Set once in the constructor; every channel operation below is forwarded to it.
     */
    private final isOpen<E> delegate;

    public ChannelWrapper(CoroutineContext context, isOpen<E> channel, boolean active, boolean parallel) {
        super(context, active, parallel);
        this.delegate = channel;
    }

    protected final isOpen<E> getDelegate() {
        return this.delegate;
    }

    /**
     * Returns the wrapper rather than the delegate, so cancelling through the result still reaches
     * cancelInternal.
     */
    public final isOpen<E> asChannel() {
        return this;
    }

    @Override
    public final void cancel(CancellationException cause) {
        // If a cancel was already requested, it returns early so the delegate is not cancelled
        // twice.
        if (isCancelRequested()) {
            return;
        }
        if (cause == null) {
            // A null cause is replaced with a JobCancellationException that names this job.
            cause = new JobCancellationException(getAccessibilityFocusedVirtualViewId.invoke(this), (Throwable) null, (Job) this);
        }
        cancelInternal(cause);
    }

    @Override
    public void cancelInternal(Throwable cause) {
        // Converts the throwable to a CancellationException first, so the delegate and this
        // coroutine receive the same exception, with the delegate cancelled before the coroutine.
        CancellationException cause2 = getAccessibilityFocusedVirtualViewId.valueOf(this, cause, null, 1, null);
        this.delegate.cancel(cause2);
        cancelCoroutine(cause2);
    }

    @Override
    public void invokeOnClose(interpolateValue<? super Throwable, isFullScreen> handler) {
        this.delegate.invokeOnClose(handler);
    }

    @Override
    public boolean close(Throwable cause) {
        return this.delegate.close(cause);
    }

    @Override
    public Object receive(setContentMimeTypes<? super clearMotionHistory<? extends E>> $completion) {
        Object receive = this.delegate.receive($completion);
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return receive;
    }

    @Override
    public Object send(E e, setContentMimeTypes<? super isFullScreen> $completion) {
        return this.delegate.send(e, $completion);
    }

    @Override
    public Object poll() {
        return this.delegate.poll();
    }

    @Override
    public Object trySend(E e) {
        return this.delegate.trySend(e);
    }

    @Override
    public Untaggable<E> iterator() {
        return this.delegate.iterator();
    }

    @Override
    public boolean isClosedForSend() {
        return this.delegate.isClosedForSend();
    }

    @Override
    public Untaggable<clearMotionHistory<E>> onReceiveCatching() {
        return this.delegate.onReceiveCatching();
    }

    @Override
    public checkNewEdgeDrag<E> onReceive() {
        return this.delegate.onReceive();
    }
}

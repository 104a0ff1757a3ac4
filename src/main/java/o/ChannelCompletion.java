/*
 * Declares a completion handle with no value (Void) tied to a NetChannel, and narrows the
 * inherited listener, wait and completion methods to return ChannelCompletion so calls can be
 * chained.
 */
package o;

/**
 * The result of an asynchronous operation.
 */
public interface ChannelCompletion extends ChannelResult, Completion<Void> {
    ChannelCompletion addListener(ResultListener<? extends PendingResult<? super Void>> listener);

    ChannelCompletion await() throws InterruptedException;

    ChannelCompletion awaitUninterruptibly();

    @Override
    NetChannel channel();

    ChannelCompletion removeListener(ResultListener<? extends PendingResult<? super Void>> listener);

    ChannelCompletion setFailure(Throwable cause);

    ChannelCompletion setSuccess();

    ChannelCompletion setSuccess(Void result);

    boolean trySuccess();
}

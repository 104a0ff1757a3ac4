package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Future for a channel operation that is already finished. Waits return at once and the result is
 * always null.
 */
abstract class CompletedChannelFuture extends CompletedFuture<Void> implements ChannelOperationFuture {
    private final AuthData channel;

    protected CompletedChannelFuture(AuthData cc, EventLoopExecutor executor) {
        super(executor);
        // The channel must be non-null; this is checked here.
        channel = Intrinsics.checkNotNull(cc, "channel");
    }

    @Override
    protected EventLoopExecutor executor() {
        // Falls back to the channel's event loop when the superclass holds no executor.
        EventLoopExecutor _executor = super.executor();
        return _executor == null ? channel().eventLoop() : _executor;
    }

    @Override
    public ChannelOperationFuture addListener(CompletionListener<? extends Future2<? super Void>> listener) {
        // Returns this so chained calls keep the ChannelOperationFuture type.
        super.addListener(listener);
        return this;
    }

    @Override
    public ChannelOperationFuture removeListener(CompletionListener<? extends Future2<? super Void>> listener) {
        super.removeListener(listener);
        return this;
    }

    @Override
    public AuthData channel() {
        return channel;
    }

    @Override
    public boolean isVoid() {
        return false;
    }

    @Override
    public ChannelOperationFuture await() throws InterruptedException {
        return this;
    }

    @Override
    public ChannelOperationFuture awaitUninterruptibly() {
        return this;
    }

    @Override
    public Void getNow() {
        return null;
    }
}

/*
 * Base for channel futures that are already finished when they are made. It binds a non-null
 * channel and falls back to that channel's event loop when no executor was given. Listener and
 * wait methods return the future itself, so chained calls keep the ChannelFuture type.
 */
package o;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.util.concurrent.CompleteFuture;
import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;
import io.netty.util.internal.ObjectUtil;

abstract class CompletedChannelFuture extends CompleteFuture<Void> implements ChannelFuture {
    private final Channel channel;

    protected CompletedChannelFuture(Channel cc, EventExecutor executor) {
        super(executor);
        channel = ObjectUtil.checkNotNull(cc, "channel");
    }

    @Override
    protected EventExecutor executor() {
        EventExecutor _executor = super.executor();
        // A null executor in the constructor is allowed; the channel's event loop then serves as
        // the executor, for example when listeners are notified.
        return _executor == null ? channel().eventLoop() : _executor;
    }

    @Override
    public ChannelFuture addListener(GenericFutureListener<? extends Future<? super Void>> listener) {
        // Returns this so chained calls keep the ChannelFuture type.
        super.addListener(listener);
        return this;
    }

    @Override
    public ChannelFuture removeListener(GenericFutureListener<? extends Future<? super Void>> listener) {
        super.removeListener(listener);
        return this;
    }

    @Override
    public Channel channel() {
        return channel;
    }

    @Override
    public boolean isVoid() {
        return false;
    }

    @Override
    public ChannelFuture await() throws InterruptedException {
        // The future is already complete, so waiting returns at once without blocking or throwing
        // InterruptedException.
        return this;
    }

    @Override
    public ChannelFuture awaitUninterruptibly() {
        return this;
    }

    @Override
    public Void getNow() {
        // The result type is Void, so null is the only value there is.
        return null;
    }
}

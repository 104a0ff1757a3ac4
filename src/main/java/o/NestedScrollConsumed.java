/*
 * Listens to a channel future and, when it completes, passes its success, failure or cancellation
 * to every given promise. The flag decides whether a failure to notify a promise is logged.
 */
package o;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelPromise;
import io.netty.util.concurrent.PromiseNotifier;

public final class NestedScrollConsumed extends PromiseNotifier<Void, ChannelFuture> implements ChannelFutureListener {

    public NestedScrollConsumed(boolean dynamicByteBuf, ChannelPromise... setNestedScrollingParentForTypeArr) {
        super(dynamicByteBuf, setNestedScrollingParentForTypeArr);
    }
}

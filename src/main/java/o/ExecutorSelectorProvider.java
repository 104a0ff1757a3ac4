/*
 * Netty event loop group whose children are NioEventLoop instances. The constructors chain down to
 * the five-argument one, filling in defaults at each step: zero loops, a null executor, the
 * platform SelectorProvider and DefaultSelectStrategyFactory. MultithreadEventLoopGroup turns the
 * trailing constructor arguments into the varargs array it later hands to newChild once per loop,
 * so the argument order in the super call must match the indexes newChild reads.
 */
package o;

import io.netty.channel.DefaultSelectStrategyFactory;
import io.netty.channel.EventLoop;
import io.netty.channel.EventLoopTaskQueueFactory;
import io.netty.channel.MultithreadEventLoopGroup;
import io.netty.channel.SelectStrategyFactory;
import io.netty.channel.nio.NioEventLoop;
import io.netty.util.concurrent.RejectedExecutionHandler;
import io.netty.util.concurrent.RejectedExecutionHandlers;

import java.nio.channels.spi.SelectorProvider;
import java.util.concurrent.Executor;

public class ExecutorSelectorProvider extends MultithreadEventLoopGroup {
    public ExecutorSelectorProvider() {
        // Passing zero leaves the loop count to MultithreadEventLoopGroup, which replaces zero
        // with its own default thread count.
        this(0);
    }

    public ExecutorSelectorProvider(int nEventLoops) {
        // A null executor is allowed here; the Netty base group supplies its own executor when
        // none is given.
        this(nEventLoops, (Executor) null);
    }

    public ExecutorSelectorProvider(int nEventLoops, Executor executor) {
        this(nEventLoops, executor, SelectorProvider.provider());
    }

    public ExecutorSelectorProvider(int nEventLoops, Executor executor, SelectorProvider selectorProvider) {
        this(nEventLoops, executor, selectorProvider, DefaultSelectStrategyFactory.INSTANCE);
    }

    /**
     * Every other constructor ends here, always adding RejectedExecutionHandlers.reject() as the rejection
     * handler.
     */
    public ExecutorSelectorProvider(int nEventLoops, Executor executor, SelectorProvider selectorProvider, SelectStrategyFactory selectStrategyFactory) {
        super(nEventLoops, executor, selectorProvider, selectStrategyFactory, RejectedExecutionHandlers.reject());
    }

    // args: selector provider, select strategy factory, rejection handler and an optional queue factory
    @Override
    protected EventLoop newChild(Executor executor, Object... args) throws Exception {
        // The super call passes three trailing arguments, so args.length is 3 and queueFactory is
        // null for groups built by these constructors; a fourth argument would only come from a
        // different caller of the base group.
        EventLoopTaskQueueFactory queueFactory = args.length == 4 ? (EventLoopTaskQueueFactory) args[3] : null;
        // A fresh SelectStrategy is built from the factory for each child, so loops do not share
        // strategy state, while the selector provider and rejection handler objects are shared by
        // all children.
        return new NioEventLoop(this, executor, (SelectorProvider) args[0], ((SelectStrategyFactory) args[1]).newSelectStrategy(), (RejectedExecutionHandler) args[2], queueFactory);
    }
}

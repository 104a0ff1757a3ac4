/*
 * Resolves InetSocketAddress values by passing the host name to a wrapped NameResolver of
 * InetAddress, then rebuilding the socket address with the original port. Addresses that already
 * carry an IP count as resolved, and Netty's AbstractAddressResolver uses that check to complete
 * them without calling doResolve. Closing this resolver closes the delegate.
 */
package o;

import io.netty.resolver.AbstractAddressResolver;
import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.FutureListener;
import io.netty.resolver.NameResolver;
import io.netty.util.concurrent.Promise;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class UnresolvedAddressResolver extends AbstractAddressResolver<InetSocketAddress> {
    final NameResolver<InetAddress> nameResolver;

    public UnresolvedAddressResolver(EventExecutor executor, NameResolver<InetAddress> nameResolver) {
        super(executor, InetSocketAddress.class);
        this.nameResolver = nameResolver;
    }

    @Override
    protected boolean doIsResolved(InetSocketAddress inetSocketAddress) {
        return !inetSocketAddress.isUnresolved();
    }

    @Override
    protected void doResolve(final InetSocketAddress inetSocketAddress, final Promise<InetSocketAddress> promise) throws Exception {
        this.nameResolver.resolve(inetSocketAddress.getHostName()).addListener(new FutureListener<InetAddress>() {
            @Override
            public void operationComplete(Future<InetAddress> future) throws Exception {
                // For example, a host on port 443 that resolves to address A yields A:443. On
                // failure, the delegate's cause is passed to the promise unchanged.
                if (future.isSuccess()) {
                    promise.setSuccess(new InetSocketAddress(future.getNow(), inetSocketAddress.getPort()));
                } else {
                    promise.setFailure(future.cause());
                }
            }
        });
    }

    @Override
    public void close() {
        this.nameResolver.close();
    }
}

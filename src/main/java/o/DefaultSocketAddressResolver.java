/*
 * A single shared resolver group that gives each event executor an address resolver built on
 * Netty's DefaultNameResolver.
 */
package o;

import io.netty.resolver.AddressResolver;
import io.netty.resolver.AddressResolverGroup;
import io.netty.resolver.DefaultNameResolver;
import io.netty.util.concurrent.EventExecutor;

import java.net.InetSocketAddress;

public final class DefaultSocketAddressResolver extends AddressResolverGroup<InetSocketAddress> {
    public static final DefaultSocketAddressResolver INSTANCE = new DefaultSocketAddressResolver();

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    private DefaultSocketAddressResolver() {
    }

    @Override
    protected AddressResolver<InetSocketAddress> newResolver(EventExecutor executor) throws Exception {
        return new DefaultNameResolver(executor).asAddressResolver();
    }
}

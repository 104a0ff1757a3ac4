/*
 * Application protocol negotiator for Netty's JDK SSL support that wraps each SSLEngine in a Jetty
 * NPN engine. Its constructors turn two failure flags into a selector factory and a selection
 * listener factory. They pass these, with the protocols and the one shared wrapper, to the base
 * class.
 */
package o;
import io.netty.handler.ssl.JdkApplicationProtocolNegotiator;

import javax.net.ssl.SSLEngine;
import io.netty.handler.ssl.JettyNpnSslEngine;

/**
 * Protocol negotiator that wraps SSL engines with NPN support.
 */
@Deprecated
public final class NpnProtocolNegotiator extends BaseProtocolNegotiator {

    /**
     * The check runs when this class is initialized, so without Jetty NPN the class fails to load,
     * and every use fails at that point rather than during a handshake.
     */
    private static final JdkApplicationProtocolNegotiator.SslEngineWrapperFactory NPN_WRAPPER =
        new JdkApplicationProtocolNegotiator.SslEngineWrapperFactory() {
            {
                if (!JettyNpnSslEngine.isAvailable()) {
                    throw new RuntimeException(
                        "NPN unsupported. Is your classpath configured correctly? See https://wiki.eclipse.org/Jetty/Feature/NPN");
                }
            }

            @Override
            public SSLEngine wrapSslEngine(SSLEngine engine, JdkApplicationProtocolNegotiator context, boolean client) {
                return new JettyNpnSslEngine(engine, context, client);
            }
        };

    public NpnProtocolNegotiator(boolean failWhenNoOverlap, Iterable<String> protocols) {
        // One flag drives both behaviours: failing when the client provides no protocols and
        // failing when the protocol lists do not overlap.
        this(failWhenNoOverlap, failWhenNoOverlap, protocols);
    }

    public NpnProtocolNegotiator(
        boolean failWhenNoClientProvided, boolean failWhenNoOverlap, Iterable<String> protocols) {
        this(
            failWhenNoClientProvided ? FAIL_SELECTOR_FACTORY : NO_FAIL_SELECTOR_FACTORY,
            failWhenNoOverlap ? FAIL_SELECTION_LISTENER_FACTORY : NO_FAIL_SELECTION_LISTENER_FACTORY,
            protocols);
    }

    public NpnProtocolNegotiator(
        JdkApplicationProtocolNegotiator.ProtocolSelectorFactory selectorFactory,
        JdkApplicationProtocolNegotiator.ProtocolSelectionListenerFactory listenerFactory,
        Iterable<String> protocols) {
        super(NPN_WRAPPER, selectorFactory, listenerFactory, protocols);
    }
}

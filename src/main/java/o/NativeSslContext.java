/*
 * Builds a Netty OpenSSL-backed TLS context. The package-private constructor turns the
 * application-protocol config into a negotiator and chains to the private one. That constructor
 * passes the cipher, session, protocol and client-auth settings to BaseSslContext, then validates
 * the key material and creates the session context. If either of those steps throws, it releases
 * the context before rethrowing.
 */
package o;

import io.netty.handler.ssl.ApplicationProtocolConfig;
import io.netty.handler.ssl.ClientAuth;
import io.netty.handler.ssl.OpenSslApplicationProtocolNegotiator;
import io.netty.handler.ssl.OpenSslKeyMaterialProvider;
import io.netty.handler.ssl.ReferenceCountedOpenSslServerContext;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManagerFactory;

public final class NativeSslContext extends BaseSslContext {
    /**
     * Assigned once in the constructor; a constructor that completes has always set it.
     */
    private final NativeSessionContext sessionContext;

    NativeSslContext(X509Certificate[] trustCertificates, TrustManagerFactory trustManagerFactory, X509Certificate[] keyCertChain, PrivateKey privateKey, String keyPassword, KeyManagerFactory keyManagerFactory, Iterable<String> ciphers, CipherSelector cipherSelector, ApplicationProtocolConfig applicationProtocolConfig, long sessionCacheSize, long sessionTimeout, ClientAuth clientAuth, String[] protocols, boolean startTls, boolean enableOcsp, String keyStore) throws SSLException {
        // toNegotiator converts the ALPN/NPN settings so the private constructor receives only a
        // negotiator.
        this(trustCertificates, trustManagerFactory, keyCertChain, privateKey, keyPassword, keyManagerFactory, ciphers, cipherSelector, toNegotiator(applicationProtocolConfig), sessionCacheSize, sessionTimeout, clientAuth, protocols, startTls, enableOcsp, keyStore);
    }

    private NativeSslContext(X509Certificate[] trustCertificates, TrustManagerFactory trustManagerFactory, X509Certificate[] keyCertChain, PrivateKey privateKey, String keyPassword, KeyManagerFactory keyManagerFactory, Iterable<String> ciphers, CipherSelector cipherSelector, OpenSslApplicationProtocolNegotiator protocolNegotiator, long sessionCacheSize, long sessionTimeout, ClientAuth clientAuth, String[] protocols, boolean startTls, boolean enableOcsp, String keyStore) throws SSLException {
        super(ciphers, cipherSelector, protocolNegotiator, sessionCacheSize, sessionTimeout, 1, keyCertChain, clientAuth, protocols, startTls, enableOcsp);
        try {
            // Validation runs before the session context is created, so unsupported key material
            // fails before the session context is built on this.ctx.
            OpenSslKeyMaterialProvider.validateKeyMaterialSupported(keyCertChain, privateKey, keyPassword);
            this.sessionContext = ReferenceCountedOpenSslServerContext.newSessionContext(this, this.ctx, this.engineMap, trustCertificates, trustManagerFactory, keyCertChain, privateKey, keyPassword, keyManagerFactory, keyStore);
        } catch (Throwable e) {
            // By this point the super constructor has set up ctx and engineMap, so release is
            // needed to free them on failure; the original Throwable is then rethrown unchanged.
            release();
            throw e;
        }
    }

    @Override
    public NativeSessionContext sessionContext() {
        return this.sessionContext;
    }
}

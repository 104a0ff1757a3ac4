/*
 * SSL context on netty's OpenSslContext, built from certificates and a key given either as files
 * or as parsed objects. Both deprecated constructors end in the package-private one. That
 * constructor hands cipher, protocol and session settings to OpenSslContext, checks the key
 * material, and builds the session context that sessionContext() later returns. If a setup step
 * throws, the partly built native context is released before the exception leaves.
 */
package o;

import io.netty.handler.ssl.ApplicationProtocolConfig;
import io.netty.handler.ssl.CipherSuiteFilter;
import io.netty.handler.ssl.ClientAuth;
import io.netty.handler.ssl.IdentityCipherSuiteFilter;
import io.netty.handler.ssl.OpenSslContext;
import io.netty.handler.ssl.OpenSslSessionContext;

import java.io.File;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManagerFactory;

public final class FileSslContext extends OpenSslContext {
    private final OpenSslSessionContext sessionContext;

    @Deprecated
    public FileSslContext() throws SSLException {
        // Builds a context with no certificates, key, ciphers or protocol config, and 0 for both
        // session cache size and timeout.
        this(null, null, null, null, null, null, null, IdentityCipherSuiteFilter.INSTANCE, null, 0, 0);
    }

    @Deprecated
    public FileSslContext(File trustCertCollectionFile,
                          TrustManagerFactory trustManagerFactory,
                          File keyCertChainFile,
                          File keyFile,
                          String keyPassword,
                          KeyManagerFactory keyManagerFactory,
                          Iterable<String> ciphers,
                          CipherSuiteFilter cipherFilter,
                          ApplicationProtocolConfig apn,
                          long sessionCacheSize,
                          long sessionTimeout) throws SSLException {
        // Reads the files into certificate arrays and a private key (the key read with
        // keyPassword) before delegating. Protocols are null, OCSP is off, and the key store type
        // is the default from KeyStore.getDefaultType().
        this(toX509CertificatesInternal(trustCertCollectionFile), trustManagerFactory,
                toX509CertificatesInternal(keyCertChainFile), toPrivateKeyInternal(keyFile, keyPassword),
                keyPassword, keyManagerFactory, ciphers, cipherFilter, apn,
                null, sessionCacheSize, sessionTimeout, false, KeyStore.getDefaultType());
    }

    FileSslContext(
            X509Certificate[] trustCertCollection, TrustManagerFactory trustManagerFactory,
            X509Certificate[] keyCertChain, PrivateKey key, String keyPassword,
            KeyManagerFactory keyManagerFactory, Iterable<String> ciphers, CipherSuiteFilter cipherFilter,
            ApplicationProtocolConfig apn, String[] protocols, long sessionCacheSize, long sessionTimeout,
            boolean enableOcsp, String keyStoreType) throws SSLException {
        // The super call has to come first so that ctx and engineMap exist before the session
        // context is built around them; client authentication is fixed at NONE.
        super(ciphers, cipherFilter, apn, sessionCacheSize, sessionTimeout, 0,
                keyCertChain, ClientAuth.NONE, protocols, false, enableOcsp);
        boolean success = false;
        try {
            // Rejects unsupported key material before any session state is made; the exception
            // still passes through the finally block below.
            KeyMaterialChecks.validateKeyMaterialSupported(keyCertChain, key, keyPassword);
            sessionContext = ClientContextFactory.newSessionContext(this, ctx, engineMap, trustCertCollection,
                    trustManagerFactory, keyCertChain, key,
                    keyPassword, keyManagerFactory, keyStoreType);
            success = true;
        } finally {
            // free the native context when setup fails
            if (!success) {
                release();
            }
        }
    }

    @Override
    public OpenSslSessionContext sessionContext() {
        // Returns the context made in the constructor; construction throws instead of leaving it
        // unset.
        return sessionContext;
    }
}

/*
 * Builds a certificate chain cleaner lazily from an X509 trust manager. It uses the supplied
 * manager, or else the platform default one, and the supplied factory, or else the library's own
 * getter. Nothing runs until the lazy value is first read.
 */
package o

import com.appmattus.certificatetransparency.chaincleaner.CertificateChainCleaner
import com.appmattus.certificatetransparency.chaincleaner.CertificateChainCleanerFactory
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal open class ChainCleanerProvider(
    crlSet: Set<Any> = emptySet(),
    private val factory: CertificateChainCleanerFactory? = null,
    trustManager: X509TrustManager? = null
) {
    private val chainCleaner = lazy {
        val manager = trustManager ?: TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        ).also {
            // A null keystore makes the factory load the platform's default trusted certificates;
            // first throws if no X509TrustManager results.
            val ks: KeyStore? = null
            it.init(ks)
        }.trustManagers.first { it is X509TrustManager } as X509TrustManager

        factory?.get(manager) ?: CertificateChainCleaner.get(manager)
    }
}

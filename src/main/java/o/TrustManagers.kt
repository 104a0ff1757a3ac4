/*
 * Wraps a delegate X509 trust manager in a certificate-transparency checker configured by init.
 */
package o

import com.appmattus.certificatetransparency.CTTrustManagerBuilder
import javax.net.ssl.X509TrustManager

inline fun build(
    delegate: X509TrustManager,
    init: CTTrustManagerBuilder.() -> Unit
): X509TrustManager {
    return CTTrustManagerBuilder(delegate).apply(init).build()
}

package o

import javax.net.ssl.X509TrustManager

inline fun build(
    delegate: X509TrustManager,
    init: TrustManagerBuilder.() -> Unit
): X509TrustManager {
    // The delegate is handed to the builder, init configures it, and the built manager is
    // returned.
    return TrustManagerBuilder(delegate).apply(init).build()
}

/*
 * Trust manager factory engine that finds the security provider registered just after a named one
 * for the default algorithm and delegates initialisation to that provider's factory. It then hands
 * out the delegate's trust managers, with each X509 one wrapped in a certificate transparency
 * checker configured by init. Both the delegate and the wrapped list are built lazily and cached,
 * so engineInit must run before the first trust manager request.
 */
package o

import com.appmattus.certificatetransparency.CTTrustManagerBuilder
import com.appmattus.certificatetransparency.certificateTransparencyTrustManager
import java.security.KeyStore
import java.security.Security

import javax.net.ssl.ManagerFactoryParameters
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.TrustManagerFactorySpi
import javax.net.ssl.X509TrustManager

/**
 * [TrustManagerFactorySpi] that delegates to the provider listed right after [providerName]
 * and wraps its X509 trust managers.
 */
internal class ProviderTrustManagerFactorySpi(
  private val providerName: String,
  private val init: (CTTrustManagerBuilder) -> Unit
) : TrustManagerFactorySpi() {

  private val delegateTrustManagerFactory by lazy {
    TrustManagerFactory.getDefaultAlgorithm()
      .let { defaultAlgorithm ->
        val providers = Security.getProviders("TrustManagerFactory.$defaultAlgorithm").toList()
        TrustManagerFactory.getInstance(
          defaultAlgorithm,
          providers[providers.indexOfFirst { it.name == providerName } + 1].name
        )
      }
  }

  override fun engineInit(keyStore: KeyStore?) {
    delegateTrustManagerFactory.init(keyStore)
  }

  override fun engineInit(parameters: ManagerFactoryParameters?) {
    delegateTrustManagerFactory.init(parameters)
  }

  override fun engineGetTrustManagers(): Array<out TrustManager> =
    trustManagers ?: emptyArray()

  private val trustManagers by lazy {
    delegateTrustManagerFactory.trustManagers
      ?.map {
        /** Replace the [X509TrustManager] with our own implementation. */
        it.takeIf { it !is X509TrustManager }
          ?: certificateTransparencyTrustManager(
            delegate = it as X509TrustManager,
            init = init
          )
      }
      ?.toTypedArray()
  }
}

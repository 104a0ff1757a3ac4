/*
 * Holds a plugin's HTTP config together with an OkHttp client built from it. Instances come only
 * from ClientBuilder, whose configure must run before build.
 */
package shared

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** A plugin's HTTP client on its config's server, with the config's timeouts. */
class PluginClient private constructor(val config: HttpConfig, val okHttpClient: OkHttpClient) {

    class ClientBuilder(private val debug: Boolean) {
        private var config: HttpConfig? = null

        fun configure(config: HttpConfig): ClientBuilder {
            this.config = config
            return this
        }

        fun build(): PluginClient {
            // Without configure, requireNotNull throws IllegalArgumentException with this message.
            val config = requireNotNull(config) { "configure() first" }
            val timeout = config.timeoutConfig.timeoutMillis
            // The one timeout serves both connect and read, for example 5000 ms each.
            // retryOnTimeout becomes OkHttp's retry on connection failure.
            val client = OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(config.timeoutConfig.retryOnTimeout)
                .build()
            return PluginClient(config, client)
        }
    }
}

package o

import android.content.Context
import com.dream.sports.pluggermodule.base.di.DatabaseModule
import com.dream.sports.pluggermodule.base.di.NetworkModule
import com.dream.sports.pluggermodule.base.di.ServiceModule
import common.NetworkConfig

/**
 * Makes a plugger plugin's core component from the app's context and the plugin's config: the
 * service and database modules over the context, the network module over the config's HTTP setup.
 */
class CoreComponentFactory private constructor() {

    companion object {
        fun create(context: Context, config: PluginConfig): CoreComponent =
            CoreComponent.builder()
                .setModule(ServiceModule(context))
                .setModule(DatabaseModule(context))
                .setModule(NetworkModule(networkConfig(config), context))
                .build() as CoreComponent

        /**
         * The config's server, call timeout and retrial settings as the network module reads them:
         * no retry unless the config asks for it; a retried call is one answered with a server
         * error (5xx) that the config doesn't omit.
         */
        private fun networkConfig(config: PluginConfig): NetworkConfig {
            val http = config.httpConfigData
            val retrial = http.retrialConfig
            val retry = NetworkConfig.Retry(
                if (http.shouldRetry()) retrial.attempts else 0,
                NetworkConfig.Policy(retrial.delay.networkRetrialPolicy, retrial.delay.time),
                (500..599).toSet() - retrial.omittedRetrialCodes
            )
            return NetworkConfig(
                NetworkConfig.Http(http.apiBaseUrl, false, NetworkConfig.Timeout(http.timeoutConfig.callTimeout), retry),
                config.pluginType
            )
        }
    }
}

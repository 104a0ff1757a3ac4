package o

import android.content.Context

/**
 * The feature-flag plugin the plugger registers: started with its config, it makes the flag
 * mediator over the plugin's repository, and fetches at once when the config asks for it,
 * telling the config's callback how that ended.
 */
class FeatureFlagPluginImpl : FeatureFlagPlugin, PluginInstance {
    private lateinit var client: FeatureFlagClient

    override fun init(context: Context, config: Any) {
        val pluginConfig = config as FeatureFlagPluginConfig
        client = FeatureFlagClient(FeatureFlagMediator(FeatureFlagPluginRepository(context.applicationContext, pluginConfig)))
        if (pluginConfig.shouldFetchOnInit) client.fetchFlags(pluginConfig.callback)
    }

    override fun getClient(): FeatureFlagClient = client
}

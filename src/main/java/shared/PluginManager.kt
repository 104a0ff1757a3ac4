package shared

import android.content.Context
import app.HttpClientSetup
import com.dream.sports.pluggermodule.playground.Plugins
import o.PluginRequest

/** Holds the plugger's setup and each registered plugin's config; a plugin keeps its first config. */
object PluginManager {
    private var settings: HttpClientSetup? = null
    private val configs = HashMap<String, Any>()
    var context: Context? = null
        private set

    fun isLoaded(): Boolean = settings != null

    fun registerAsync(settings: HttpClientSetup, context: Context) {
        this.context = context.applicationContext
        this.settings = settings
    }

    @Synchronized
    fun register(request: PluginRequest) {
        configs.getOrPut(request.pluginName) { request.configSupplier(request.client) }
    }

    @Synchronized
    fun configFor(plugin: Plugins): Any? = configs[plugin.pluginName]

    fun instance(): PluginManager = this
}

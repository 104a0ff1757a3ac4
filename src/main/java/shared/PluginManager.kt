package shared

import android.content.Context
import app.HttpClientSetup
import com.dream.sports.pluggermodule.playground.Plugins
import o.PluginInstance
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

    /**
     * A supplier function is called with the request's client; a plugin instance is started with
     * the request's client (its config); anything else is the config itself.
     */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun register(request: PluginRequest) {
        configs.getOrPut(request.pluginName) {
            val supplier = request.configSupplier
            if (supplier is Function1<*, *>) (supplier as (Any) -> Any)(request.client)
            else supplier.also { (it as? PluginInstance)?.init(checkNotNull(context) { "the plugger is not initialized" }, request.client) }
        }
    }

    /** Each plugin drops what it holds for the current user. */
    @Synchronized
    fun clearSession() {
        configs.values.filterIsInstance<PluginInstance>().forEach { it.clearSession() }
    }

    @Synchronized
    fun configFor(plugin: Plugins): Any? = configs[plugin.pluginName]

    fun instance(): PluginManager = this
}

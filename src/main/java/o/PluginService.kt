package o

import com.dream.sports.pluggermodule.playground.Plugins
import java.util.concurrent.ConcurrentHashMap

/** The plugins the plugger holds, one a type: a later add of the same type replaces the earlier one. */
class PluginService {

    private val plugins = ConcurrentHashMap<Plugins, Any>()

    fun addPlugin(type: Plugins, plugin: Any) {
        plugins[type] = plugin
    }

    fun getPlugin(type: Plugins): Any? = plugins[type]
}

package o

import com.dream.sports.pluggermodule.playground.Plugins
import shared.PluginManager

/** The plugins the plugger holds, one a type, kept by the plugger's manager: a type keeps the first plugin added. */
class PluginService {

    fun addPlugin(type: Plugins, plugin: Any) {
        PluginManager.register(PluginRequest(plugin, type.pluginName, plugin))
    }

    fun getPlugin(type: Plugins): Any? = PluginManager.configFor(type)
}

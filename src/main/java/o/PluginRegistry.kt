package o

/** The plugger's one registry of plugins and of which of them run, shared by every plugin. */
class PluginRegistry private constructor() {

    private val pluginService = PluginService()
    private val pluginController = PluginController()

    fun getPluginService(): PluginService = pluginService

    fun getPluginController(): Any = pluginController

    companion object {
        private val instance = PluginRegistry()

        fun getInstance(): PluginRegistry = instance
    }
}

package o

/**
 * A plugin to register: its name, its client or config, and its instance or how its config is made
 * from the client (the auth provider passes a function of its client, the React modules an
 * instance).
 */
class PluginRequest(
    val configSupplier: Any,
    val pluginName: String,
    val client: Any,
) : app.PluginRequest

package o

import shared.PluginClient

/** A plugin to register: its name, its client, and how its config is made from the client. */
class PluginRequest(
    val configSupplier: (PluginClient) -> Any,
    val pluginName: String,
    val client: PluginClient,
) : app.PluginRequest

package com.instabug.commons.configurations

/**
 * A crash product's part of the SDK's configuration: it takes the features response the server
 * sends (its JSON text), moves an older stored configuration to the current form, and takes the
 * repro modes (feature key to level) the app sets.
 */
interface ConfigurationsHandler {
    fun handleConfiguration(jsonString: String?)

    fun migrateCurrentConfiguration()

    fun handle(modesMap: Map<Int, Int>?) {
        // Products without repro modes ignore them.
    }
}

/*
 * Declares one hook that sets up plugins from a configuration and an Android context.
 */
package o

import android.content.Context

interface PluginInitializer {
    fun initialize(context: Context, plugins: PluginConfig)
}

/*
 * Builds two ClientConfigProvider instances, each with a fresh CoreClient and a different plugin
 * type. It checks that a plugin added through the first one's pluginService comes back from the
 * second one's, and that both expose the same pluginController object.
 */
package o

import com.dream.sports.pluggermodule.base.CoreClient
import com.dream.sports.pluggermodule.playground.Plugins
import org.junit.Assert.assertSame
import org.junit.Test

class ClientConfigProviderTest {

    @Test
    fun everyPluginsDependenciesShareThePluggersOneRegistry() {
        val first = ClientConfigProvider(CoreClient(), object : ConfigProvider {
            override fun getPluginType() = Plugins.EVENTS
            override fun getHttpConfig(): HttpConfig? = null
        })
        val second = ClientConfigProvider(CoreClient(), object : ConfigProvider {
            override fun getPluginType() = Plugins.FEATURE_FLAG
            override fun getHttpConfig(): HttpConfig? = null
        })
        // A plain object is enough: assertSame compares references, so the lookup must return this
        // exact instance.
        val plugin = Any()

        first.pluginService.addPlugin(Plugins.AUTH_CONSUMER, plugin)

        assertSame(plugin, second.pluginService.getPlugin(Plugins.AUTH_CONSUMER))
        assertSame(first.pluginController, second.pluginController)
    }
}

/*
 * Runs the app's API cache against a MockWebServer whose address is written into the stored
 * settings before any test, so the cache's configuration request reaches it. Each versions call
 * changes the JSON the server returns for /apicacheconfiguration; every other path gets 404, and
 * all paths are recorded. The test primes a cached response, then changes the home and global
 * versions in turn. It checks which per-path times reset and when cached responses are dropped.
 */
package common

import com.app.dream11.dream11.AppWithStoredSettings
import com.app.dream11.model.DataHolderFactory
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.StartedExperiments
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The API cache's times per path, reset as the server's category versions (a local server, the app's stored REST address) change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppWithStoredSettings::class)
class ApiCacheTest {
    companion object {
        /**
         * One server for the whole class, started in startServer and shut down in stopServer.
         */
        private val server = MockWebServer()
        /**
         * Written by the test thread and read on the server's dispatcher thread, hence volatile.
         */
        @Volatile private var body = ""
        /**
         * Copy-on-write, so the dispatcher thread can add paths while the test thread reads them.
         */
        private val paths = java.util.concurrent.CopyOnWriteArrayList<String>()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    paths.add(request.path!!)
                    // Only the configuration path answers, with whatever body the last versions
                    // call set.
                    return if (request.path!!.startsWith("/apicacheconfiguration")) MockResponse().setBody(body) else MockResponse().setResponseCode(404)
                }
            }
            server.start()
            // Written before any test runs, so the app reads this server's host and port as its
            // REST address.
            AppWithStoredSettings.SETTINGS["api_scheme"] = "http"
            AppWithStoredSettings.SETTINGS["api_url"] = "${server.hostName}:${server.port}"
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Clears the stored settings so later test classes see none of this server's values.
            AppWithStoredSettings.SETTINGS.clear()
            server.shutdown()
        }
    }

    private val provider = DataHolderFactory.getInstance().provider

    @After
    fun stop() {
        // Removes the scheduler override, then clears the remote config and calls forget on the
        // stored settings app after each test.
        RxJavaPlugins.reset()
        StartedExperiments.remoteConfig(null)
        AppWithStoredSettings.forget()
    }

    private fun versions(global: String, home: String) {
        // Only the global and home versions vary between calls; profile stays at 7 in every one.
        body = """{"globalCategoryVersionKey":"global_version","globalCategoryVersion":"$global ",
            "apiCategoryList":[{"category":"home","categoryVersion":"$home"},{"category":"profile","categoryVersion":"7"}]}"""
    }

    @Test
    fun aChangedCategoryResetsItsPathsAndAChangedGlobalVersionDropsTheCachedResponses() {
        // Trampoline runs IO work on the calling thread, so building the cache and each refresh
        // wait for the server's answer before returning.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        StartedExperiments.remoteConfig(mapOf("is_cache_enable" to true))
        val responses = provider.device.cache
        responses.putString("/home/feed", "{}")

        versions("1", "5")
        // Building the cache fetches the configuration at once, which the recorded paths confirm.
        val cache = ApiCache(AppComponent.getInstance(), provider)
        assertTrue(paths.toString(), paths.any { it.startsWith("/apicacheconfiguration") })
        // Nothing stored yet: every version is new, so the cached responses went.
        assertNull(responses.getString("/home/feed"))
        cache.setCacheDetails("/home/feed", 300, "home")
        cache.setCacheDetails("/profile", 60, "profile")
        assertEquals(300, cache.getCacheTime("/home/feed"))

        responses.putString("/home/feed", "{}")
        // Only home moves from 5 to 6: /home/feed's time drops to 0 while /profile keeps 60, and
        // the cached response stays because the global version is unchanged.
        versions("1", "6")
        cache.refreshCategories()
        assertEquals(listOf(0, 60), listOf(cache.getCacheTime("/home/feed"), cache.getCacheTime("/profile")))
        assertEquals("{}", responses.getString("/home/feed"))

        // The global version moves from 1 to 2 with home still at 6, and that alone drops the
        // cached response.
        versions("2", "6")
        cache.refreshCategories()
        assertNull(responses.getString("/home/feed"))

        // Switched off by the config: no time for any path.
        StartedExperiments.remoteConfig(mapOf("is_cache_enable" to false))
        // After loadCacheEnabled reads the false flag, even /profile, still set to 60, reads 0.
        cache.loadCacheEnabled()
        assertEquals(0, cache.getCacheTime("/profile"))
    }
}

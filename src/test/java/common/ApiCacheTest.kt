package common

import com.app.dream11.model.DataHolderFactory
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.StartedExperiments
import o.cloneConstantState
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The API cache's times per path, reset as the server's category versions (a local server) change. */
@RunWith(RobolectricTestRunner::class)
class ApiCacheTest {
    private val server = MockWebServer()
    private val provider = DataHolderFactory.getInstance().provider

    @After
    fun stop() {
        RxJavaPlugins.reset()
        cloneConstantState.retrofit = null
        StartedExperiments.remoteConfig(null)
        server.shutdown()
    }

    private fun versions(global: String, home: String) = server.enqueue(MockResponse().setBody(
        """{"globalCategoryVersionKey":"global_version","globalCategoryVersion":"$global ",
            "apiCategoryList":[{"category":"home","categoryVersion":"$home"},{"category":"profile","categoryVersion":"7"}]}"""))

    @Test
    fun aChangedCategoryResetsItsPathsAndAChangedGlobalVersionDropsTheCachedResponses() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        cloneConstantState.retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
        StartedExperiments.remoteConfig(mapOf("is_cache_enable" to true))
        val responses = provider.device.cache
        responses.putString("/home/feed", "{}")

        versions("1", "5")
        val cache = ApiCache(AppComponent.getInstance(), provider)
        assertEquals("/apicacheconfiguration", server.takeRequest().path)
        // Nothing stored yet: every version is new, so the cached responses went.
        assertNull(responses.getString("/home/feed"))
        cache.setCacheDetails("/home/feed", 300, "home")
        cache.setCacheDetails("/profile", 60, "profile")
        assertEquals(300, cache.getCacheTime("/home/feed"))

        responses.putString("/home/feed", "{}")
        versions("1", "6")
        cache.refreshCategories()
        assertEquals(listOf(0, 60), listOf(cache.getCacheTime("/home/feed"), cache.getCacheTime("/profile")))
        assertEquals("{}", responses.getString("/home/feed"))

        versions("2", "6")
        cache.refreshCategories()
        assertNull(responses.getString("/home/feed"))

        // Switched off by the config: no time for any path.
        StartedExperiments.remoteConfig(mapOf("is_cache_enable" to false))
        cache.loadCacheEnabled()
        assertEquals(0, cache.getCacheTime("/profile"))
    }
}

package o

import android.content.Context
import com.app.dream11.core.service.HttpInterface
import com.app.dream11.model.DataHolderFactory
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The settings store: the server's start settings fetched once the app's provider is loaded, and the config read through the local overrides. */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val server = MockWebServer()

    @After
    fun stop() {
        RxJavaPlugins.reset()
        StartedExperiments.remoteConfig(null)
        server.shutdown()
    }

    @Test
    fun theStartSettingsCacheIntervalIsStoredAndALocalSwitchWinsOverTheConfig() {
        val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(HttpInterface::class.java)
        val device = DataHolderFactory.getInstance().provider.device
        server.enqueue(MockResponse().setBody("""{"firebaseCacheInterval":300}"""))

        // The app's start has loaded its provider already: the store asks for the start settings at once.
        val store = SettingsStore({ api }, device)
        assertEquals("/init/v3", server.takeRequest(5, TimeUnit.SECONDS)?.path)
        // The answer arrives on the IO thread, after the store is made.
        val settings = device.preferences.get()
        for (i in 0 until 100) if (settings.getLong("firebase_cache_interval", 0L) == 0L) Thread.sleep(50)
        assertEquals(300L, settings.getLong("firebase_cache_interval", 0L))

        StartedExperiments.remoteConfig(mapOf("is_cache_enable" to false, "home_title" to "Home"))
        assertFalse(store.getBoolean("is_cache_enable"))
        assertEquals("Home", store.getStringOrDefault("home_title", "fallback"))
        // A key the config lacks gives the caller's default.
        assertEquals("fallback", store.getStringOrDefault("no_such_key", "fallback"))
        assertTrue(store.getBooleanOrDefault("no_such_key", true))

        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_boolean_overrides", Context.MODE_PRIVATE).edit()
            .putBoolean("is_cache_enable", true).commit()
        assertTrue(store.getBoolean("is_cache_enable"))
        assertTrue(store.getBooleanOrDefault("no_such_key_either", false).not())
    }
}

/*
 * Exercises FeatureFlagMediator's lookup order and its network fetch, and the request
 * FeatureFlagDataSourceImpl builds. Repository is an in-memory FeatureFlagRepository. Defaults
 * come from defaultConfigs and stored values from readLegacyConfigs. fetchConfigs returns a fixed
 * answer and counts calls, and saveLong releases a latch so the test can wait for the background
 * fetch. The second case wires a FeatureFlagModuleProvider whose client captures the outgoing
 * NetworkRequest and answers with an error, then inspects the request's type, headers and body.
 */
package o

import android.app.Application
import android.os.Looper
import com.dream.sports.feature.constants.FlagSource
import com.dream.sports.pluggermodule.network.RequestType
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.Headers.Companion.headersOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class FeatureFlagMediatorTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private class Repository(private val context: Application, private val answer: NetworkResult<Any>) : FeatureFlagRepository {
        // Each saveConfigs call is copied here under its key, so later changes to the passed map
        // do not show.
        val saved = HashMap<String, Map<String, *>>()
        val longs = HashMap<String, Long>()
        // Counted down by saveLong; the fetch saves its timestamp that way, so awaiting this means
        // the fetch has run.
        val timestampSaved = CountDownLatch(1)
        var fetches = 0

        // Static defaults grouped under "home"; theme exists only here, so it resolves with source
        // STATIC.
        override fun defaultConfigs() = hashMapOf("home" to hashMapOf<String, Any>("banner" to "off", "theme" to "dark"))
        // Stored values win over defaults: before any fetch, banner reads "stored" and not the
        // default "off".
        override fun readLegacyConfigs(key: String) = ConcurrentHashMap(mapOf("banner" to "stored", "sound" to "stored"))
        override fun readConfigs(key: String) = ConcurrentHashMap<String, ConfigTemplate>()
        override fun <T> saveConfigs(key: String, configs: Map<String, T>) {
            saved[key] = HashMap(configs)
        }
        // Keys never saved read 0.
        override fun readLong(key: String) = longs[key] ?: 0L
        override fun saveLong(key: String, value: Long) {
            longs[key] = value
            timestampSaved.countDown()
        }
        override fun prepare() {}
        override fun setRequestHeaders(headers: Map<String, String>) {}
        override suspend fun fetchConfigs(): NetworkResult<Any> {
            fetches++
            return answer
        }
        override fun featureFlagConfig() = object : FeatureFlagRepository.Config {
            override fun context() = context
        }
        override fun isConfigSourceLoggingEnabled() = false
        override fun isBgFgFetchEnabled() = false
        // Sixty seconds; a second fetch straight after the first is refused with a message naming
        // this interval.
        override fun minFetchIntervalSeconds() = 60L
    }

    /**
     * Records each outcome as a string so the order and the failure messages can be compared.
     */
    private class Callback : IRemoteConfigCallback {
        val results = ArrayList<String>()
        override fun onSuccess() {
            results.add("success")
        }
        override fun onFailure(throwable: Throwable) {
            results.add("failure: " + throwable.message)
        }
    }

    @Test
    fun flagsResolveFromTheServerThenStorageThenDefaultsAndAFetchWaitsItsInterval() {
        // One server group, "home", whose template overrides banner and adds a numeric tabs.
        val body = mapOf("data" to listOf(mapOf("name" to "home", "template" to mapOf("banner" to "on", "tabs" to 5), "legacyKeys" to listOf("banner"))))
        val repository = Repository(app, NetworkResult.Success(Response.success(body, headersOf("last-modified", "1700000000"))))
        val mediator = FeatureFlagMediator(repository)

        assertEquals("stored", mediator.getConfig("banner"))
        assertEquals(FlagSource.STATIC, mediator.getConfigWithSource("theme").source)
        assertEquals("dark", mediator.getConfigWithSource("theme").value)
        // A key found nowhere gives a null value with source NULL.
        assertNull(mediator.getConfigWithSource("missing").value)
        assertEquals(FlagSource.NULL, mediator.getConfigWithSource("missing").source)

        val callback = Callback()
        mediator.fetchFromNetwork(WeakReference(callback))
        // fetchFromNetwork returns before its work is done; the saved timestamp shows it has
        // finished.
        assertTrue(repository.timestampSaved.await(10, TimeUnit.SECONDS))
        // The success is posted to the main thread after the timestamp is saved.
        val deadline = System.currentTimeMillis() + 10_000
        // Runs queued main-thread work until the callback has a result or ten seconds pass.
        while (callback.results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf("success"), callback.results)
        val banner = mediator.getConfigWithSource("banner")
        // After the fetch, the server value wins and carries source SERVER.
        assertEquals("on" to FlagSource.SERVER, banner.value to banner.source)
        // The number 5 from the template is read back as the string "5".
        assertEquals("5", mediator.getConfig("tabs"))
        // sound is not in the server template, so it still comes from storage.
        assertEquals(FlagSource.STORAGE, mediator.getConfigWithSource("sound").source)
        // The legacy store is rewritten with the fetched template's values, with the number again
        // stored as a string.
        assertEquals(mapOf("banner" to "on", "tabs" to "5"), repository.saved["feature_flag_plugger_legacy"])
        // The full group map is saved under the other key, keyed by group name.
        assertTrue(repository.saved["feature_flag_plugger"]!!.containsKey("home"))

        mediator.fetchFromNetwork(WeakReference(callback))
        // Still one fetch: the second call, within the 60-second interval, never reaches the
        // repository.
        assertEquals(1, repository.fetches)
        assertTrue(callback.results[1].startsWith("failure: Last fetched before 60s"))
    }

    @Test
    fun theFlagRequestNamesTheAppAndPrefersTheUserOverTheGuest() = runBlocking {
        // Two header stores; persistent starts with the guest id that the sync should drop once a
        // user is set.
        val headers = RequestHeaders()
        val persistent = RequestHeaders()
        headers.set("platform", "ANDROID")
        persistent.set("guest-id", "guest-1")
        var sent: NetworkRequest? = null
        val provider = object : FeatureFlagModuleProvider {
            override fun settings() = object : AppInfo {
                override fun appName() = "app"
                override fun platform() = "web"
                override fun osVersion() = "15"
                override fun appVersion() = "1.2"
                override fun buildNumber() = "12"
                override fun device() = "phone"
                override fun model() = "Pixel"
            }
            override fun getCoreClient() = object : FeatureFlagModuleProvider.Client {
                override suspend fun execute(request: NetworkRequest): NetworkResult<Any> {
                    sent = request
                    // An error answer is enough, since only the captured request is checked.
                    return NetworkResult.ApiException("offline")
                }
                override fun getString(key: String) = ""
                override fun setString(key: String, value: String) {}
                override fun putLong(key: String, value: Long) {}
                override fun getLong(key: String) = 0L
            }
            override fun store() = object : FeatureFlagModuleProvider.Store {
                override fun headers() = headers
                override fun persistentHeaders() = persistent
            }
            override fun config() = object : FeatureFlagModuleProvider.Config {
                override fun appConfig() = object : FeatureFlagModuleProvider.AppConfig {
                    override fun apiKey() = "key-1"
                }
            }
        }
        // Both a guest and a user are set, and the request should carry the user.
        UserSession.setGuest("guest-1")
        UserSession.setUser("user-1")
        // UserSession is shared by the whole process, so it is reset even if these calls throw and
        // does not reach into other tests.
        try {
            val source = FeatureFlagDataSourceImpl(provider)
            // Identifiers are synced before initialize, which sends the flag request.
            source.syncIdentifiers()
            source.initialize()
        } finally {
            UserSession.setUser("")
            UserSession.setGuest("")
        }

        // Throws if execute was never called.
        val request = sent!!
        assertEquals(RequestType.FETCH_FEATURE_FLAGS_POST, request.type)
        assertTrue(request.useAuth)
        assertEquals("user-1", request.headers["user-id"])
        assertEquals("key-1", request.headers["api-key"])
        // With a user present, the guest id is gone from the persistent headers.
        assertFalse(persistent.all().containsKey("guest-id"))
        val body = request.body as Map<*, *>
        // The body's platform is "android", neither AppInfo's "web" nor the header's "ANDROID";
        // model and app_version do come from AppInfo.
        assertEquals("android", body["platform"])
        assertEquals("Pixel", body["model"])
        assertEquals("1.2", body["app_version"])
    }
}

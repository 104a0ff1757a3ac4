/*
 * Tests ExperimentRepository against a local MockWebServer. The app's stored settings point its
 * REST scheme and host at the server before the application starts. The dispatcher answers the
 * exact HOME body with two experiments, one without a name, and answers any other body with 500.
 * The tests cover saving, loading, clearing and a corrupt store in device preferences, and a fetch
 * that posts the list to /user/experiments and hands on a map keyed by name or the HTTP failure.
 */
package o

import com.app.dream11.dream11.AppWithStoredSettings
import com.google.gson.JsonObject
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shared.DeviceLoader

/** The app's REST address is the local server (stored before the start): it answers the list ["home"], and fails ["other"]. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppWithStoredSettings::class)
class ExperimentRepositoryTest {
    companion object {
        /**
         * The exact request body for the list ["home"].
         */
        private const val HOME = "{\"experiments\":[\"home\"]}"
        private val server = MockWebServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                // Reads a clone of the body, because readUtf8 consumes the buffer and takeRequest
                // later needs it intact.
                override fun dispatch(request: RecordedRequest) = if (request.body.clone().readUtf8() != HOME) MockResponse().setResponseCode(500)
                    else MockResponse().setBody("{\"experiments\":[{\"name\":\"home\",\"variables\":{\"v\":2}},{\"variables\":{}}]}")
            }
            server.start()
            AppWithStoredSettings.SETTINGS["api_scheme"] = "http"
            // Host and port only; the scheme is stored separately above.
            AppWithStoredSettings.SETTINGS["api_url"] = "${server.hostName}:${server.port}"
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Clearing the settings keeps later test classes from reaching the stopped server.
            AppWithStoredSettings.SETTINGS.clear()
            server.shutdown()
        }
    }

    private val device = DeviceLoader.load(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = AppWithStoredSettings.forget()

    @Test
    fun storedExperimentsLoadBackByNameAndAClearedOrCorruptStoreLoadsEmpty() {
        val repository = ExperimentRepository(HttpClient.Default(), device, listOf("home"))
        val variables = JsonObject().apply { addProperty("value", true) }
        repository.saveExperiments(mapOf("home" to Experiment("home", variables)))

        // The manager's Gson serializes the loaded map, so it can be compared as text.
        val loaded = ExperimentManager.gson.toJson(repository.loadExperiments())
        assertEquals("{\"home\":{\"name\":\"home\",\"variables\":{\"value\":true}}}", loaded)

        repository.clearExperiments()
        assertTrue(repository.loadExperiments().isEmpty())
        // A value that is not JSON under "drs_experiments" loads as empty instead of throwing.
        device.preferences.get().put("drs_experiments", "not json")
        assertTrue(repository.loadExperiments().isEmpty())
    }

    @Test
    fun aFetchPostsTheListAndHandsOnTheExperimentsByNameOrTheFailure() {
        val repository = ExperimentRepository(HttpClient.Default(), device, listOf("home"))

        val fetched = CountDownLatch(1)
        var names: Set<String> = emptySet()
        repository.fetchExperiments({ names = it.keys; fetched.countDown() }, { fetched.countDown() })
        assertTrue(fetched.await(10, TimeUnit.SECONDS))
        // The experiment without a name is keyed under the empty string.
        assertEquals(setOf("home", ""), names)
        // Other requests may reach the server, so requests are taken until the one with the HOME
        // body; a 10-second timeout returns null, which ends the sequence and makes first throw.
        val request = generateSequence { server.takeRequest(10, TimeUnit.SECONDS) }.first { it.body.clone().readUtf8() == HOME }
        assertEquals("/user/experiments", request.path)

        val failed = CountDownLatch(1)
        var failure: Throwable? = null
        // The body for ["other"] does not match HOME, so the server answers 500 and the failure
        // callback receives a Retrofit HttpException.
        repository.setExperimentList(listOf("other"))
        repository.fetchExperiments({ failed.countDown() }, { failure = it; failed.countDown() })
        assertTrue(failed.await(10, TimeUnit.SECONDS))
        assertTrue(failure is retrofit2.HttpException)
    }
}

/*
 * Runs OverridableExperimentClient against the app's experiment store and a local MockWebServer
 * set as the REST address. Stored experiments are written to preferences and loaded by
 * ExperimentManager.load. Overrides go into the experiment_overrides preferences under the device
 * id. The client answers overridden names from the overrides and others from the manager.
 * Activating an experiment posts its name, and the server's variant becomes readable once that
 * fetch finishes.
 */
package app

import o.ExperimentManager
import com.app.dream11.dream11.AppWithStoredSettings
import com.app.dream11.dream11.DreamApplication
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shared.DeviceLoader

/** The override client: overridden experiments answer from the device's overrides, the rest from the manager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppWithStoredSettings::class)
class OverridableExperimentClientTest {
    /**
     * Server and settings live for the whole class and are set before any test builds the client
     * that reads them.
     */
    companion object {
        private const val ACTIVATED = "{\"experiments\":[\"mock_exp\"]}"
        private val server = MockWebServer()

        /** The app's REST address is the local server, which answers the activated experiment's fetch. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                // Only a body equal to ACTIVATED gets the variant; anything else gets 404. The
                // body is cloned so reading it here leaves the recorded buffer unread for the
                // test's takeRequest.
                override fun dispatch(request: RecordedRequest) = if (request.body.clone().readUtf8() != ACTIVATED) MockResponse().setResponseCode(404)
                    else MockResponse().setBody("{\"experiments\":[{\"name\":\"mock_exp\",\"variables\":{\"banner\":\"wide\"}}]}")
            }
            server.start()
            AppWithStoredSettings.SETTINGS["api_scheme"] = "http"
            AppWithStoredSettings.SETTINGS["api_url"] = "${server.hostName}:${server.port}"
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            AppWithStoredSettings.SETTINGS.clear()
            server.shutdown()
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        AppWithStoredSettings.forget()
    }

    @Test
    fun anOverrideWinsOverTheStoredExperimentAndAnActivatedOneTakesTheServersVariant() {
        DreamApplication.getInstance().experimentDependencies()
        DeviceLoader.load(context).preferences.get().put("drs_experiments",
            "{\"stored_exp\":{\"name\":\"stored_exp\",\"variables\":{\"value\":true}},\"overridden_exp\":{\"name\":\"overridden_exp\",\"variables\":{\"value\":false,\"size\":3}}}")
        ExperimentManager.load()
        val device = app.DeviceInfo(context)
        // Overrides are keyed by the deviceId of the same DeviceInfo handed to the client; commit
        // writes synchronously, so they are in place before the client is built.
        context.getSharedPreferences("experiment_overrides", 0).edit().putString(device.deviceId,
            "{\"overridden_exp\":{\"name\":\"overridden_exp\",\"variables\":{\"value\":true,\"size\":7}},\"mock_exp\":{\"name\":\"mock_exp\",\"variables\":{}}}").commit()
        val client = OverridableExperimentClient(device, object : app.ExperimentHttpClient {})
        client.subscribeToBundle()

        assertTrue(client.isEnabled("overridden_exp"))
        // size comes from the override, 7, not the stored 3.
        assertEquals(7L, client.getLongVariable("overridden_exp", "size", true))
        // stored_exp has no override, so it falls through to the stored value true.
        assertTrue(client.isEnabled("stored_exp"))
        assertFalse(client.isEnabledOrDefault("absent_exp", false))

        client.activate("mock_exp", true, false)
        // Takes recorded requests until one carries ACTIVATED. takeRequest returns null after 10
        // idle seconds, which ends the sequence and fails the assertion.
        assertTrue(generateSequence { server.takeRequest(10, TimeUnit.SECONDS) }.any { it.body.readUtf8() == ACTIVATED })
        val deadline = System.currentTimeMillis() + 10_000
        // The activation fetch completes on another thread, so the variable is polled every 50 ms
        // for up to 10 seconds.
        while (client.getStringVariable("mock_exp", "banner", true) != "wide" && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals("wide", client.getStringVariable("mock_exp", "banner", true))
    }
}

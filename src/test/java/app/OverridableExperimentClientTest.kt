package app

import o.ExperimentManager
import com.app.dream11.dream11.DreamApplication
import o.cloneConstantState as RetrofitHolder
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
import shared.DeviceLoader

/** The override client: overridden experiments answer from the device's overrides, the rest from the manager. */
@RunWith(RobolectricTestRunner::class)
class OverridableExperimentClientTest {
    private val server = MockWebServer()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        RetrofitHolder.retrofit = null
        server.shutdown()
    }

    @Test
    fun anOverrideWinsOverTheStoredExperimentAndAnActivatedOneTakesTheServersVariant() {
        server.enqueue(MockResponse().setBody("{\"experiments\":[{\"name\":\"mock_exp\",\"variables\":{\"banner\":\"wide\"}}]}"))
        server.start()
        RetrofitHolder.retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
        DreamApplication.getInstance().experimentDependencies()
        DeviceLoader.load(context).preferences.get().put("drs_experiments",
            "{\"stored_exp\":{\"name\":\"stored_exp\",\"variables\":{\"value\":true}},\"overridden_exp\":{\"name\":\"overridden_exp\",\"variables\":{\"value\":false,\"size\":3}}}")
        ExperimentManager.load()
        val device = app.DeviceInfo(context)
        context.getSharedPreferences("experiment_overrides", 0).edit().putString(device.deviceId,
            "{\"overridden_exp\":{\"name\":\"overridden_exp\",\"variables\":{\"value\":true,\"size\":7}},\"mock_exp\":{\"name\":\"mock_exp\",\"variables\":{}}}").commit()
        val client = OverridableExperimentClient(device, object : app.ExperimentHttpClient {})
        client.subscribeToBundle()

        assertTrue(client.isEnabled("overridden_exp"))
        assertEquals(7L, client.getLongVariable("overridden_exp", "size", true))
        assertTrue(client.isEnabled("stored_exp"))
        assertFalse(client.isEnabledOrDefault("absent_exp", false))

        client.activate("mock_exp", true, false)
        assertEquals("{\"experiments\":[\"mock_exp\"]}", server.takeRequest().body.readUtf8())
        val deadline = System.currentTimeMillis() + 10_000
        while (client.getStringVariable("mock_exp", "banner", true) != "wide" && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals("wide", client.getStringVariable("mock_exp", "banner", true))
    }
}

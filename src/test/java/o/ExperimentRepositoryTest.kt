package o

import com.google.gson.JsonObject
import o.cloneConstantState as RetrofitHolder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import shared.DeviceLoader

@RunWith(RobolectricTestRunner::class)
class ExperimentRepositoryTest {
    private val device = DeviceLoader.load(RuntimeEnvironment.getApplication())
    private val server = MockWebServer()

    @After
    fun tearDown() {
        RetrofitHolder.retrofit = null
        server.shutdown()
    }

    @Test
    fun storedExperimentsLoadBackByNameAndAClearedOrCorruptStoreLoadsEmpty() {
        val repository = ExperimentRepository(HttpClient.Default(), device, listOf("home"))
        val variables = JsonObject().apply { addProperty("value", true) }
        repository.saveExperiments(mapOf("home" to Experiment("home", variables)))

        val loaded = ExperimentManager.gson.toJson(repository.loadExperiments())
        assertEquals("{\"home\":{\"name\":\"home\",\"variables\":{\"value\":true}}}", loaded)

        repository.clearExperiments()
        assertTrue(repository.loadExperiments().isEmpty())
        device.preferences.get().put("drs_experiments", "not json")
        assertTrue(repository.loadExperiments().isEmpty())
    }

    @Test
    fun aFetchPostsTheListAndHandsOnTheExperimentsByNameOrTheFailure() {
        server.enqueue(MockResponse().setBody("{\"experiments\":[{\"name\":\"home\",\"variables\":{\"v\":2}},{\"variables\":{}}]}"))
        server.enqueue(MockResponse().setResponseCode(500))
        server.start()
        RetrofitHolder.retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
        val repository = ExperimentRepository(HttpClient.Default(), device, listOf("home"))

        val fetched = CountDownLatch(1)
        var names: Set<String> = emptySet()
        repository.fetchExperiments({ names = it.keys; fetched.countDown() }, { fetched.countDown() })
        assertTrue(fetched.await(10, TimeUnit.SECONDS))
        assertEquals(setOf("home", ""), names)
        val request = server.takeRequest()
        assertEquals("/user/experiments", request.path)
        assertEquals("{\"experiments\":[\"home\"]}", request.body.readUtf8())

        val failed = CountDownLatch(1)
        var failure: Throwable? = null
        repository.setExperimentList(listOf("other"))
        repository.fetchExperiments({ failed.countDown() }, { failure = it; failed.countDown() })
        assertTrue(failed.await(10, TimeUnit.SECONDS))
        assertTrue(failure is retrofit2.HttpException)
    }
}

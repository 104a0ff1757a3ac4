/*
 * Checks the home screen's prefetch loader against a repository made from a reflection proxy. Each
 * load method calls its repository query on the io scheduler, which the test swaps for trampoline
 * so that every call finishes inline. The loader stores the answer's data, or the thrown error, in
 * ResultStore under that query's key. Queries that remote config switches off are never asked. The
 * active game comes from an overridden prefetch feature, and the shared scheduler handler and
 * remote config are reset after each test.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.core.service.graphql.api.type.Size
import com.app.dream11.model.GameConfig
import com.google.gson.Gson
import com.app.dream11.reactnativehome.PrefetchFeature
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers as RxSchedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.lang.reflect.Proxy

/** The home's prefetch: each query's answer, or its failure, kept under the query's key for the screen. */
@RunWith(RobolectricTestRunner::class)
class HomeDataLoaderTest {
    /**
     * The app's registered prefetch feature. Its service provider and data provider are reused,
     * with only the parts the test needs overridden.
     */
    private val registered = FeatureRegistry.getInstance().prefetchFeature
    /**
     * Each repository method the loader calls, with its arguments, in call order.
     */
    private val asked = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * One shared failure instance, so the stored offers result can be checked by identity.
     */
    private val failure = IOException("offline")

    /**
     * Undoes the global scheduler override and the remote config, so later tests see the defaults.
     */
    @After
    fun reset() {
        RxJavaPlugins.reset()
        StartedExperiments.remoteConfig(null)
    }

    /** The app's prefetch feature over a GraphQL repository that answers the home queries: offers fail. */
    private fun loader(): HomeDataLoader {
        // Io-scheduled work now runs inline, so each load has finished and stored its result
        // before the call returns.
        RxJavaPlugins.setIoSchedulerHandler { RxSchedulers.trampoline() }
        // getOffers fails with the shared error. Every other method answers with a response whose
        // data is its own name plus "-data".
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CallbackHandler::class.java)) { _, method, args ->
            asked += method.name to args.toList()
            if (method.name == "getOffers") Observable.error<Any>(failure)
            else Observable.just(Response.builder<Any>(MeQuery()).data(method.name + "-data").build())
        } as CallbackHandler
        // Delegates everything to the registered provider except the service registry, which hands
        // out the proxy repository.
        val services = object : ServiceProvider by registered.serviceProvider {
            override fun getServiceRegistry() = ServiceRegistry { api }
        }
        // The game the user plays now: cricket.
        val cricket = Gson().fromJson("{\"wlsId\":\"1\",\"WLSSlug\":\"cricket\"}", GameConfig::class.java)
        // The active game is fixed to cricket. Its slug becomes the first argument of the offers
        // query and the suffix of the tour pills key.
        return HomeDataLoader(AppFeature(), object : PrefetchFeature(services, registered.dataProvider) {
            override fun getActiveGameConfig() = cricket
        })
    }

    @Test
    fun eachQuerysAnswerOrFailureIsKeptAndSwitchedOffQueriesAreNotAsked() {
        val loader = loader()
        loader.loadUpcomingMatches()
        loader.loadOffers()
        loader.loadHomeMyMatches()
        loader.loadPromotionalMatches()
        loader.loadTourPills()

        // Data from a successful query is stored as it arrived, here under "upcomingMatches".
        assertEquals("getShmeUpcomingMatches-data", ResultStore.get("upcomingMatches"))
        assertEquals("getHomeMyMatchesCarousel-data", ResultStore.get("homeMyMatches"))
        // A failed query stores the error instance itself, not a message.
        assertSame(failure, ResultStore.get("offers"))
        // Not onboarding, not a new user: the small offers banner.
        assertEquals(listOf("cricket", Size.SMALL), asked.single { it.first == "getOffers" }.second.take(2))
        // Promotional matches and tour pills are off by default: never asked, nothing kept.
        assertEquals(listOf("getShmeUpcomingMatches", "getOffers", "getHomeMyMatchesCarousel"), asked.map { it.first })
        assertNull(ResultStore.get("promotionalMatches"))

        // Turning the tour pills flag on makes the same call ask the query, and the result is kept
        // under a key that ends with the active game's slug.
        StartedExperiments.remoteConfig(mapOf("is_tour_pills_enabled" to true))
        loader.loadTourPills()
        assertEquals("getTourPills-data", ResultStore.get("tourPills-cricket"))
    }
}

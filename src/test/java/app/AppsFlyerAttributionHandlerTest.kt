/*
 * Tests the attribution handler against the running app's features. `handlerReporting` swaps in a
 * service provider whose analytics returns a fixed attribution payload. It also builds a
 * deep-linking feature that records tracked events in `tracked` instead of sending them.
 * Background work is made synchronous, so once handleAttribution returns, the test reads the
 * started activities from the shadow application and the recorded events in their order.
 */
package app

import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.fclogin.FCLoginLoaderActivity
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.AnalyticsService
import o.FeatureRegistry
import o.ServiceProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppsFlyerAttributionHandlerTest {
    private val tracked = mutableListOf<Map<String, Any?>>()

    @Before
    fun runBackgroundWorkAtOnce() {
        // The trampoline scheduler runs io work at once on the calling thread, so nothing is still
        // pending when the assertions run.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() {
        // Restores the default schedulers so later tests don't inherit the trampoline.
        RxJavaPlugins.reset()
    }

    /** The app's handler on the running app's features, its tracker reporting [payload]. */
    private fun handlerReporting(payload: Map<String, String>): AppsFlyerAttributionHandler {
        val registry = FeatureRegistry.getInstance()
        val context = registry.nonUiContext
        val services = context.serviceProvider
        val analytics = services.analyticsService()
        // The `by` delegation forwards every other member to the provider and analytics read
        // above; only attributionData is replaced. The swap is made on the shared context, so a
        // second call wraps the previous wrapper, and its own payload wins.
        context.serviceProvider = object : ServiceProvider by services {
            override fun analyticsService(): AnalyticsService = object : AnalyticsService by analytics {
                override fun attributionData(eventTracker: EventTracker) = Observable.just(payload)
            }
        }
        val deepLinking = object : DeepLinkingFeature(context.dataProvider, services) {
            override fun trackEvent(newEvents: NewEvents, vararg eventTrackerArr: EventTracker) {
                // Recorded as the properties plus the event name, so events from both overloads
                // can be compared by the same "eventName" key.
                tracked += newEvents.propertiesMap + ("eventName" to newEvents.eventName)
            }

            override fun trackEvent(analyticsEvent: AnalyticsEvent, vararg eventTrackerArr: EventTracker) {
                tracked += analyticsEvent.properties
            }
        }
        return AppsFlyerAttributionHandler(registry.appFeature, LoginFeature(context.dataProvider, services), deepLinking)
    }

    @Test
    fun aConversionDeepLinkOpensHomeWithTheLinkAndReportsTheInstallOnce() {
        val payload = mapOf("af_status" to "Non-organic", "media_source" to "promo", "is_first_launch" to "true",
            "af_dp" to "d11://leagues/123", "af_adset" to "summer")

        handlerReporting(payload).handleAttribution()

        // nextStartedActivity hands back and removes the oldest started intent, or null when none
        // is left.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ReactHomeActivity::class.java.name, opened.component!!.className)
        assertEquals("d11://leagues/123", opened.dataString)
        assertEquals(listOf("Appsflyer Postback Call", "AppsFlyer Attribution Data Received", "AppInstallSource"),
            tracked.map { it["eventName"] })
        // The third event takes its install source from the payload's "media_source" value.
        assertEquals("promo", tracked[2]["install_source"])
        // The adset from "af_adset" is published on the app feature's attribution stream.
        assertEquals("summer", FeatureRegistry.getInstance().appFeature.appsFlyerDataStream.blockingFirst().adSet)

        // The attribution event is sent once per install.
        tracked.clear()
        // A fresh handler is used here, so the once-per-install record is kept outside the
        // handler.
        handlerReporting(payload).handleAttribution()
        assertEquals(listOf("Appsflyer Postback Call", "AppInstallSource"), tracked.map { it["eventName"] })
    }

    @Test
    fun anAppOpenLinkIsReportedAsUtmAndOpenedOnlyForOfferAdSets() {
        // The UTM source and campaign come from the link's "pid" and "c" query values. With the
        // "spring_sale" adset, no screen is opened.
        handlerReporting(mapOf("data_type" to "app_open_attribution",
            "link" to "https://app.onelink.me/abc?pid=sms&c=spring&af_adset=spring_sale")).handleAttribution()

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(1, tracked.size)
        assertEquals("UTM", tracked[0]["eventName"])
        assertEquals("sms", tracked[0]["utm_source"])
        assertEquals("spring", tracked[0]["utm_campaign"])

        // An adset under an offers path makes the handler open the "af_dp" link as well as report
        // it.
        handlerReporting(mapOf("data_type" to "app_open_attribution", "pid" to "web",
            "af_adset" to "alneren/offers/diwali", "af_dp" to "d11://offers")).handleAttribution()
        assertEquals("d11://offers", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        assertTrue(tracked.any { it["utm_source"] == "web" })
    }

    @Test
    fun anAttributedLinkOpensItsScreenOnceThroughTheLauncher() {
        // With an empty auth token, the offer link is expected to reach the login loader screen,
        // carrying the link's offerId query value as an extra.
        FeatureRegistry.getInstance().nonUiContext.dataProvider.device.database.preferences.setAuthToken("")
        Robolectric.buildActivity(ReactHomeActivity::class.java).setup()
        handlerReporting(mapOf("af_dp" to "https://www.fantasyapp.example/alneren/offers?offerId=7")).handleAttribution()

        val started = shadowOf(RuntimeEnvironment.getApplication())
        // The handler's started intent is fed into a second home activity, which in turn starts
        // the target screen.
        Robolectric.buildActivity(ReactHomeActivity::class.java, started.nextStartedActivity).setup()
        val screen = started.nextStartedActivity
        assertEquals(FCLoginLoaderActivity::class.java.name, screen.component!!.className)
        assertEquals("7", screen.getStringExtra("offerId"))
        // No further activity is started, so the screen opens once.
        assertNull(started.nextStartedActivity)
    }
}

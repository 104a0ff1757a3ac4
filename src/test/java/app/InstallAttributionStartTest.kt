package app

import android.content.Intent
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.fclogin.FCLoginLoaderActivity
import com.app.dream11.integration.EventTracker
import com.appsflyer.internal.ShadowAppsFlyerLib
import io.reactivex.subjects.Subject
import o.FeatureRegistry
import o.RemoteConfigParameters
import o.StartedExperiments
import o.idleUntil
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** A new user's install as the app starts it: AppsFlyer hands its conversion data to the listener the app gave it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppsFlyerLib::class], instrumentedPackages = ["com.appsflyer.internal"])
class InstallAttributionStartTest {
    private val started = shadowOf(RuntimeEnvironment.getApplication())

    /** AppsFlyer's switch on, as the server's settings give it. */
    @Before
    fun switchAppsFlyerOn() {
        StartedExperiments.remoteConfig(RemoteConfigParameters.defaultValues + ("is_appsflyer_enabled" to true))
    }

    @After
    fun restore() {
        StartedExperiments.remoteConfig(null)
        ShadowAppsFlyerLib.reset()
        DreamApplication.alnerenDeeplinkOpened = false
    }

    /** The launcher resumed, AppsFlyer answers the app's listener once the app's attribution handler listens. */
    private fun convert(data: Map<String, Any>): Intent? {
        Robolectric.buildActivity(ReactHomeActivity::class.java).setup()
        // The handler made at the start subscribes to the tracker's stream on a background thread.
        val attribution = FeatureRegistry.getInstance().appFeature.getAnalyticsService().attributionData(EventTracker.APPSFLYER) as Subject<*>
        idleUntil { attribution.hasObservers() }
        assertTrue("the handler listens", attribution.hasObservers())
        ShadowAppsFlyerLib.conversionListener.onConversionDataSuccess(data)
        return started.nextStartedActivity
    }

    @Test
    fun aFirstLaunchWithAnOfferLinkTracksTheInstallAndOpensTheOfferOnce() {
        val link = convert(mapOf("is_first_launch" to true, "media_source" to "promo", "af_dp" to "https://www.fantasyapp.example/alneren/offers?offerId=7"))

        Robolectric.buildActivity(ReactHomeActivity::class.java, link).setup()
        val screen = started.nextStartedActivity
        assertEquals(FCLoginLoaderActivity::class.java.name, screen.component!!.className)
        assertEquals("7", screen.getStringExtra("offerId"))
        assertNull(started.nextStartedActivity)
        // The analytics service logs each event it hands its trackers.
        val installEvent = { ShadowLog.getLogsForTag("AnalyticsService").any { " AppInstallSource " in it.msg } }
        idleUntil(installEvent)
        assertTrue("the install event", installEvent())
    }

    @Test
    fun aConversionThatIsNotAFirstLaunchOpensNothing() {
        assertNull(convert(mapOf("is_first_launch" to false, "af_dp" to "https://www.fantasyapp.example/alneren/offers?offerId=7")))
    }
}

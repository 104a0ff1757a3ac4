/*
 * Drives the bridge and the JSI module from a resumed plain Activity. It checks which screen each
 * flow starts and what it passes, and how the location request, update prompt, contacts, prefetch
 * switch and crash keys answer. Each test gets a fresh host activity and a bridge over a context
 * resumed on it. started() runs the main looper and takes the next intent the host launched.
 * Promises record resolves in settled and rejections in rejected.
 */
package com.app.dream11.react

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import com.app.dream11.crop.CropImageActivity
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.dream11.ReactTransparentActivity
import com.app.dream11.fclogin.FCLoginLoaderActivity
import com.app.dream11.utils.FlowStates
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.google.firebase.crashlytics.ShadowFirebaseCrashlytics
import common.ReactEvent
import o.BridgeEventEmitter
import o.FeatureRegistry
import o.FlowNavigator
import o.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.io.Serializable

/** The flows, prompts and reads that the scripts start through the app's React modules. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseCrashlytics::class], instrumentedPackages = ["com.facebook.react.bridge", "com.google.firebase.crashlytics"])
class ReactFlowsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val settled = ArrayList<Any?>()
    /**
     * Holds each rejection's whole argument array; tests only count these.
     */
    private val rejected = ArrayList<Any?>()
    /** A promise as React makes one for each call (it settles once). */
    private val promise get() = PromiseImpl({ settled.add(it.firstOrNull()) }, { rejected.add(it) })
    private lateinit var host: Activity
    private lateinit var context: ReactApplicationContext
    private lateinit var bridge: Dream11ReactBridge

    @Before
    fun start() {
        // setup takes the activity through create, start and resume.
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // onHostResume gives the context a current activity, which flows start from and finish.
        context = ReactApplicationContext(app).apply { onHostResume(host) }
        bridge = Dream11ReactBridge(context)
    }

    private fun started(): Intent? {
        // Flow starts may be posted to the main looper, so it is run before the intent is read.
        ShadowLooper.idleMainLooper()
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun aFlowStateOpensItsScreenWithTheArgumentsSetsOnboardingAndClosesTheCaller() {
        // shouldCloseSelf finishes the host, setOnBoardingFlag sets the onboarding flag, and
        // imagePath is passed on as an extra.
        bridge.startFlow("CROP_IMAGE", JavaOnlyMap.of("shouldCloseSelf", true, "setOnBoardingFlag", true, "imagePath", "/tmp/a.jpg"))

        val intent = started()!!
        assertEquals(CropImageActivity::class.java.name, intent.component!!.className)
        assertEquals("/tmp/a.jpg", intent.getStringExtra("imagePath"))
        assertTrue(host.isFinishing)
        assertTrue(FeatureRegistry.getInstance().nonUiContext.isOnBoarding)
    }

    @Test
    fun aPopupRouteAnOutsideLinkAndAnUnknownFlow() {
        // isPopup selects the transparent activity, and the route is passed as an extra.
        bridge.startFlow("RN_FLOW", JavaOnlyMap.of("route", "Chat", "isPopup", true, "params", JavaOnlyMap.of("groupId", "g1")))
        val popup = started()!!
        assertEquals(ReactTransparentActivity::class.java.name, popup.component!!.className)
        assertEquals("Chat", popup.getStringExtra("route"))

        // An outside link leaves the app as a view intent on the URL.
        bridge.startFlow("DEEPLINK_OUTSIDE_APP", JavaOnlyMap.of("url", "https://example.com/offer"))
        val link = started()!!
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(Uri.parse("https://example.com/offer"), link.data)

        // An unknown flow name with null arguments starts nothing and leaves the host open.
        bridge.startFlow("NO_SUCH_FLOW", null)
        assertNull(started())
        assertFalse(host.isFinishing)
    }

    @Test
    fun theJsiModuleOpensARouteOnTheHomeScreen() {
        // Unlike the bridge's popup, a route sent through the JSI module opens on the home
        // activity.
        D11ReactJSIModuleImpl(context).startFlow("RN_FLOW", hashMapOf<String, Serializable>("route" to "Chat"))

        val intent = started()!!
        assertEquals(ReactHomeActivity::class.java.name, intent.component!!.className)
        assertEquals("Chat", intent.getStringExtra("route"))
    }

    @Test
    fun aScriptsDeepLinkOpensTheScreenOfItsRoute() {
        val preferences = FeatureRegistry.getInstance().nonUiContext.dataProvider.device.database.preferences
        // Logged out with onboarding off, the link goes to the login loader with the query's
        // offerId as an extra.
        preferences.setAuthToken("")
        preferences.putBoolean("shouldShowOnboarding", false)
        D11ReactJSIModuleImpl(context).startFlow("DEEPLINK", hashMapOf<String, Serializable>("url" to "https://www.fantasyapp.example/alneren/offers?offerId=101"))
        val loader = started()!!
        assertEquals(FCLoginLoaderActivity::class.java.name, loader.component!!.className)
        assertEquals("101", loader.getStringExtra("offerId"))

        // Logged in with a session, a groups link becomes the GROUP_INVITE flow state, with id
        // passed as groupId.
        preferences.setAuthToken("token")
        preferences.putString("session_id", "session")
        bridge.startFlow("DEEPLINK", JavaOnlyMap.of("url", "https://www.fantasyapp.example/groups?id=g-42"))
        val invite = FlowNavigator.flowStateOf(started())!!
        assertEquals(FlowStates.GROUP_INVITE, invite.flowState)
        assertEquals("g-42", invite.getString("groupId"))

        // A link the router names no screen for leaves the app where it is.
        bridge.startFlow("DEEPLINK", JavaOnlyMap.of("url", "https://www.fantasyapp.example/nothing"))
        assertNull(started())
        // Restores the empty token, since the preferences outlive this test.
        preferences.setAuthToken("")
    }

    @Test
    fun locationOffOpensTheSettingsAndResolvesWhetherItWasTurnedOn() {
        val location = shadowOf(host.getSystemService(LocationManager::class.java))
        // With location off, the request opens the location settings screen for a result.
        location.setLocationEnabled(false)
        bridge.requestLocationSetting(promise)
        ShadowLooper.idleMainLooper()
        val asked = shadowOf(host).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, asked.intent.action)
        // Returning cancelled with location still off resolves false.
        context.onActivityResult(host, asked.requestCode, Activity.RESULT_CANCELED, null)
        assertEquals(listOf<Any?>(false), settled)

        location.setLocationEnabled(true)
        // With location already on, no screen opens and the request resolves true.
        bridge.requestLocationSetting(promise)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Any?>(false, true), settled)

        // This context has no resumed activity to open settings from, so the request rejects.
        Dream11ReactBridge(ReactApplicationContext(app)).requestLocationSetting(promise)
        ShadowLooper.idleMainLooper()
        assertEquals(1, rejected.size)
    }

    @Test
    fun theUpdatePromptOpensTheStoreOrTellsTheScriptsItWasDeclined() {
        // The positive button opens this package's store page.
        bridge.showAppUpdatePrompt(JavaOnlyMap.of("title", "Update", "message", "A new version"))
        ShadowLooper.idleMainLooper()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val store = started()!!
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), store.data)

        // Clears earlier payloads, so the check below sees only this decline.
        BridgeEventEmitter.clear(ReactEvent("APP_UPDATE_ERROR"))
        bridge.showAppUpdatePrompt(JavaOnlyMap.of("title", "Update", "message", "A new version"))
        ShadowLooper.idleMainLooper()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative button starts nothing and emits APP_UPDATE_ERROR to the scripts.
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(host).nextStartedActivity)
        assertNotNull(BridgeEventEmitter.lastPayload(ReactEvent("APP_UPDATE_ERROR")))
    }

    @Test
    fun theSyncedContactsAndTheHomePrefetchSwitchAreRead() {
        // Builds the app's React host before the contacts read starts.
        DreamApplication.getInstance().reactNativeHost
        bridge.getAllContacts(promise)
        // Contacts may settle off the main thread, so this waits for either outcome; a rejection
        // is printed in the failure message.
        idleUntil { settled.size + rejected.size > 0 }
        assertEquals(rejected.toString(), 1, settled.size)

        bridge.isHomePrefetchEnabled(promise)
        // Prefetch is off here, so false is the second resolved value.
        assertEquals(false, settled[1])
    }

    @Test
    fun aCrashKeyTheScriptsSetGoesToTheCrashReportsAndTheirLog() {
        // The key is set in the crash reports and its value is also written to their log; the
        // shadow records both.
        D11ReactJSIModuleImpl(context).setFirebaseCustomKey("last_screen", "MatchCentre")

        assertEquals(mapOf("last_screen" to "MatchCentre"), ShadowFirebaseCrashlytics.keys)
        assertEquals(listOf("MatchCentre"), ShadowFirebaseCrashlytics.logs)
    }
}

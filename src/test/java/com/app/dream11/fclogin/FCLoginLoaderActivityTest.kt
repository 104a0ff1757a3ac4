/*
 * Each test opens the loader the way a deep link does. The handler resolves the URL to the
 * FC_LOGIN_LOADER flow state, a bare BaseActivity performs that state, and the activity it starts
 * is rebuilt from the started intent with the main looper drained. The tests then drive the shared
 * presenter held by D11FCLoginPresenterHolder and read the fragment in fc_login_container. A
 * Robolectric shadow of ReactInstanceManager records the request codes it is handed in a companion
 * list, which outlives each shadow instance.
 */
package com.app.dream11.fclogin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R
import common.AppComponent
import com.facebook.react.ReactInstanceManager
import common.D11FCLoginPresenterHolder
import o.DeepLinkHandler
import o.FeatureRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** FC login's deep link opens the loader screen, which ends once FC login completes. */
@RunWith(RobolectricTestRunner::class)
class FCLoginLoaderActivityTest {

    private fun openLoader(): FCLoginLoaderActivity {
        val context = FeatureRegistry.getInstance().nonUiContext
        val handler = DeepLinkHandler(context.dataProvider, context.serviceProvider)
        // handleUrl is given the link first. routeFor, called with every flag false, then yields
        // the flow state, and blockingGet waits for its result.
        handler.handleUrl("https://www.fantasyapp.example/alneren/offers?offerId=o-1", false)
        val state = handler.routeFor(false, false, false, false, false, false).blockingGet()
        assertEquals(FlowStates.FC_LOGIN_LOADER, state.flowState)

        // The theme is set on the not-yet-created activity, so it is in place when setup creates
        // it.
        val host = Robolectric.buildActivity(BaseActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar) }.setup().get()
        host.performFlowOperation(state)
        // Performing the state starts the loader as a new activity instead of showing it in place,
        // so the started intent is read back from the shadow and replayed into a fresh controller.
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(FCLoginLoaderActivity::class.java.name, opened.component!!.className)
        // Draining the main looper after setup lets work posted during creation run before the
        // tests read the screen.
        return Robolectric.buildActivity(FCLoginLoaderActivity::class.java, opened).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Casts whatever sits in fc_login_container, so any other fragment there fails with
     * ClassCastException.
     */
    private fun FCLoginLoaderActivity.shown() =
        supportFragmentManager.findFragmentById(R.id.fc_login_container) as D11FCLoginLoaderFragment

    @Test
    fun theDeepLinksLoaderScreenEndsWhenTheLoginCompletes() {
        val screen = openLoader()
        assertEquals(View.GONE, screen.toolbar!!.visibility)

        assertEquals(2131362467, R.id.fc_login_container)
        // Before any result, the fragment's root has two children. After a failed login it has
        // one, because the loader has been taken away.
        assertEquals(2, screen.shown().rootView.childCount)
        // A successful result on the shared presenter finishes the screen. Once the looper runs,
        // clearDeeplink is also set in the app's preferences.
        D11FCLoginPresenterHolder.getInstance().presenter!!.onLoginResult(true)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.isFinishing)
        assertTrue(AppComponent.getInstance().storage().preferences.get().getBoolean("clearDeeplink", false))
    }

    /** The React instance's side of an activity's result: the request codes handed to it. */
    @Implements(value = ReactInstanceManager::class, isInAndroidSdk = false)
    class ShadowResultsReactInstanceManager {
        /**
         * Stands in for the real method, so a result only adds its request code to the list.
         */
        @Implementation
        fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
            results.add(requestCode)
        }

        companion object {
            val results = ArrayList<Int>()
        }
    }

    /**
     * ReactInstanceManager is outside the Android SDK, so it must be named in instrumentedPackages
     * before Robolectric can swap in the shadow.
     */
    @Test
    @Config(shadows = [ShadowResultsReactInstanceManager::class], instrumentedPackages = ["com.facebook.react.ReactInstanceManager"])
    fun aResultForTheReactScreenReachesReact() {
        val screen = openLoader()
        val asked = Intent("pick")
        // The request is started from the fragment with code 7.
        @Suppress("DEPRECATION")
        screen.shown().startActivityForResult(asked, 7)
        // Cleared after the request, so only what the delivered result produces is counted.
        ShadowResultsReactInstanceManager.results.clear()

        // receiveResult hands the result to the screen, which must pass the fragment's own code,
        // 7, on to React.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, Intent())

        assertEquals(listOf(7), ShadowResultsReactInstanceManager.results)
    }

    @Test
    fun aFailedLoginTakesTheLoaderAwayAndLeavesTheScreenOpen() {
        val screen = openLoader()
        val fragment = screen.shown()

        // A failed result removes the progress layout from the fragment's root but leaves the
        // screen running.
        D11FCLoginPresenterHolder.getInstance().presenter!!.onLoginResult(false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, fragment.progressBarLayout.visibility)
        assertEquals(1, fragment.rootView.childCount)
        assertFalse(screen.isFinishing)
    }
}

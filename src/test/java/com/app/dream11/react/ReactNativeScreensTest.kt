/*
 * Resumes a real home activity, takes D11JSIModule from the app's non-main packages with a context
 * on that activity, and sends it screen events by name. The events reach the activity through the
 * main looper. The looper is therefore idled before the test reads the activity's bottom tabs, its
 * chat group in focus and FlowStateHandler's chat-tab flag.
 */
package com.app.dream11.react

import android.os.Looper
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.ReactHomeActivity
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.shell.MainReactPackage
import o.AppReactNativeHost
import o.FlowStateHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The scripts' screen events, as the app's React host gives their JSI module. */
@RunWith(RobolectricTestRunner::class)
class ReactNativeScreensTest {

    /**
     * A getter, read on each use, so it returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as DreamApplication

    private fun appPackages() = (app.reactNativeHost as AppReactNativeHost).packages.filter { it !is MainReactPackage }

    @Test
    fun theScriptsScreenEventsReachTheHomeScreen() {
        val activity = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        val context = ReactApplicationContext(app).apply { onHostResume(activity) }
        val module = appPackages().flatMap { it.createNativeModules(context) }.first { it.name == "D11JSIModule" } as D11ReactJSIModuleImpl

        // BOTTOM_TABS_READY marks the tabs ready, CHAT_WINDOW_IN_FOCUS sets the focused group from
        // groupId, and CHAT_TAB_IN_FOCUS sets a static flag on FlowStateHandler.
        module.triggerFromNative("BOTTOM_TABS_READY", hashMapOf())
        module.triggerFromNative("CHAT_WINDOW_IN_FOCUS", hashMapOf("groupId" to "g1"))
        module.triggerFromNative("CHAT_TAB_IN_FOCUS", hashMapOf())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isBottomTabsReady())
        assertEquals("g1", activity.getChatGroupInFocus())
        assertTrue(FlowStateHandler.isChatTabInFocus)

        // Losing chat window focus sets the group back to null.
        module.triggerFromNative("CHAT_WINDOW_LOST_FOCUS", hashMapOf())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, activity.getChatGroupInFocus())
    }
}

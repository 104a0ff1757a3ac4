/*
 * Checks that the React bridge's screenshot toggle first sets and then clears FLAG_SECURE on the
 * window of the activity that the React context treats as current, reading the flag bit after each
 * call.
 */
package com.app.dream11.react

import android.app.Activity
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScreenshotToggleTest {

    @Test
    fun theScriptBlocksAndAllowsScreenshotsOfTheCurrentScreen() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // onHostResume makes the built activity the context's current activity, and that
        // activity's window is the one the toggle changes.
        val bridge = Dream11ReactBridge(ReactApplicationContext(RuntimeEnvironment.getApplication()).apply { onHostResume(host) })

        bridge.toggleScreenShot(true)
        // Idling the main looper runs anything the toggle queued onto the UI thread before the
        // flags are read.
        ShadowLooper.idleMainLooper()
        assertEquals(FLAG_SECURE, host.window.attributes.flags and FLAG_SECURE)

        bridge.toggleScreenShot(false)
        ShadowLooper.idleMainLooper()
        assertEquals(0, host.window.attributes.flags and FLAG_SECURE)
    }
}

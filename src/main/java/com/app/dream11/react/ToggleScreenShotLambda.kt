/*
 * Sets or clears FLAG_SECURE on the current React activity's window, which decides whether its
 * content can be captured.
 */
package com.app.dream11.react

import android.view.WindowManager
import com.facebook.react.bridge.ReactApplicationContext
import o.ScreenshotPolicy

internal class ToggleScreenShotLambda(
    private val shouldBlockScreenShot: Boolean,
) : () -> Unit {
    override fun invoke() {
        // If the stored context or its activity is null, nothing changes.
        val context: ReactApplicationContext? =
            Dream11ReactBridge.reactContextRef().get() as ReactApplicationContext?
        context?.currentActivity?.let {
            // Debug builds clear the flag even when blocking is requested.
            if (shouldBlockScreenShot && !ScreenshotPolicy.isDebugBuild) {
                it.window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            } else {
                it.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }
}

/*
 * Checks that when PlayStoreAppUpdateManager is told of a finished background download, a prompt
 * with a RESTART action appears in the activity's window. The manager gets a themed BaseActivity
 * and an empty callback. texts collects every TextView's text under a view, depth-first, so the
 * prompt is found wherever it sits.
 */
package com.app.dream11.newhome

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.dream11.dream11.BaseActivity
import com.google.android.play.core.install.InstallState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An update downloaded in the background asks the user to restart into it. */
@RunWith(RobolectricTestRunner::class)
class PlayStoreAppUpdateManagerTest {
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aDownloadedUpdateOffersARestart() {
        // The theme is set on the not-yet-created activity, so setup creates the activity with it.
        val activity = Robolectric.buildActivity(BaseActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
            .setup().get()
        val manager = PlayStoreAppUpdateManager(activity) { }
        // The listener is called directly with a built install state. Idling the main looper then
        // lets the prompt it posts reach the window.
        manager.onStateUpdate(InstallState.zza(11, 100L, 100L, 0, activity.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(activity.window.decorView).contains("RESTART"))
    }
}

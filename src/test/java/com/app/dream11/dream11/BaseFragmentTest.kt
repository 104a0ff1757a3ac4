/*
 * One Robolectric test adds PlainScreen, a BaseFragment whose view is an empty FrameLayout also
 * stored as rootView, to a BaseActivity's child container and calls showError on it. After the
 * main looper runs, texts() walks the activity's view tree, and both the title and the message
 * must be among the texts shown.
 */
package com.app.dream11.dream11

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.app.dream11Pro.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    class PlainScreen : BaseFragment() {
        /**
         * rootView is assigned here because the test passes screen.rootView to showError.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).also { rootView = it }
    }

    @Test
    fun anErrorReachingTheScreenIsShownAtTheTopOfItsWindow() {
        val controller = Robolectric.buildActivity(BaseActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val screen = PlainScreen()
        activity.supportFragmentManager.beginTransaction().add(R.id.base_child_container, screen).commitNow()

        screen.showError(screen.rootView, "Payment failed", "Please try again")
        // This runs work queued on the main thread, which showing the error may go through.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = texts(activity.rootView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Payment failed", "Please try again")))
    }

    /**
     * texts() recurses depth-first, so TextView subclasses such as buttons count too, while views
     * that are neither a TextView nor a ViewGroup add nothing.
     */
    companion object {
        /** Every text shown under the view. */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}

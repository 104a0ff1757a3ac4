/*
 * Creates pager-animation views through the manager's createView, the way React would, and reads
 * each view's vm. setAnimationEnabled, the handler for the "animate" prop, is checked through
 * vm.isActive(), which follows the flag in both directions. A second view from the same manager
 * must still react to its own flag.
 */
package com.app.dream11.ui.pagerAnimation

import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.touch.JSResponderHandler
import com.facebook.react.uimanager.ThemedReactContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The React screens' paged animation, as React makes the view and sets its "animate" prop. */
@RunWith(RobolectricTestRunner::class)
class Dream11PagerAnimationManagerTest {

    @Test
    fun theViewPlaysTheLocalesAnimationOfFourPagesWhileAnimateIsSet() {
        // The cast only holds because Robolectric builds the application class declared by the
        // app.
        val app = RuntimeEnvironment.getApplication() as DreamApplication
        val context = ReactApplicationContext(app)
        val manager = Dream11PagerAnimationManager(context)
        // View tag 1 with a themed context over the React context; the two nulls and the new
        // responder handler fill the remaining createView arguments.
        val view = manager.createView(1, ThemedReactContext(context, app), null, null, JSResponderHandler())
        val vm = view.vm!!
        // Joining the file name and page count into one string lets a single assertion check both.
        assertEquals("splash_to_mobile_en.json 4", "${vm.getLottieFileName()} ${vm.pageCount}")

        manager.setAnimationEnabled(view, true)
        assertEquals(true, vm.isActive().get())
        manager.setAnimationEnabled(view, false)
        assertEquals(false, vm.isActive().get())
    }

    @Test
    fun aSecondViewOfTheManagerAlsoPlaysWhenAnimateIsSet() {
        val app = RuntimeEnvironment.getApplication() as DreamApplication
        val context = ReactApplicationContext(app)
        val manager = Dream11PagerAnimationManager(context)
        val first = manager.createView(1, ThemedReactContext(context, app), null, null, JSResponderHandler())
        val second = manager.createView(2, ThemedReactContext(context, app), null, null, JSResponderHandler())

        manager.setAnimationEnabled(first, true)
        manager.setAnimationEnabled(second, true)
        // Enabling the first view does not stop the second from turning its own vm active.
        assertEquals(true, second.vm!!.isActive().get())
    }
}

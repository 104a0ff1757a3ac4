/*
 * Builds the empty-state layout by hand: a root tagged layout/chat_empty_state_0 holding a pager
 * and two plain views tagged binding_1 to binding_3. It wraps the root in ChatEmptyStateBinding
 * with a null component and sets a ChatEmptyStateVM whose handler records clicks. After the
 * bindings run, it checks that the pager holds the VM's pagerAnimationVM and that each button
 * reaches its own handler method.
 */
package o

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.dream11.chat.viewmodels.ChatEmptyStateVM
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatEmptyStateBindingTest {
    @Test
    fun thePagerGetsTheVmsAnimationAndTheButtonsReachItsHandler() {
        val context = RuntimeEnvironment.getApplication()
        // The "layout/<name>_0" tag marks the root that generated bindings expect, next to the
        // "binding_N" tags on its children.
        val root = ConstraintLayout(context).apply { tag = "layout/chat_empty_state_0" }
        val startDm = View(context).apply { tag = "binding_2" }
        val createGroup = View(context).apply { tag = "binding_3" }
        val pager = Dream11PagerAnimationView(context).apply { tag = "binding_1" }
        // The children are added in one list, but the binding finds each by its tag, so the order
        // of addView does not matter.
        listOf(pager, startDm, createGroup).forEach(root::addView)
        val clicks = mutableListOf<String>()
        val binding = ChatEmptyStateBinding(null, root)
        val vm = ChatEmptyStateVM(object : ChatEmptyStateVM.IChatEmptyStateHandler {
            override fun onCreateGroupClicked() { clicks += "group" }
            override fun onStartDMClicked() { clicks += "dm" }
        }, null)
        binding.setVm(vm)
        // Applies the VM now rather than on the next frame, so the pager and click listeners are
        // set before the checks.
        binding.executePendingBindings()
        assertSame(vm.pagerAnimationVM, pager.vm)

        startDm.performClick()
        createGroup.performClick()
        // The order dm then group matches the click order, showing each view calls its own handler
        // method rather than a shared one.
        assertEquals(listOf("dm", "group"), clicks)
    }
}

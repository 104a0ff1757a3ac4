/*
 * Hosts the chat list fragment in the launcher activity and finds the single pending-request
 * carousel row among the list's children. The row's presenter is taken from its private helper
 * field by reflection and then driven directly. A list update on the chat list's page model must
 * reach the carousel's model, and the carousel's action must bring up the request center, found by
 * a RequestCenter text anywhere in the window.
 */
package com.app.dream11.social.pendingrequest

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.chatlist.ChatListFragment
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import o.ChatListFragmentBinding
import o.ChatListShimmerBinding
import o.ChatWindowErrorStateBinding
import o.PendingRequestCarousalBindingImpl
import o.RequestCenterPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat list's pending-request row, as the launcher's chat list shows it. */
@RunWith(RobolectricTestRunner::class)
class PendingRequestCarousalComponentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theChatListsRequestRowFollowsTheListAndATapOnItOpensTheRequestCenter() {
        // The theme is set on the instance before setup, so onCreate inflates with Material
        // Components styles.
        val activity = Robolectric.buildActivity(ReactHomeActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }.setup().get()
        val fragment = ChatListFragment().apply { setFlowState(FlowState(FlowStates.CHAT_GROUP_LIST)) }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, "Chat").commitNow()
        idle()

        val list: RecyclerView = (fragment.rootBinding as ChatListFragmentBinding).recyclerView
        // single() also requires exactly one carousel row among the laid-out children.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<PendingRequestCarousalComponent>().single()
        // helper is private, so reflection is the only way to reach the row's presenter.
        val helper = PendingRequestCarousalComponent::class.java.getDeclaredField("helper").apply { isAccessible = true }.get(row) as ComponentHelper<*>
        val presenter = helper.presenter as RequestCenterPresenter
        assertEquals(listOf("chat_list", RequestComponentType.REQUEST_CAROUSAL), presenter.data()!!.let { listOf(it.getName(), it.getType()) })

        // Chats under the row: the list's count reaches the carousel through its binding.
        fragment.presenter.pageVM!!.onListUpdate(2)
        idle()
        assertTrue(presenter.pageVM!!.chatListFilled.get())

        // A tap on the row itself opens the request center.
        presenter.onAction()
        idle()
        // Searching the whole decor view finds the request center wherever the action placed it.
        assertTrue("RequestCenter" in texts(activity.window.decorView))
    }

    /**
     * Collects every TextView's text under a view, depth first; leaf views that are not TextViews
     * add nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Mounts the suggested-people component in a launcher activity and binds it a view model whose
 * callback records warnings. Its presenter is fed a two-profile page directly through
 * handleResponse. The test checks that the row and the contact-sync band are visible and that both
 * profiles become reason items. It then checks each tap. Messaging a not-connected profile opens
 * "MessageRequestForm". Messaging a blocked one only raises a warning and leaves the route
 * unchanged. The band opens "UserPicker" and the action button "RecommendedProfile". The route
 * name is read from the first TextView inside the content view's first child.
 */
package com.app.dream11.chat.chatlist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.ErrorMessage
import com.app.dream11.social.SocialHelper.ConnectionStatus
import o.ChatListBinding
import o.ChatListRecommendedProfilePresenter
import o.ProfileConnection
import o.RecommendedProfileCallback
import o.RecommendedProfileItem
import o.RecommendedProfilePage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat list's suggested people (the mapper's recommended friends row), as the launcher shows them, once their profiles have loaded. */
@RunWith(RobolectricTestRunner::class)
class ChatListSuggestedPeopleComponentTest {

    /**
     * The id feeds the name and guid (7 gives "Team7" and "guid-7"); the status decides how a
     * message tap on that profile ends.
     */
    private fun profile(id: Int, status: ConnectionStatus) =
        RecommendedProfileItem(id, "Team$id", "", null, "", "", "plays_your_leagues", ProfileConnection("guid-$id", status), null)

    @Test
    fun theRowShowsTheProfilesAndItsBandButtonAndMessageTapsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        val component = ChatListSuggestedPeopleComponent(activity)
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(component)
        val warnings = mutableListOf<String>()
        // Only showWarningMessage records anything; the other callbacks are ignored.
        ChatListSuggestedPeopleComponentKt.setRecommenededProfile(component, ChatListSuggestedPeopleVM(object : RecommendedProfileCallback {
            override fun onSuccess(message: String) {}
            override fun onError(error: ErrorMessage) {}
            override fun showWarningMessage(message: String) { warnings.add(message) }
        }), false, "chat_list", 3)
        val presenter = component.componentHelper.presenter as ChatListRecommendedProfilePresenter
        // Profile 7 is NOT_CONNECTED and profile 8 is BLOCK, with index [0] and total 2.
        presenter.handleResponse(RecommendedProfilePage(listOf(profile(7, ConnectionStatus.NOT_CONNECTED), profile(8, ConnectionStatus.BLOCK)), listOf(0), 2, "", 0))
        val page = presenter.pageVM!!
        component.setFindContactVisibility(true)
        // Runs the work posted to the main thread before any view is read.
        shadowOf(Looper.getMainLooper()).idle()
        val route = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        val row = component.componentHelper.rootViewBinding as ChatListBinding
        // Applies pending bindings now, so visibilities reflect the view model.
        row.executePendingBindings()
        assertEquals(View.VISIBLE, row.root.visibility)
        assertEquals(View.VISIBLE, row.contactSyncBand.root.visibility)
        assertEquals(2, page.reasonItems.size)

        page.onMessageClicked(page.profiles[0])
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("MessageRequestForm", route.text.toString())

        // The blocked profile adds one warning, and the route stays on the previous screen.
        page.onMessageClicked(page.profiles[1])
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, warnings.size)
        assertEquals("MessageRequestForm", route.text.toString())

        row.contactSyncBand.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("UserPicker", route.text.toString())

        row.actionButton.performClick()
        // No idle is needed here: the route text has already changed when the click returns.
        assertEquals("RecommendedProfile", route.text.toString())
    }
}

package com.app.dream11.chat.chatlist

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBinderMapperImpl
import com.app.dream11.chat.reaction.ChatReactionOverlayViewTest
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.ErrorMessage
import com.app.dream11.social.SocialHelper.ConnectionStatus
import java.util.function.BiFunction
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

/** The chat list's suggested people, as the launcher shows them, once their profiles have loaded. */
@RunWith(RobolectricTestRunner::class)
class ChatListSuggestedPeopleComponentTest {

    private fun profile(id: Int, status: ConnectionStatus) =
        RecommendedProfileItem(id, "Team$id", "", null, "", "", "plays_your_leagues", ProfileConnection("guid-$id", status), null)

    @Test
    fun aProfilesMessageButtonOpensTheRequestFormUnlessBlockedAndViewAllOpensTheProfilesScreen() {
        DataBinderMapperImpl.BINDERS["layout/layout_recommended_profiles_component_0"] =
            BiFunction { _, v -> v.tag = null; ChatReactionOverlayViewTest.BackdropBinding(v) }
        val activity = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        val component = ChatListSuggestedPeopleComponent(activity)
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(component)
        val warnings = mutableListOf<String>()
        ChatListSuggestedPeopleComponentKt.setRecommenededProfile(component, ChatListSuggestedPeopleVM(object : RecommendedProfileCallback {
            override fun onSuccess(message: String) {}
            override fun onError(error: ErrorMessage) {}
            override fun showWarningMessage(message: String) { warnings.add(message) }
        }), false, "chat_list", 3)
        val presenter = component.componentHelper.presenter as ChatListRecommendedProfilePresenter
        presenter.handleResponse(RecommendedProfilePage(listOf(profile(7, ConnectionStatus.NOT_CONNECTED), profile(8, ConnectionStatus.BLOCK)), listOf(0), 2, "", 0))
        val page = presenter.pageVM!!
        val route = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as TextView

        page.onMessageClicked(page.profiles[0])
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("MessageRequestForm", route.text.toString())

        page.onMessageClicked(page.profiles[1])
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, warnings.size)
        assertEquals("MessageRequestForm", route.text.toString())

        page.onViewAllClicked()
        assertEquals("RecommendedProfile", route.text.toString())
    }
}

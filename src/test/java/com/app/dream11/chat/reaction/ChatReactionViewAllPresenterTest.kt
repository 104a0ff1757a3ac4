/*
 * Starts ChatReactionViewAllPresenter with two reactions on message 9 and checks its tabs, the
 * total on the bottom-sheet VM, and what removing a reaction does. The page VM arrives through the
 * second onResume callback and view events through the seventh, and both are read only after the
 * main looper is idled. A removal reaches the IReactionBottomSheetListener with the message id and
 * key, and the view gets an UPDATE_COUNT event.
 */
package com.app.dream11.chat.reaction

import android.os.Looper
import com.app.dream11.chat.ContextResourceProvider
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.type.SearchTag
import io.reactivex.Observable
import o.PresenterViewEvent
import o.SocialFeature
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sheet of a message's reactions: a tab per reaction with its count, and taking one's own reaction off. */
@RunWith(RobolectricTestRunner::class)
class ChatReactionViewAllPresenterTest {
    /**
     * Fixed settings, tracking ignored, and a search-tags stream that never emits.
     */
    private val social = object : o.SettingsOnlySocialFeature() {
        override fun getChatConfig() = false
        override fun getMessageFetchParams() = false
        override fun giphyConfigKey() = ""
        override fun chatBackgroundImage() = ""
        override fun trackEvent(event: app.AnalyticsEvent) {}
        override fun getSearchTags(searchTag: SearchTag) = Observable.never<GetSearchQuery.Data>()
    }

    @Test
    fun eachReactionGetsATabWithItsCountAndRemovingOneTellsTheWindow() {
        val presenter = ChatReactionViewAllPresenter(social, ContextResourceProvider(RuntimeEnvironment.getApplication()))
        val removed = mutableListOf<Pair<Long, String?>>()
        presenter.setListener(object : IReactionBottomSheetListener {
            override fun removeReaction(messageId: Long, reactionKey: String?) { removed.add(messageId to reactionKey) }
        })
        var page: ReactionViewAllBottomSheetVM? = null
        val events = mutableListOf<Any>()
        presenter.onResume({}, { page = it }, {}, {}, {}, {}, { events.add(it) })
        // The flow state holds clap by users 1, 2 and 3 and fire by 4 and 5, then message id 9L,
        // "group-1", "7" and false.
        presenter.onStart(ChatReactionViewAllBottomSheetFlowState(arrayListOf(
            ChatReactionModel("clap", mutableListOf("1", "2", "3")), ChatReactionModel("fire", mutableListOf("4", "5"))),
            9L, "group-1", "7", false))
        shadowOf(Looper.getMainLooper()).idle()

        // Tabs keep the input order, each with its count of reactors.
        assertEquals(listOf("clap" to 3, "fire" to 2), presenter.getReactionTabs().map { it.key to it.count })
        // 3 + 2 = 5, the sum over all tabs.
        assertEquals(5, page!!.count.get())
        assertEquals(true, page!!.showTabs)

        // Removing "fire" with 1 takes the total from 5 to 4, and the event's payload is the pair
        // "fire" to 1.
        presenter.removeReaction("fire", 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, page!!.count.get())
        assertEquals(listOf(9L to "fire"), removed)
        assertEquals(PresenterViewEvent(ChatReactionViewAllPresenter.UPDATE_COUNT, "fire" to 1), events.last())
    }
}

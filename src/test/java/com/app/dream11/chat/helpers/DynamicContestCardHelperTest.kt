/*
 * Checks that DynamicContestCardHelper.updateCurrentContestJoinedCardData walks the sections it is
 * given and clears isDataLoaded on contest cards according to each card's match status. Each
 * ChatMessageVM wraps a proxied IContestCardMessage with a fixed card and query, and starts out
 * loaded. Work scheduled on the io scheduler runs inline, so anything the helper starts happens
 * before the assertion.
 */
package com.app.dream11.chat.helpers

import androidx.databinding.ObservableArrayList
import com.app.dream11.chat.ContextResourceProvider
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatContestCardMatch
import com.app.dream11.chat.models.ChatContestCardMetaInfo
import com.app.dream11.chat.models.ChatContestCardTour
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import o.ChatSection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** After a contest join the window's contest cards load again, except those of matches that are over. */
@RunWith(RobolectricTestRunner::class)
class DynamicContestCardHelperTest {
    @Before
    fun ioInline() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun ioBack() = RxJavaPlugins.reset()

    /**
     * Builds one message view model whose card carries the given status, both in the card's raw
     * value and on the view model.
     */
    private fun cardMessage(status: MatchStatus): ChatMessageVM {
        val card = ChatContestCard(ChatContestCardMatch("2026-12-16T00:00:00.000Z", ChatContestCardTour(1, "Tour"), "cricket", "1", "Cricket", 7,
            emptyList(), ChatContestCardMetaInfo("c1", "INV", "Mega", 10.0, "100", 4, "10", "paid", "normal", false, true, 100.0, false), status.rawValue))
        // The query never emits, so a reload started for a card cannot finish and set isDataLoaded
        // back to true before the assertion.
        val query: (ChatContestCard) -> Observable<Any> = { Observable.never() }
        val message = Proxy.newProxyInstance(IContestCardMessage::class.java.classLoader, arrayOf(IContestCardMessage::class.java)) { _, method, _ ->
            when (method.name) {
                "getContestCard" -> card
                "getQueryObservable" -> query
                else -> when (method.returnType) {
                    // Primitive return types get zero or false, because a proxy returning null for
                    // them throws NullPointerException; every other type gets null.
                    java.lang.Long.TYPE -> 0L
                    Integer.TYPE -> 0
                    java.lang.Boolean.TYPE -> false
                    else -> null
                }
            }
        } as IContestCardMessage
        return ChatMessageVM(message, ContextResourceProvider(RuntimeEnvironment.getApplication())).apply {
            // The status and the loaded flag are set directly, so the helper starts from a loaded
            // card with a known status.
            chatDynamicContestCard!!.matchStatus = status
            chatDynamicContestCard!!.isDataLoaded.set(true)
        }
    }

    @Test
    fun cardsOfUnfinishedMatchesGoStale() {
        val live = cardMessage(MatchStatus.IN_PROGRESS)
        val completed = cardMessage(MatchStatus.COMPLETED)
        val abandoned = cardMessage(MatchStatus.ABANDONED)
        val sections = ObservableArrayList<ChatSection<ChatMessageSectionKey, ChatMessageVM>>()
        sections += ChatSection<ChatMessageSectionKey, ChatMessageVM>(ChatMessageSectionKey(0L)).apply {
            messages = listOf(live, completed, abandoned)
        }

        DynamicContestCardHelper().updateCurrentContestJoinedCardData(sections)

        // Only the in-progress card is cleared; the completed and abandoned cards stay loaded.
        assertEquals(listOf(false, true, true), listOf(live, completed, abandoned).map { it.chatDynamicContestCard!!.isDataLoaded.get() })
    }
}

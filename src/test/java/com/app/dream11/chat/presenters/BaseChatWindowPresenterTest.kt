/*
 * Drives BaseChatWindowPresenter through Window, a subclass whose channel observable emits one
 * proxied IChatChannel. When that channel is ready, Window subscribes to typing events and then
 * loads the initial messages. start() runs onCreateView with an event sink, then onResume with an
 * error sink, then onStart. Because the io and main schedulers are trampolined, the channel's
 * messages are already in the view model when start() returns. The first test covers day sections,
 * read marking, paging to newer messages and typing text; the second covers jumping to a reply's
 * parent and the error shown when the parent is missing.
 */
package com.app.dream11.chat.presenters

import app.ResourceProvider
import com.app.dream11.chat.ContextResourceProvider
import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.models.ReplyMessageSender
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.utils.FlowStates
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.type.SearchTag
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import o.PresenterViewEvent
import o.SocialFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class BaseChatWindowPresenterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val resources = ContextResourceProvider(context)
    /**
     * A social feature whose search tags never emit, so nothing from it reaches the window.
     */
    private val social = object : o.SettingsOnlySocialFeature() {
        override fun getChatConfig() = false
        override fun getMessageFetchParams() = true
        override fun giphyConfigKey() = ""
        override fun chatBackgroundImage() = ""
        override fun trackEvent(event: app.AnalyticsEvent) {}
        override fun getSearchTags(searchTag: SearchTag) = Observable.never<GetSearchQuery.Data>()
    }
    /**
     * One day in milliseconds.
     */
    private val day = 86_400_000L
    /**
     * Midday of day 20,000 since the epoch: 20,000 × 86,400,000 + 43,200,000 = 1,728,043,200,000
     * ms. Adding or subtracting whole days keeps each message near midday of its own day, which
     * the per-day sections below rely on.
     */
    private val noon = 20_000 * day + day / 2

    /** A proxy of [kind] answering the named methods (a function gets the call's arguments); others answer null or nothing. */
    private fun <T> fake(kind: Class<T>, answers: Map<String, (Array<Any?>) -> Any?>): T =
        kind.cast(Proxy.newProxyInstance(kind.classLoader, arrayOf(kind)) { _, method, args ->
            answers[method.name]?.invoke(args ?: emptyArray()) ?: when (method.returnType) {
                // Unanswered methods that return an Observable get one that never emits, so the
                // presenter's subscriptions stay open without a value. Primitive return types get
                // zero or false, since a proxy cannot return null for them.
                Observable::class.java -> Observable.never<Any>()
                java.lang.Long.TYPE -> 0L
                Integer.TYPE -> 0
                java.lang.Boolean.TYPE -> false
                else -> null
            }
        })

    /**
     * Every message answers only its id, timestamp and sender. The default sender "9" means
     * consecutive messages here share a sender.
     */
    private fun message(id: Long, time: Long, sender: String = "9"): IMessage = fake(IMessage::class.java, mapOf(
        "getMessageId" to { _ -> id }, "getMessageTimestamp" to { _ -> time }, "getSenderId" to { _ -> sender }))

    private fun user(id: String): IChatUser = fake(IChatUser::class.java, mapOf("getUserId" to { _ -> id }, "getTeamName" to { _ -> "Team $id" }))

    /**
     * Only baseChatWindowVM is used; asking for the input bar throws, so the test fails if the
     * presenter reaches for it.
     */
    class Page(override val baseChatWindowVM: BaseChatWindowVM) : IChattableVM {
        override fun chatInputbarVM() = throw UnsupportedOperationException()
    }

    /** A window of the given channel: when the channel is ready it loads its messages and shows typing. */
    class Window(feature: IChatFeature, social: SocialFeature, resources: ResourceProvider, private val channel: IChatChannel) :
        BaseChatWindowPresenter<Page>(feature, social, resources) {
        /**
         * events records every view event passed to the onCreateView sink, and errors gathers both
         * channel errors and the onResume error callback.
         */
        val events = mutableListOf<Any>()
        val errors = mutableListOf<Any>()
        override fun getVM() = Page(BaseChatWindowVM(this, this))
        override fun getChannelObservable(): Observable<IChatChannel> = Observable.just(channel)
        /**
         * Typing is subscribed before the messages load.
         */
        override fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {
            observeTypingEvents(chatChannel)
            loadInitialMessages(chatChannel, windowVM)
        }
        override fun onChannelError(throwable: Throwable) { errors.add(throwable) }
        override fun onUserProfileRequested(userId: String, userTeamName: String) {}
        override fun onChatImageClicked(imageUrl: String, message: IMessage) {}
        override fun onLinkClicked(url: String) {}
        override fun onLinkLongClicked(url: String) {}
        override fun onContestJoinRequested(chatContestCard: ChatContestCard) {}
        override fun onContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus) {}
        override fun onGlContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus) {}
        override fun onStrInfoIconClicked(contestId: String, description: String) {}
        override fun onMessageReactionClicked(messageVM: ChatMessageVM, chatReactionItemVM: ChatReactionItemVM) {}
        override fun openReactionBottomSheet(messageVM: ChatMessageVM) {}
        override fun onAdminMessageCTAClicked(url: String, type: String?) {}
        override fun onTeamShareCardClicked(message: IMessage, messageTime: String, isMySentTeam: Boolean) {}
        override fun onGetSharedTeamClicked(message: IMessage, clickFrom: String) {}
        override fun trackTeamCardLoaded(message: IMessage, isSentBySelf: Boolean) {}
        override fun onGIFLoadingResponse(mediaId: String, throwable: Throwable?) {}
        override fun onGifPlayToggle(gifState: String, gifMediaUrl: String?, mediaAssetUrl: String?) {}
    }

    /**
     * Tests push GroupTypingEvent values here; the feature hands this same subject out from
     * subscribeTypingEvent.
     */
    private val typing = PublishSubject.create<GroupTypingEvent>()
    /**
     * connectChat emits user "7", which differs from every message sender in these tests.
     */
    private val feature = fake(IChatFeature::class.java, mapOf(
        "connectChat" to { _ -> Observable.just(user("7")) }, "subscribeTypingEvent" to { _ -> typing }))

    /**
     * The order matters: the view sink and callbacks must be attached before onStart loads the
     * channel, or the first events would be missed.
     */
    private fun start(channel: IChatChannel): Window {
        val window = Window(feature, social, resources, channel)
        window.onCreateView { window.events.add(it) }
        window.onResume({}, {}, { window.errors.add(it) }, {}, {}, {}, {})
        window.onStart(BaseChatFlowState("c1", FlowStates.GROUP_CHAT_FLOW_STATE, "chat_list", ""))
        return window
    }

    @Before
    fun immediateSchedulers() {
        // With both schedulers trampolined, each presenter call finishes its whole Rx chain before
        // returning, so assertions can follow it directly.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun loadsTheChannelsMessagesByDayPagesNewerOnesInAndShowsWhoTypes() {
        // newest is a var because the channel's getLastMessage reads it at call time; reassigning
        // it below changes the channel's last message.
        var newest = message(2, noon + day)
        val newer = message(3, noon + day + 60_000)
        var reads = 0
        // fetchNextMessages returns the newer message only when asked from noon + day, the
        // timestamp of the newest message held. Any other start time gives an empty page.
        val channel = fake(IChatChannel::class.java, mapOf(
            "getChannelUrl" to { _ -> "c1" }, "getMessageResultPageSize" to { _ -> 30 },
            "fetchInitialMessages" to { _ -> Observable.just(listOf(message(1, noon), newest)) },
            "fetchNextMessages" to { args -> Observable.just(if (args[0] == noon + day) listOf(newer) else emptyList()) },
            "getLastMessage" to { _ -> newest }, "markMessagesAsRead" to { _ -> reads++; null }))
        val window = start(channel)
        val vm = window.chatWindowVM

        // One section a day, the newest message last; read, and the list goes to the bottom.
        assertEquals(listOf(1, 1), vm.messages.sections.map { it.messages.size })
        // The view model's last message is the newest one from the initial page, id 2.
        assertEquals(2L, vm.getLastMessage()!!.iMessage.messageId)
        // reads counts markMessagesAsRead calls, and the initial load makes exactly one.
        assertEquals(1, reads)
        assertEquals(PresenterViewEvent(BaseChatWindowPresenter.SCROLL_TO_BOTTOM, true), window.events.last())
        // The first page is shorter than a page: nothing older to load.
        assertFalse(window.isTopPaginationEnable)

        // A newer page joins its day's section after the messages held, and the same sender's
        // earlier message drops its picture.
        window.isLastPageInMemory = false
        // The channel's last message now matches the page about to arrive.
        newest = newer
        window.loadNewerMessages()
        // Message 3 joins message 2 in the second day's section, in time order.
        assertEquals(listOf(2L, 3L), vm.messages.sections[1].messages.map { it.iMessage.messageId })
        assertFalse(vm.messages.sections[1].messages[0].showProfilePic)
        assertFalse(vm.bottomPaginationVM.loading)
        // Loading the newer page marks messages read a second time.
        assertEquals(2, reads)
        // The newest message came in that page; the next page, empty, ends bottom paging.
        window.loadNewerMessages()
        // The second request starts from noon + day + 60,000, gets an empty page, and the last
        // page is now in memory.
        assertTrue(window.isLastPageInMemory)

        // Typing in another channel is ignored; two typers here give the several-people line.
        typing.onNext(GroupTypingEvent(listOf(user("5")), "c2"))
        // The event is for channel "c2" and the window shows "c1", so no indicator appears.
        assertFalse(vm.showTypingIndicator)
        typing.onNext(GroupTypingEvent(listOf(user("5"), user("6")), "c1"))
        // With two typers the text is the fixed several-people string from the app's resources,
        // not their names.
        assertEquals("Several people are typing…", vm.typingIndicatorText)
        assertTrue(vm.showTypingIndicator)
    }

    @Test
    fun aReplyOpensThePageAroundItsParentOrShowsAnError() {
        // Three days before noon, on a day that the initial message does not share.
        val parentTime = noon - 3 * day
        // getPreviousAndNextMessages returns messages 4, 5 and 6 around the parent only when asked
        // for parentTime; any other timestamp gives an empty list.
        val channel = fake(IChatChannel::class.java, mapOf(
            "getChannelUrl" to { _ -> "c1" }, "getPrevNextMessagseResultSize" to { _ -> 3 },
            "fetchInitialMessages" to { _ -> Observable.just(listOf(message(9, noon))) },
            "getPreviousAndNextMessages" to { args ->
                Observable.just(if (args[0] == parentTime) listOf(message(4, parentTime - 1000), message(5, parentTime), message(6, parentTime + 1000)) else emptyList())
            }))
        val window = start(channel)
        val sender = ReplyMessageSender("8", "Team 8", "", "")

        // The reply's parent timestamp is parentTime, so the window asks the channel for the
        // messages around it.
        window.onReplyMessageClicked(null, ReplyMessage(1, "", "hi", "", 5, parentTime, sender, "", ""))
        // The parent's page replaces the list; the list scrolls to the parent's row (after the day header and one message).
        assertEquals(listOf(listOf(4L, 5L, 6L)), window.chatWindowVM.messages.sections.map { s -> s.messages.map { it.iMessage.messageId } })
        assertEquals(PresenterViewEvent(BaseChatWindowPresenter.SCROLL_TO_POSITION, 2), window.events.last())
        // Unlike after the initial load, the list can now page both ways: the newest message is
        // not held, and top paging is on.
        assertFalse(window.isLastPageInMemory)
        assertTrue(window.isTopPaginationEnable)

        // A parent the server no longer has leaves the list as it is and shows an error.
        window.onReplyMessageClicked(null, ReplyMessage(1, "", "hi", "", 2, noon - 9 * day, sender, "", ""))
        // The failed lookup leaves the three messages of the parent's page in place.
        assertEquals(3, window.chatWindowVM.messages.sections[0].messages.size)
        // The error reaches the error callback given to onResume.
        assertEquals(1, window.errors.size)
    }
}

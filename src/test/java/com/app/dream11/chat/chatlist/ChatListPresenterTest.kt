/*
 * Drives the chat list presenter under Robolectric, with RxAndroid's main-thread scheduler swapped
 * for a trampoline so main-thread work runs inline inside each call. A proxy-built chat feature
 * connects but answers every unlisted method with 0, 0L, false or null, and the page ends up
 * showing its error rather than loading. Channel events then go through a PublishSubject. While
 * the presenter is subscribed, an insert and a new-message event order the list newest activity
 * first. After it unsubscribes, a remove event changes nothing. onResume runs before onStart
 * because it supplies the callback that receives the page view model.
 */
package com.app.dream11.chat.chatlist

import com.app.dream11.chat.ContextResourceProvider
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.utils.FlowStates
import common.FlowOperationListener
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatListPresenterTest {

    @Before
    fun immediateMainThread() = RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() = RxAndroidPlugins.reset()

    /**
     * Looks the answer up by method name. A missing entry, or one mapped to null, falls back to a
     * default by return type, so primitive getters never unbox null. For example, an unlisted
     * getUnreadMessageCount returns 0.
     */
    private fun <T> fake(kind: Class<T>, answers: Map<String, Any?>): T =
        kind.cast(Proxy.newProxyInstance(kind.classLoader, arrayOf(kind)) { _, method, _ ->
            answers[method.name] ?: when (method.returnType) {
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                java.lang.Boolean.TYPE -> false
                else -> null
            }
        })

    /**
     * A hot subject: events sent while nobody is subscribed are dropped, which is what the last
     * step relies on.
     */
    private val channelEvents = PublishSubject.create<ChannelData>()

    /**
     * The URL doubles as the name, so the assertions identify rows by groupName.
     */
    private fun channel(url: String) = fake(IChatChannel::class.java, mapOf("getChannelUrl" to url, "getChannelName" to url))

    @Test
    fun aListThatCannotLoadShowsItsErrorWhileChannelEventsReachItOnlyWhileSubscribed() {
        // The chat connects but gives no chat list to load.
        val feature = fake(IChatFeature::class.java, mapOf(
            "connectChat" to Observable.just(fake(IChatUser::class.java, emptyMap())),
            "subscribeChannelEvents" to channelEvents))
        // Ignores flow operations and completes at once when asked for a result.
        val banners = object : FlowOperationListener {
            override fun performFlowOperation(flowState: FlowState) = Unit
            override fun performFlowOperationForResult(flowState: FlowState): Observable<FlowStateResult> = Observable.empty()
        }
        val presenter = ChatListPresenter(feature, ContextResourceProvider(RuntimeEnvironment.getApplication()), banners, false)
        var page: ChatListVM? = null
        // Only the second callback is kept, since it receives the page view model; the others do
        // nothing.
        presenter.onResume({}, { page = it }, {}, {}, {}, {}, {})
        presenter.onStart(FlowState(FlowStates.CHAT_GROUP_LIST))
        val vm = page!!
        assertTrue(vm.hasError.get()!!)
        assertFalse(vm.isLoading.get()!!)

        presenter.subscribeForRealtimeUpdates()
        channelEvents.onNext(ChannelData(listOf(channel("g1")), ChannelEvent.INSERT))
        channelEvents.onNext(ChannelData(listOf(channel("g2")), ChannelEvent.ON_NEW_MESSAGE))
        // g1 is inserted first and then g2 gets a new message, so g2 moves ahead: [g2, g1].
        assertEquals(listOf("g2", "g1"), vm.chatListLiveVM.chatList.map { it.groupName })

        presenter.unsubscribeForRealtimeUpdates()
        channelEvents.onNext(ChannelData(listOf(channel("g1")), ChannelEvent.REMOVE))
        // The REMOVE sent after unsubscribing is not delivered, so both rows stay.
        assertEquals(2, vm.chatListLiveVM.chatList.size)
    }
}

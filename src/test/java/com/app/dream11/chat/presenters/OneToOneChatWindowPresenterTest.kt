/*
 * Checks what OneToOneChatWindowPresenter reports when its channel cannot be loaded. The chat
 * feature is a java.lang.reflect.Proxy whose connect succeeds and whose one-on-one lookup fails
 * with an ErrorModel. A BaseFeature subclass records the properties of each tracked event, and it
 * is handed to the presenter in several roles, so all tracking lands in one list. Both Rx
 * schedulers run on trampoline, so onStart's work has finished when it returns and the assertions
 * follow at once.
 */
package com.app.dream11.chat.presenters

import app.AnalyticsEvent
import app.BaseFeature
import com.app.dream11.chat.ContextResourceProvider
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import common.ProfileFeature
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.FeatureRegistry
import o.SettingsOnlySocialFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class OneToOneChatWindowPresenterTest {
    /**
     * Property maps of tracked events, in the order trackEvent received them.
     */
    private val tracked = mutableListOf<Map<String, Any?>>()
    private val context = FeatureRegistry.getInstance().nonUiContext

    /** The running app's feature that the chat's events are tracked through; it keeps what reaches its trackers. */
    private val feature = object : BaseFeature(context.dataProvider, context.serviceProvider) {
        // The trackers passed in are ignored; only the event's property map is kept.
        override fun trackEvent(analyticsEvent: AnalyticsEvent, vararg eventTrackerArr: EventTracker) {
            tracked += analyticsEvent.properties
        }
    }

    @Before
    fun immediateSchedulers() {
        // With io and main both on trampoline, everything onStart subscribes runs before it
        // returns, so no looper idling is needed.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        // Puts back the default schedulers so other tests do not run on trampoline.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aChatThatFailsToOpenReportsItWithTheValuesItHasAndLeavesOutTheChannelsOwn() {
        val user = object : IChatUser {}
        // Dispatches on the method name. connectChat emits user, and the one-on-one lookup errors
        // with code 503 and message "down". getFeature returns the recording feature, and any
        // other Observable method gets never() so it stays silent. The remaining methods return
        // null, so a method with a primitive return type would throw if called.
        val chat = IChatFeature::class.java.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatFeature::class.java)) { _, method, _ ->
            when (method.name) {
                "connectChat" -> Observable.just(user)
                "getOneOnChannelById" -> Observable.error<Any>(ErrorModel("E1", "", "", "", 503, "chat", "down"))
                "getFeature" -> feature
                else -> if (method.returnType == Observable::class.java) Observable.never<Any>() else null
            }
        })
        // feature fills three of the presenter's arguments and also answers the proxy's
        // getFeature, so events from any of those paths end up in tracked.
        val window = OneToOneChatWindowPresenter(chat, feature, FeatureRegistry.getInstance().getDeepLinking(), feature,
            FeatureRegistry.getInstance().appFeature, object : SettingsOnlySocialFeature() {
                override fun getChatConfig() = false
                override fun getMessageFetchParams() = false
                override fun giphyConfigKey() = ""
                override fun chatBackgroundImage() = ""
                override fun trackEvent(event: AnalyticsEvent) {}
                override fun getSearchTags(searchTag: com.app.dream11.core.service.graphql.api.type.SearchTag) =
                    Observable.never<com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery.Data>()
            }, ProfileFeature(context.dataProvider, context.serviceProvider), ContextResourceProvider(RuntimeEnvironment.getApplication()), feature)

        // onStart is called without onResume; the test reads window.chatWindowVM directly, and
        // "chat_list" is the source the first event reports.
        window.onStart(OneToOneChatFlowState("dm_1", source = "chat_list"))

        assertEquals(true, window.chatWindowVM.shouldShowErrorState.get())
        // One failed lookup yields exactly two events, ChatOpenFailed then GroupOpenFailed.
        assertEquals(listOf("ChatOpenFailed", "GroupOpenFailed"), tracked.map { it["eventName"] })
        // No channel was loaded: the open-failed event sends the fallbacks and the screen it came from.
        assertEquals(listOf("", "", -1, false, "chat_list"), listOf("channelUrl", "channel_custom_type", "channel_member_count", "isAdmin", "source").map { tracked[0][it] })
        // The group-open-failed event leaves the channel's type, member count and admin flag out.
        assertEquals(mapOf("eventName" to "GroupOpenFailed", "channelUrl" to "dm_1", "errorCode" to "503", "errorMessage" to "down"), tracked[1])
    }
}

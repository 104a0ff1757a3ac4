/*
 * Drives FollowUnFollowPresenter with a stub social feature whose followRequest records the status
 * and profile id it is given and returns the answer observable. The tap helper runs the presenter
 * in order: onStart, onResume with an event callback, bindData, then a click on the page model,
 * and finally it idles the main looper so that results posted there are applied. Tests then check
 * the button status, the requests made, the messages passed to the listener and the events raised.
 */
package shared

import android.os.Looper
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.model.ErrorMessage
import com.app.dream11.social.SocialHelper.ConnectionStatus
import common.RxApollo.ErrorFeatureResponse
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.FollowFollowerAction
import o.SettingsOnlySocialFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FollowUnFollowPresenterTest {
    private val requests = mutableListOf<String>()
    private val messages = mutableListOf<String>()
    private val events = mutableListOf<Int>()
    private var answer: Observable<FollowFollowerAction> = Observable.just(FollowFollowerAction(MyConnectionStatus.FOLLOWING, "Following"))

    /**
     * Only followRequest and mapError matter here, and mapError puts the throwable's message into
     * the ErrorMessage that reaches the message listener.
     */
    private val presenter = FollowUnFollowPresenter(object : SettingsOnlySocialFeature() {
        override fun getChatConfig() = false
        override fun getMessageFetchParams() = false
        override fun giphyConfigKey() = ""
        override fun chatBackgroundImage() = ""
        override fun getSearchTags(searchTag: SearchTag) = Observable.never<GetSearchQuery.Data>()
        override fun trackEvent(event: app.AnalyticsEvent) {}
        override fun mapError(throwable: Throwable) = ErrorFeatureResponse().apply { data = ErrorMessage("", throwable.message) }
        // doOnSubscribe records a request only when the presenter subscribes, so a tap that sends
        // nothing leaves requests empty.
        override fun followRequest(status: ConnectionStatus, profileId: String) = answer.doOnSubscribe { requests += "$status $profileId" }
    })

    private fun tap(status: ConnectionStatus): FollowUnFollowPageVM {
        // IO work runs on the calling thread, so the request finishes inside onClick.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        presenter.onStart()
        presenter.onResume({ events += (it as FollowUnFollowEvent).eventType }, {})
        presenter.bindData(FollowUnFollowData(7, FollowUnFollowData.FollowProfile("g7", status), "Team7", null, "profile",
            FollowUnFollowData.MessageListener { messages += it }))
        presenter.pageVM!!.onClick()
        shadowOf(Looper.getMainLooper()).idle()
        return presenter.pageVM!!
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun aTapFollowsAndTheButtonShowsTheServersConnection() {
        // The button shows FOLLOWING taken from the server's answer, not a status worked out from
        // NOT_CONNECTED.
        assertEquals(ConnectionStatus.FOLLOWING, tap(ConnectionStatus.NOT_CONNECTED).status.get())
        assertEquals(listOf("NOT_CONNECTED g7"), requests)
    }

    @Test
    fun aFailedFollowKeepsTheConnectionAndShowsWhy() {
        answer = Observable.error(IllegalStateException("offline"))
        // On error the status stays FOLLOW, the one that was bound, and the mapped message reaches
        // the listener.
        assertEquals(ConnectionStatus.FOLLOW, tap(ConnectionStatus.FOLLOW).status.get())
        assertEquals(listOf("offline"), messages)
    }

    @Test
    fun unfollowingAsksFirstAndSendsNothing() {
        tap(ConnectionStatus.BOTH)
        // Tapping while BOTH raises event type 1 and subscribes to no request.
        assertEquals(listOf(1), events)
        assertEquals(emptyList<String>(), requests)
    }
}

/*
 * Drives the unblock-user sheet presenter with a fake social feature and a fake view. It checks
 * the calls made, the screen updates, the actions sent back and the analytics tracked for confirm,
 * unblock-and-follow, failure and cancel. The IO scheduler is replaced by a trampoline, so the
 * fake calls run on the calling thread, and results reach the view only once settle idles the main
 * looper. The fake's answer is a var read on each call, so a test sets it before acting.
 */
package o

import android.os.Looper
import app.AnalyticsEvent
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.model.NewEvents
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState
import common.RxApollo.ErrorFeatureResponse
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnblockUserPresenterTest {
    private val tracked = mutableListOf<Map<String, Any?>>()
    private val told = mutableListOf<Any?>()
    private val events = mutableListOf<Int>()
    /**
     * Every unblock call returns whatever this holds at call time, so a test reassigns it before
     * acting to change the outcome.
     */
    private var answer: Observable<FollowFollowerAction> = Observable.just(FollowFollowerAction(MyConnectionStatus.NOT_CONNECTED, null))

    private val social = object : SettingsOnlySocialFeature() {
        override fun getChatConfig() = false
        override fun getMessageFetchParams() = false
        override fun giphyConfigKey() = ""
        override fun chatBackgroundImage() = ""
        override fun getSearchTags(searchTag: SearchTag) = Observable.never<GetSearchQuery.Data>()
        // Both trackEvent overloads feed one list, and the NewEvents overload adds the event name
        // to its properties so tests can tell events apart.
        override fun trackEvent(event: AnalyticsEvent) { tracked += event.properties }
        override fun trackEvent(event: NewEvents) { tracked += event.propertiesMap + ("eventName" to event.eventName) }
        // Mapping an error copies the throwable's message into data, which the fake view then
        // records as "error" plus that message.
        override fun mapError(throwable: Throwable) = ErrorFeatureResponse().apply { data = throwable.message }
        // doOnSubscribe records the call only when the presenter subscribes, so told lists the
        // requests actually made, in order.
        override fun unblockUser(otherUserId: Int, guid: String) = answer.doOnSubscribe { told += "unblock $otherUserId" }
        override fun unblockAndFollowUser(guid: String) = answer.doOnSubscribe { told += "unblock and follow $guid" }
    }

    private val view = object : UnblockUserView {
        override fun onFollowStatus(status: MyConnectionStatus?) { told += status }
        override fun showMessage(message: String) { told += message }
        override fun onError(error: ErrorFeatureResponse) { told += "error ${error.data}" }
    }

    private val presenter = UnblockUserPresenter(social, view)

    @Before
    fun openTheSheet() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Only the last onResume callback is recorded; it receives each action as a CustomAction
        // and keeps its action type.
        presenter.onResume({}, {}, {}, {}, {}, {}, { events += (it as CustomAction).actionType() })
        // These values fill the page view model's id, guid and name, and the source appears in
        // every tracked event.
        presenter.onStart(UnBlockUserBottomSheetFlowState(7, "g7", "Team7", "profile"))
    }

    /**
     * Resetting the plugins keeps the trampoline handler from carrying over into other tests.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    /**
     * Runs the queued main-looper tasks, which is where results are handed to the view.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun confirmingUnblocksTheUserClosesTheSheetAndTellsTheScreen() {
        val bar = presenter.pageVM as ToolbarActionBar
        assertEquals(listOf(7, "g7", "Team7"), listOf(bar.otherUserId, bar.guid, bar.name))

        // Confirming goes to unblockUser with the bar's user id, not to unblockAndFollowUser.
        bar.listener!!.onConfirm(bar.otherUserId)
        settle()

        // A missing message is shown as an empty one.
        assertEquals(listOf("unblock 7", MyConnectionStatus.NOT_CONNECTED, ""), told)
        // One action of type 1 is sent back through the onResume callback.
        assertEquals(listOf(1), events)
        // The confirmation is tracked exactly once, with selection yes.
        assertEquals(mapOf("eventName" to "ConfirmationPopup", "other_user_id" to 7, "selection" to "yes",
            "source" to "profile", "confirmation_type" to "unblock_user"), tracked.single())
    }

    @Test
    fun aFailedUnblockReachesTheScreenAsTheMappedError() {
        answer = Observable.error(IllegalStateException("offline"))
        // onUnblock passes the guid to unblockAndFollowUser.
        presenter.onUnblock("g7")
        settle()

        // The failure reaches onError only, with no status or message shown.
        assertEquals(listOf("unblock and follow g7", "error offline"), told)
        // The same action is sent back even though the call failed.
        assertEquals(listOf(1), events)
        // The confirmation event records the choice as UnblockAndFollow.
        assertEquals("UnblockAndFollow", tracked.single()["selection"])
    }

    @Test
    fun unblockAndFollowAlsoReportsTheFollowAndCancelOnlyCloses() {
        answer = Observable.just(FollowFollowerAction(MyConnectionStatus.FOLLOW, "Following Team7"))
        presenter.onUnblock("g7")
        settle()
        // On success the view gets the new status first and then the returned message.
        assertEquals(listOf("unblock and follow g7", MyConnectionStatus.FOLLOW, "Following Team7"), told)
        // The follow is reported with the status the user was in before: BLOCK.
        assertEquals(mapOf("eventName" to "FollowButtonClicked", "connectionStatus" to "BLOCK",
            "other_user_id" to 7, "source" to "profile"), tracked.single { it["eventName"] != "ConfirmationPopup" })

        told.clear()
        // Cancelling makes no call and changes nothing on screen, but it sends another action of
        // type 1.
        presenter.onCancel()
        settle()
        assertEquals(emptyList<Any?>(), told)
        assertEquals(listOf(1, 1), events)
    }
}

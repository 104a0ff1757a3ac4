/*
 * Taps the follow button for users in four connection states. For each one it records which
 * view-event ids the presenter posts and what status the view model holds afterwards. The
 * presenter comes from PresenterFactory and is started, then resumed with a listener that collects
 * PresenterViewEvent ids. It is then bound to a FollowUnFollowInputData before the click.
 */
package o

import android.os.Looper
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11.social.SocialHelper.ConnectionStatus
import common.RxApollo.ErrorFeatureResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The follow button's presenter as the app's presenter factory makes it (getTogglePresenter). */
@RunWith(RobolectricTestRunner::class)
class FollowButtonPresenterTest {

    /**
     * Ignores every result; these cases read only the posted events and the status.
     */
    private val callback = object : FollowCallback {
        override fun onSuccess(status: MyConnectionStatus?) {}
        override fun onFailure(message: String) {}
        override fun onError(error: ErrorFeatureResponse) {}
    }

    /** Taps a button bound to a user of [status]: the actions it posts and the status it then shows. */
    private fun tap(status: ConnectionStatus): Pair<List<Int>, ConnectionStatus?> {
        // A new presenter for each tap, so events from earlier taps are not counted.
        val presenter = PresenterFactory.get().getTogglePresenter().apply { onStart() }
        val actions = mutableListOf<Int>()
        presenter.onResume({ actions += (it as PresenterViewEvent).id }, {})
        presenter.bindFollowUser(FollowUnFollowInputData(SocialConnectionData("c9", status), "Team9", "profile", 2, 9,
            UserType.values().first(), true, callback))
        val page = presenter.pageVM as FollowUnFollowViewModel
        page.onClick()
        // Runs posted main-thread work, so the events have arrived before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        return actions to page.connectionStatus.get()
    }

    @Test
    fun aTapAsksToConfirmAnUnfollowOrOpensTheUnblockStepsInsteadOfSending() {
        // Each tap posts exactly one event and leaves the shown status as it was.
        assertEquals(listOf(1) to ConnectionStatus.FOLLOWING, tap(ConnectionStatus.FOLLOWING))
        assertEquals(listOf(1) to ConnectionStatus.BOTH, tap(ConnectionStatus.BOTH))
        assertEquals(listOf(3) to ConnectionStatus.BLOCK, tap(ConnectionStatus.BLOCK))
        assertEquals(listOf(4) to ConnectionStatus.BLOCKED_BY, tap(ConnectionStatus.BLOCKED_BY))
    }
}

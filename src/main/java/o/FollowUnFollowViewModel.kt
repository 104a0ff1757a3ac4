package o

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.social.SocialHelper

/**
 * The follow button's page: the connection it shows, whether it is the primary (filled) button and
 * the other user's name; a tap goes to the listener.
 */
class FollowUnFollowViewModel(private val listener: FollowStateListener) {

    val connectionStatus = ObservableField<SocialHelper.ConnectionStatus>()

    val primaryButtonVisible = ObservableBoolean(false)

    val title = ObservableField("")

    fun setTitle(title: String) = this.title.set(title)

    /** The button was tapped. */
    fun onClick() = listener.onFollowStateChanged(this)

    interface FollowStateListener {
        fun onFollowStateChanged(followUnFollowViewModel: FollowUnFollowViewModel)
    }
}

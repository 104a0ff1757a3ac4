package shared

import androidx.databinding.ObservableField
import com.app.dream11.social.SocialHelper

/** A follow button's state: the other user's name and the connection it shows; a tap goes to onTap. */
class FollowUnFollowPageVM(private val onTap: () -> Unit) {
    var userName: String = ""

    val status = ObservableField<SocialHelper.ConnectionStatus>()

    fun onClick() = onTap()
}

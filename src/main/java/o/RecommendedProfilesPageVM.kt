package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

/**
 * The recommended profiles component's page: the rows it shows, whether it shows at all, and the
 * flag that hides its find-contacts band; its taps go to [handler].
 */
class RecommendedProfilesPageVM(val handler: RecommendedProfilesBaseViewModel) : BaseObservable() {
    val profiles = ObservableArrayList<RecommendedProfileItem>()
    val isVisible = ObservableBoolean(false)
    private val flag = ObservableBoolean(false)

    fun observableFlag(): ObservableBoolean = flag

    val onViewAllClicked: () -> Unit = { handler.onSecondaryAction() }
    val onStartChatClicked: () -> Unit = { handler.onStartChatClick() }
    val onProfileClicked: (RecommendedProfileItem) -> Unit = { handler.onProfileClick(it) }
    val onMessageClicked: (RecommendedProfileItem) -> Unit = { handler.onMessageClick(it) }
}

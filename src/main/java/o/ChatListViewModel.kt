package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The chat list's recommended friends row (the mapper's component_chat_list_recommended_friends, which
 * ChatListSuggestedPeopleComponent inflates): the profiles and how each row binds, the find-contacts
 * band's flag, whether the row and its view-all button show, and the two actions (the band's start
 * chat and the button's view all). Its taps go to [handler].
 */
class ChatListViewModel(val handler: RecommendedProfilesBaseViewModel) : BaseObservable(), FollowItemHandler {

    /** How each profile row binds (o.ReasonsState's rows); the row's list has no adapter while this is null. */
    var reasons: ItemBinding<FollowItem>? = null
    /** The profiles loaded for the row. */
    val profiles = ObservableArrayList<RecommendedProfileItem>()
    /** Their rows, as the component's setProfileAdapter makes them. */
    val reasonItems = ObservableArrayList<FollowItem>()
    val isLoading = ObservableBoolean(false)
    val headerVisible = ObservableField(false)
    val footerVisible = ObservableField(false)

    val actions: Actions = object : Actions {
        override fun onPrimaryAction() = handler.onStartChatClick()

        override fun onSecondaryAction() = handler.onSecondaryAction()
    }

    /** The find-contacts band's flag, as the presenter sets it. */
    fun observableFlag(): ObservableBoolean = isLoading

    val onProfileClicked: (RecommendedProfileItem) -> Unit = { handler.onProfileClick(it) }
    val onMessageClicked: (RecommendedProfileItem) -> Unit = { handler.onMessageClick(it) }

    /** The row's two actions, as o.ReasonsState's listener names them. */
    interface Actions : ReasonsState.ReasonsListener
}

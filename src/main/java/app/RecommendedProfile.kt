package app

import com.app.dream11.core.service.graphql.api.type.UserType

/**
 * One recommended profile's row: the user, its two text lines, the listener that hears its taps,
 * its action buttons' model, and how its view is tracked (slot [index], [eventName], whether
 * [trackEvent]).
 */
data class RecommendedProfile(
    val userId: Int,
    val name: String,
    val userType: UserType?,
    val imageUrl: String,
    val userName: String,
    val primaryText: String,
    val secondaryText: String,
    val listener: ProfileViewModel.Listener,
    val actionModel: ProfileActionModel,
    val subtitle: String?,
    val defaultProfileImageId: String,
    val subSource: String,
    val eventName: String,
    val trackEvent: Boolean,
    val index: Int
) {
    fun profileId(): Int = userId

    fun details(): Details = Details(State(name))

    fun onClick() = listener.onProfileClicked(this)

    fun onMessageClick() = listener.onProfileMessageClicked(this)

    class Details(private val state: State) {
        fun state(): State = state
    }

    /** The user as the profile screen names them. */
    class State(private val displayName: String) {
        fun displayName(): String = displayName
    }
}

package o

import androidx.databinding.ObservableField
import com.app.dream11.core.service.graphql.api.type.UserType
import shared.FollowUnFollowData

/**
 * One leaderboard row: the user (name shown as description, team name, type with its badge url as
 * placeholder, picture url kept in status so a change reloads only the picture), the follow
 * button's data, and the performance tracking of the row (load instance id, event name, source,
 * selected = tracking on, image url as the row's performance label, info as the picture's
 * description). A tap on the row goes to the click listener.
 */
class LeaderboardItem(
    val description: String?,
    val teamName: String?,
    val userType: UserType?,
    val placeholder: String?,
    val status: ObservableField<String>?,
    val ratingConfig: FollowUnFollowData?,
    val loadInstanceId: String?,
    val name: String?,
    val subtitle: String?,
    @get:JvmName("isSelected") val selected: Boolean,
    val imageUrl: String?,
    val info: String?,
    val clickListener: OnItemClickListener?
)

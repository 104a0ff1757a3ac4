package app

import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11.social.SocialHelper
import o.RecommendedProfileItem

/**
 * One recommended profile as the server's page gives it: the user (id, team name, type, picture),
 * the skill score line and the reason it is recommended, the connection and the official tick.
 */
class ProfileData(private val item: RecommendedProfileItem) {
    fun userId(): Int = item.id

    fun name(): String = item.teamName

    fun userType(): UserType? = item.userType

    fun imageUrl(): String = item.profilePic

    fun userName(): String = item.teamName

    fun primaryText(): String? = item.skillScore

    fun secondaryText(): String? = item.reason

    fun profileState(): SocialHelper.ConnectionStatus = item.connection.status

    fun subtitle(): String = item.officialTick
}

package o

import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery
import com.app.dream11.myprofile.profilerevamp.profilemapper.UserType

/** A user's profile as the server gave it, read by the chat (its user type). */
class ProfileController(private val user: MiniProfileQuery.User) {
    fun getProfile() = this

    fun userTypeProvider() = this

    fun getUserType(): UserType? = user.userType

    fun userType(): UserType? = user.userType
}

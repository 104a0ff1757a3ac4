package o

import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery

/** Turns a mini profile answer into the profile the screens read. */
class ProfileMapper {
    fun map(data: MiniProfileQuery.Data): ProfileController = ProfileController(data.user)
}

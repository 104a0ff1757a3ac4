package o

import com.app.dream11.core.service.graphql.api.ProfileLiteQuery
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import com.app.dream11.core.service.graphql.api.profile.FetchCreatorTypeQuery
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery
import com.app.dream11.core.service.graphql.api.profile.UserAffinityQuery
import io.reactivex.Single

/** The profile's GraphQL calls, each answering once, over the app's GraphQL repository. */
class ProfileQueries(private val api: CallbackHandler) {

    /** The flag is the mini profile query's second variable, passed as given (null as false). */
    fun miniProfile(id: Int, flag: Boolean?): Single<MiniProfileQuery.Data> =
        api.getMiniProfile(id, flag == true).firstOrError()

    fun unblockAndFollow(userName: String): Single<UnblockAndFollowMutation.Data> =
        api.unblockAndFollow(userName).firstOrError()

    fun profileLite(): Single<ProfileLiteQuery.Data> = api.getProfileLite().firstOrError()

    fun userAffinity(shouldCallUserType: Boolean): Single<UserAffinityQuery.Data> =
        api.getUserAffinity(shouldCallUserType).firstOrError()

    fun creatorType(): Single<FetchCreatorTypeQuery.Data> = api.fetchCreatorType().firstOrError()
}

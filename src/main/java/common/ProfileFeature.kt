package common

import app.BaseFeature
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import com.app.dream11.core.service.graphql.api.ProfileLiteQuery
import com.app.dream11.core.service.graphql.api.profile.FetchCreatorTypeQuery
import com.app.dream11.model.NewEvents
import io.reactivex.Observable
import o.ProfileController
import o.ServiceProvider

/** The feature behind a user's profile: what is done on a profile is reported through it. */
open class ProfileFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) :
    BaseFeature(dataProvider, serviceProvider) {

    /** The user's profile (by id, or by user name), from the server. */
    fun getUserProfile(userId: Int, searchByUserName: Boolean): Observable<ProfileController> =
        serviceProvider.getServiceRegistry().getApi().getMiniProfile(userId, searchByUserName).map { ProfileController(it.user) }

    /** Unblocks the user of the guid and follows them again. */
    fun unblockAndFollow(userGuid: String): Observable<UnblockAndFollowMutation.Data> =
        serviceProvider.getServiceRegistry().getApi().unblockAndFollow(userGuid)

    /** The signed-in user's creator (seller) type, from the server. */
    fun fetchCreatorType(): Observable<FetchCreatorTypeQuery.Data> =
        serviceProvider.getServiceRegistry().getApi().fetchCreatorType()

    /** The signed-in user's own profile, in its light form, from the server. */
    fun fetchLiteMyProfile(): Observable<ProfileLiteQuery.Data> =
        serviceProvider.getServiceRegistry().getApi().getProfileLite()
}

/**
 * Reports an action taken on a profile as one "ProfileActionClicked" event: the action, where the
 * profile was opened from (its id and feature), the session, the error that stopped the action
 * ("" when none), the connection to the user and the two tracking values the opener passed.
 */
fun trackProfileEvent(
    feature: ProfileFeature,
    action: String,
    fromSourceId: Long,
    fromSourceFeature: String,
    sessiondId: Int,
    errorMessage: String,
    connectionStatus: String,
    trackingValue1: String,
    trackingValue2: String
) {
    feature.trackEvent(
        NewEvents("ProfileActionClicked")
            .addProperty("action", action)
            .addProperty("fromSourceId", fromSourceId)
            .addProperty("fromSourceFeature", fromSourceFeature)
            .addProperty("sessionId", sessiondId)
            .addProperty("errorMessage", errorMessage)
            .addProperty("connectionStatus", connectionStatus)
            .addProperty("trackingValue1", trackingValue1)
            .addProperty("trackingValue2", trackingValue2)
    )
}

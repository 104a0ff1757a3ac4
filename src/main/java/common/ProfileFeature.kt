package common

import app.BaseFeature
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import o.ServiceProvider

/** The feature behind a user's profile: what is done on a profile is reported through it. */
open class ProfileFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) :
    BaseFeature(dataProvider, serviceProvider)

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

/*
 * Passes login, session, auth-token and profile calls straight to the login and profile features
 * taken from the application's feature component. Each feature is looked up lazily, on the first
 * call that needs it, so the application instance must be available by then. Profile queries and
 * feature updates come back as RxJava Observables with no extra mapping.
 */
package o

import com.app.dream11.core.service.graphql.api.ProfileLiteQuery
import com.app.dream11.core.service.graphql.api.profile.FetchCreatorTypeQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FeatureUpdate
import app.LoginFeature
import common.ProfileFeature
import io.reactivex.Observable as FeatureAction

class UserFeatureRepository {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls look up the feature only
     * once.
     */
    private val loginFeature: LoginFeature by lazy {
        DreamApplication.getInstance().getFeatureComponent().getLoginFeature()
    }

    private val profileFeature: ProfileFeature by lazy {
        DreamApplication.getInstance().getFeatureComponent().getProfileFeature()
    }

    fun isLoginEnabled(): Boolean = loginFeature.isLoginEnabled()

    fun getLoginMessage(): FeatureAction<String> = loginFeature.getLoginMessage()

    fun updateSession(sessionKey: String?) = loginFeature.updateSession(sessionKey)

    fun isUserLoggedIn(): Boolean = loginFeature.isUserLoggedIn()

    fun fetchCreatorType(): FeatureAction<FetchCreatorTypeQuery.Data> =
        profileFeature.fetchCreatorType()

    fun fetchLiteMyProfile(): FeatureAction<ProfileLiteQuery.Data> =
        profileFeature.fetchLiteMyProfile()

    fun subscribeFeatureUpdates(): FeatureAction<FeatureUpdate> =
        loginFeature.subscribeFeatureUpdate()

    fun setAuthToken(token: String?) {
        loginFeature.setAuthToken(token)
    }
}

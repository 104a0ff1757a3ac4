package o

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import common.RxApollo.ErrorFeatureResponse

/**
 * Told how a follow or unfollow request went (o.FollowUnFollowInputData's callback): the
 * connection the server answers, a failure's message, or the mapped error.
 */
interface FollowCallback {
    fun onSuccess(status: MyConnectionStatus?)

    fun onFailure(message: String)

    fun onError(error: ErrorFeatureResponse)
}

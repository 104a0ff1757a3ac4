package o

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import common.RxApollo.ErrorFeatureResponse

/** What an unblock asked from another screen tells that screen: the new connection, the message, or the failure. */
interface UnblockUserView {
    fun onFollowStatus(status: MyConnectionStatus?)

    fun showMessage(message: String)

    fun onError(error: ErrorFeatureResponse)
}

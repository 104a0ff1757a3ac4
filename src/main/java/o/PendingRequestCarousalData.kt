package o

import com.app.dream11.model.ErrorMessage
import com.app.dream11.social.pendingrequest.RequestComponentType

/**
 * The chat list's request carousel: the request center's data for a carousel under the chat list's
 * source name, reporting its progress and errors to the list's callback.
 */
class PendingRequestCarousalData(callback: PendingRequestCallback) : RequestCenterData(
    SOURCE, RequestComponentType.REQUEST_CAROUSAL, true,
    object : Listener {
        override fun showHideProgressBar(show: Boolean) = callback.showHideProgressBar(show)

        /** The social feature's errors carry their message as their data (ConfigSocialFeature.mapError). */
        override fun showErrorMessage(error: common.RxApollo.ErrorFeatureResponse) {
            (error.data as? ErrorMessage)?.let { callback.showErrorMessage(it) }
        }
    }
) {
    companion object {
        const val SOURCE = "chat_list"
    }
}

package o

import com.app.dream11.social.pendingrequest.RequestComponentType
import common.RxApollo.ErrorFeatureResponse

/**
 * What a screen hands the request center: the source name its events carry, which view shows
 * the requests, whether it is shown, and the host's progress and error callbacks.
 */
open class RequestCenterData(
    private val name: String,
    private val type: RequestComponentType,
    private val visible: Boolean = true,
    private val listener: Listener? = null
) {
    fun getName(): String = name

    fun getType(): RequestComponentType = type

    fun isVisible(): Boolean = visible

    fun getListener(): Listener? = listener

    interface Listener {
        fun showHideProgressBar(show: Boolean)
        fun showErrorMessage(error: ErrorFeatureResponse)
    }
}

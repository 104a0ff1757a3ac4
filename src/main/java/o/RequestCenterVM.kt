package o

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.ResourceProvider
import com.app.dream11.chat.viewmodels.RequestCenterItemVM

/**
 * The request center's page: whether it shows, the pending request count (and whether it has
 * loaded) and the listed request cards.
 */
class RequestCenterVM(private val actionHandler: ActionHandler, private val resourceProvider: ResourceProvider) {

    private val visibility = ObservableBoolean(false)
    private val requestCount = ObservableInt(0)
    private val countLoaded = ObservableBoolean(false)
    private val requests = ObservableArrayList<RequestCenterItemVM>()
    private val chatListFilled = ObservableBoolean(false)

    fun visibility(): ObservableBoolean = visibility

    fun requestCount(): ObservableInt = requestCount

    fun countLoaded(): ObservableBoolean = countLoaded

    fun requests(): ObservableArrayList<RequestCenterItemVM> = requests

    /** Whether chats stand under the requests (the chat list's carousel). */
    fun chatListFilled(): ObservableBoolean = chatListFilled

    fun addRequests(items: List<RequestCenterItemVM>) {
        requests.addAll(items)
    }

    /** Drops a card once its request is answered; the count goes down with it. */
    fun removeRequest(item: RequestCenterItemVM) {
        if (requests.remove(item) && requestCount.get() > 0) {
            requestCount.set(requestCount.get() - 1)
        }
    }

    fun actionHandler(): ActionHandler = actionHandler

    /** Taps on the page itself (a card's own taps go to its RequestHandler). */
    interface ActionHandler {
        /** The page (the bar, the icon) was tapped: the request center opens from the page's source. */
        fun getInfo()
    }
}

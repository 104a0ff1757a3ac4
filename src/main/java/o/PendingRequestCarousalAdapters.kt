package o

import com.app.dream11.social.pendingrequest.PendingRequestCarousalComponent

/** The binding adapters of the chat list's request carousel (o.PendingRequestCarousalBindingImpl). */
object PendingRequestCarousalAdapters {

    @JvmStatic
    fun setChatListFilled(view: PendingRequestCarousalComponent, chatListFilled: Boolean?) {
        view.setChatListFilled(chatListFilled)
    }

    /** Hands the carousel its data; a set refresh flag loads the requests again and tells the listener. */
    @JvmStatic
    fun setCarousalData(view: PendingRequestCarousalComponent, data: PendingRequestCarousalData?, refresh: Boolean?,
                        listener: RequestCountRefreshListener?) {
        data?.let { view.setData(it) }
        if (refresh == true) {
            view.refresh()
            listener?.onRequestCountRefreshed()
        }
    }
}

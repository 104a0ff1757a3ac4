package common

/** An item of the chat window's menu sheet: its id, title and icon and the page it acts on; a tap hands it to the window. */
class ChatPopUpItemMenu(val id: Int, val title: String, val icon: Int, val pageVM: Any?, private val handler: Handler) {
    interface Handler {
        fun onPopupItemClick(popupMenu: ChatPopUpItemMenu)
    }

    fun onClick() = handler.onPopupItemClick(this)
}

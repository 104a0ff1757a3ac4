package common

/** An item of the chat window's menu sheet: its id, title and icon and the page it acts on; a tap hands it to the window. */
class ChatPopUpItemMenu(val id: Int, title: String, icon: Int, val pageVM: Any?, private val handler: Handler) :
    shared.PopupMenuItem(title, icon, null) {
    interface Handler {
        fun onPopupItemClick(popupMenu: ChatPopUpItemMenu)
    }

    override fun onClick() = handler.onPopupItemClick(this)
}

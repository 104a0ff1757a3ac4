package o

import com.app.dream11.model.FlowState

/** What a profile's message button asks of the screen that shows it. */
interface ProfileContract {

    /** The screen: a warning to show, the one-to-one chat to open, or the message request form. */
    interface ProfileView {
        fun showWarning(msg: String)
        fun openDMChat(state: FlowState)
        fun openMessageRequestForm(state: FlowState)
    }
}

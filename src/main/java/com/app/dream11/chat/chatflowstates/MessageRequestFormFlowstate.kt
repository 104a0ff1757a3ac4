package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * Opens the form that sends a message request to a user one is not yet chatting with. The user's
 * id, the screen it was opened from and the source of the click travel as extras; the chat window
 * adds its channel's extras before it opens the form.
 */
class MessageRequestFormFlowstate(userId: Int, screenOpenedFrom: String, source: String) :
    FlowState(FlowStates.MESSAGE_REQUEST_FORM) {

    init {
        putExtra("userId", userId)
        putExtra(BaseChatFlowState.argScreenOpenedFromKey, screenOpenedFrom)
        putExtra("source", source)
    }
}

package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * Opens a user's profile: the user's id, the name to show while the profile loads, and the screen
 * it was opened from. A missing id or name is left out of the extras.
 */
class ProfileHolderFlowState @JvmOverloads constructor(
    userId: Int?,
    name: String? = null,
    origin: String = ""
) : FlowState(FlowStates.PROFILE_HOLDER) {

    init {
        userId?.let { putExtra("userId", it) }
        name?.let { putExtra("name", it) }
        putExtra("origin", origin)
    }
}

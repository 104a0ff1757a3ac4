package com.app.dream11.social.blockuser.ui

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * Opens the block sheet for the other user of a chat: their id and guid, their team name (the
 * sheet's title) and the screen it was opened from.
 */
class BlockUserBottomSheetFlowState(
    opponentDream11Id: Int,
    opponentGuid: String,
    teamName: String?,
    oneOnOneChatSource: String?
) : FlowState(FlowStates.BLOCK_USER_BOTTOM_SHEET) {

    init {
        putExtra(USER_ID, opponentDream11Id)
        putExtra(GUID, opponentGuid)
        putExtra(TEAM_NAME, teamName ?: "")
        putExtra(SOURCE, oneOnOneChatSource ?: "")
    }

    /** The other user's id; -1 when none was given. */
    val userId: Int get() = getInt(USER_ID, -1)

    val gUid: String get() = getString(GUID, "")

    val teamName: String get() = getString(TEAM_NAME, "")

    val source: String get() = getString(SOURCE, "")

    private companion object {
        const val USER_ID = "userId"
        const val GUID = "guid"
        const val TEAM_NAME = "teamName"
        const val SOURCE = "source"
    }
}

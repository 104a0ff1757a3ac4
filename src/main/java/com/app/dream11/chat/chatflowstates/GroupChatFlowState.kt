package com.app.dream11.chat.chatflowstates

import com.app.dream11.utils.FlowStates

/**
 * Opens a group chat. The defaults are what a deep link into a group passes: no contest, no
 * leaderboard on open, no minimize button, menu bar and leaderboard entry shown.
 */
class GroupChatFlowState @JvmOverloads constructor(
    channelUrl: String,
    source: String,
    contestId: String? = null,
    isGroupLeaderboard: Boolean = false,
    isMinimizeButtonVisible: Boolean = false,
    showMenuBar: Boolean = true,
    showGroupLeaderboard: Boolean = true,
    contestChatType: String = "none",
    entryPoint: String = "",
    routeName: String? = null
) : BaseChatFlowState(channelUrl, FlowStates.GROUP_CHAT_FLOW_STATE, source, routeName) {

    init {
        putChatWindowExtras(contestId, isMinimizeButtonVisible, showMenuBar, contestChatType, entryPoint)
        putExtra(argIsOpenGroupLeaderBoard, isGroupLeaderboard)
        putExtra(argShowGroupLeaderboardEntry, showGroupLeaderboard)
    }
}

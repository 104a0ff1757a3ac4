package com.app.dream11.chat.groups

import com.app.dream11.chat.chatflowstates.GroupChatFlowState

/** Told when the user joined a group, with the flow state of the group's chat window. */
interface IGroupJoinListener {
    fun onGroupJoin(flowState: GroupChatFlowState)
}

package com.app.dream11.chat.reaction

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * Opens the sheet of everyone who reacted to a message: each reaction key with its users, the
 * message, its channel and sender, and whether the channel is one-to-one (one page, no tabs).
 */
class ChatReactionViewAllBottomSheetFlowState(
    val reactionModelList: ArrayList<ChatReactionModel>,
    val messageId: Long,
    val channelUrl: String,
    val senderId: String,
    val isDMChannel: Boolean
) : FlowState(FlowStates.CHAT_REACTION_VIEW_ALL)

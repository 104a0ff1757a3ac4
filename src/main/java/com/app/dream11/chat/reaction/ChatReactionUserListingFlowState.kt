package com.app.dream11.chat.reaction

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * Opens a page of the reactions sheet: the users of the given reactions (one reaction, or all of
 * them in a one-to-one chat), for the message of the channel and its sender.
 */
class ChatReactionUserListingFlowState(
    val reactions: ArrayList<ChatReactionModel>,
    val messageId: Long,
    val channelUrl: String?,
    val senderId: String?,
    val isDM: Boolean
) : FlowState(FlowStates.CHAT_REACTION_USER_LISTING)

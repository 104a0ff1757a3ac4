package com.app.dream11.chat.reaction

/** The chat window behind the reactions sheet: takes the user's own reaction off a message. */
interface IReactionBottomSheetListener {
    fun removeReaction(messageId: Long, reactionKey: String?)
}

package com.app.dream11.chat.reaction

/** The reactions sheet as its pages reach it: close it, or take the user's reaction (count left on its tab) off. */
interface IChatReactionBottomSheetListener {
    fun dismissBottomSheet()

    fun removeReaction(reactionKey: String?, count: Int)
}

package com.app.dream11.chat.chatflowstates

import com.app.dream11.utils.FlowStates
import com.facebook.react.bridge.Promise

/**
 * Opens a one-to-one chat. The defaults are what a deep link into a chat passes: no contest, no
 * minimize button, the menu bar shown.
 */
class OneToOneChatFlowState @JvmOverloads constructor(
    channelUrl: String,
    isFromProfile: Boolean = false,
    source: String = "",
    contestId: String? = null,
    isMinimizeButtonVisible: Boolean = false,
    showMenuBar: Boolean = true,
    contestChatType: String = "none",
    entryPoint: String = "",
    routeName: String? = null
) : BaseChatFlowState(channelUrl, FlowStates.ONE_TO_ONE_CHAT_FLOW_STATE, source, routeName) {

    init {
        putExtra(argIsFromProfile, isFromProfile)
        putChatWindowExtras(contestId, isMinimizeButtonVisible, showMenuBar, contestChatType, entryPoint)
    }

    fun getContestId(): String? = getString(argContestId)

    fun getShouldShowMenuBar(): Boolean = getExtra(argShouldShowMenuBar) as? Boolean ?: true

    fun showMinimizeButton(): Boolean = getExtra(argIsMinimizeButton) as? Boolean ?: false

    /** The promise of the script that opened the chat, answered when it closes with whether it was minimized. */
    @Transient
    var minimizePromise: Promise? = null

    val shouldResolveMinimizePromise get() = minimizePromise != null

    fun resolveMinimizePromise(isMinimized: Boolean) {
        minimizePromise?.resolve(isMinimized)
        minimizePromise = null
    }
}

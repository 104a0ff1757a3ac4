package com.app.dream11.chat.interfaces

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM

/**
 * A chat screen's root view model: the message window and the input bar every chat screen has.
 */
interface IChattableVM {
    val baseChatWindowVM: BaseChatWindowVM

    fun chatInputbarVM(): ChatWindowInputBarVM
}

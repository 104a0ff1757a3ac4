package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import o.PendingRequestCallback

/**
 * The pending-request carousel above the chat list; chatListFilled says whether chats stand under
 * it.
 */
class PendingRequestCarousalVM(val callback: PendingRequestCallback) : BaseObservable() {

    val chatListFilled = ObservableBoolean(false)
}

package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import o.PendingRequestCallback
import o.PendingRequestCarousalData
import o.RequestCountRefreshListener

/**
 * The pending-request carousel above the chat list; chatListFilled says whether chats stand under
 * it. The carousel loads its requests while refreshPendingCarousalRequestData is set (at first,
 * and whenever the list asks again); once loaded, the flag clears.
 */
class PendingRequestCarousalVM(val callback: PendingRequestCallback) : BaseObservable() {

    val chatListFilled = ObservableField(false)

    val pendingRequestCarousalData = PendingRequestCarousalData(callback)

    val refreshPendingCarousalRequestData = ObservableField(true)

    val requestCountRefreshListener = RequestCountRefreshListener { refreshPendingCarousalRequestData.set(false) }
}

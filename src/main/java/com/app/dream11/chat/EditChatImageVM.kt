package com.app.dream11.chat

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

/**
 * What the image preview screen shows: the picked image, the text typed with it, the title, and
 * whether the chat is connected (sending waits on the connection).
 */
class EditChatImageVM(val handler: ImageEditHandler?) : BaseObservable() {

    var imagePath: String = ""
        set(value) {
            field = value
            notifyChange()
        }

    var typedMessage: String = ""
        set(value) {
            field = value
            notifyChange()
        }

    var title: String = ""
        set(value) {
            field = value
            notifyChange()
        }

    /** Set once the user taps send, so the screen shows progress instead of the send button. */
    var isFileSendingStarted: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

    val isConnected = ObservableBoolean(true)

    /** Only the two success events count as connected, as in the chat window. */
    fun setConnectionStatus(event: ConnectionEvent) {
        isConnected.set(event == ConnectionEvent.CONNECTION_SUCCESS || event == ConnectionEvent.RECONNECTION_SUCCESS)
    }
}

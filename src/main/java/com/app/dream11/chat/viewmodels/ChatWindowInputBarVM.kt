/*
 * Backs a chat window's input bar: the typed text, the reply and URL previews, and the flags that
 * enable sending text, files and GIFs. Text set through typedText is pushed into typingTextField,
 * which is combined with the connection status and reply visibility to recompute send and GIF
 * availability. Button lambdas forward user actions to the optional IChatInputBarHandler.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import o.EditTextKeyListener

class ChatWindowInputBarVM(private val shouldShowGifOption: Boolean, isConnectionEstablished: Observable<Boolean>, var chatInputBarHandler: IChatInputBarHandler? = null, val editTextKeyListener: EditTextKeyListener? = null) : BaseObservable() {
    val currentUrlPreview = ObservableField<UrlPreviewVM>()
    val currentReplyToMessage = RxObservableField<ReplyToMessageVM>()

    private val isFileSendingEnabledField = RxObservableField(isConnectionEstablished.map { it })
    val challengeCTATextVisibility = ObservableBoolean(true)

    @get:Bindable
    var typedText: String = ""
        set(value) {
            field = value
            // data-binding id of typedText
            notifyPropertyChanged(85)
            typingTextField.set(typedText)
            // The handler gets trimmed text, so input of only spaces is reported as empty.
            chatInputBarHandler?.onUserMessageTyping(typedText.trim())
        }

    /**
     * Sends the trimmed text with the current URL preview, if there is one, then clears typedText
     * through its setter so that the flags and the typing callback update too.
     */
    val onSendButtonClicked: () -> Unit = {
        chatInputBarHandler?.onSendTextMessageRequested(typedText.trim(), currentUrlPreview.get()?.urlPreview)
        typedText = ""
    }

    val onAddImageClicked: () -> Unit? = { chatInputBarHandler?.onAddImageClick() }

    val onAddGifClicked: () -> Unit? = { chatInputBarHandler?.onAddGIFClick() }

    val onCreateContestClicked: () -> Unit? = { chatInputBarHandler?.onCreateContestClick() }

    private val typingTextField = RxObservableField(typedText)

    /**
     * For example, a connected bar with "  " typed gives false, because blank text is rejected.
     */
    private val isMessageSendingEnabled =
        RxObservableField(Observable.combineLatest(isConnectionEstablished,
            typingTextField.asObservable(), BiFunction<Boolean, String, Boolean> { isConnected, textEntered ->
                return@BiFunction textEntered.isNotBlank() && isConnected
            }))

    private val isInputReplyPreviewVisible = RxObservableField(false)

    /**
     * The GIF option needs a truly empty field (even one space hides it), no reply preview, a
     * connection, and the constructor flag.
     */
    private val isGifEnabled = RxObservableField(
        Observable.combineLatest(
            typingTextField.asObservable(), isInputReplyPreviewVisible.asObservable(),
            isConnectionEstablished,
            Function3<String, Boolean, Boolean, Boolean> { currentText: String, isReplyVisible: Boolean, isConnected: Boolean ->
                return@Function3 currentText.isEmpty() && !isReplyVisible && isConnected && shouldShowGifOption
            }
        )
    )

    /**
     * Clears the reply and hides its preview together, which re-enables GIFs when the text is
     * empty.
     */
    fun resetReplyMessage() {
        currentReplyToMessage.set(null)
        isInputReplyPreviewVisible.set(false)
    }

    fun isFileSendingEnabled(): RxObservableField<Boolean> = isFileSendingEnabledField

    fun isMessageSendingEnabled(): RxObservableField<Boolean> = isMessageSendingEnabled

    fun isInputReplyPreviewVisible(): RxObservableField<Boolean> = isInputReplyPreviewVisible

    fun isGifEnabled(): RxObservableField<Boolean> = isGifEnabled

    fun onMessageTextFocusChanged(isInFocus: Boolean) {
        // Shown only when the field is unfocused and empty; typing alone does not update this
        // until focus changes again.
        challengeCTATextVisibility.set(!isInFocus && typedText.isEmpty())
    }
}

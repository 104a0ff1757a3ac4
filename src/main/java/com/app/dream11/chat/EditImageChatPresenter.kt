/*
 * Backs the chat image edit screen: when the view model is created, it copies the image path,
 * typed message and optional title from the current flow state and starts listening for network
 * connection changes. Send, cancel and rotate clicks are posted to the view as PresenterViewEvent
 * codes. A send click also marks sending as started and compresses the image on an IO thread, then
 * posts the resulting path as COMPRESSED_IMAGE. Both subscriptions are held in
 * compositeDisposable, which getPresenterDisposable exposes.
 */
package com.app.dream11.chat

import com.app.dream11.chat.chatflowstates.CropShareImageFlowState
import com.app.dream11.chat.interfaces.IChatFeature
import o.BaseViewModel
import o.PresenterViewEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Presenter for the chat image edit screen. It reads the image, message and title from a
 * CropShareImageFlowState and reports user actions to the view as PresenterViewEvent codes.
 */
class EditImageChatPresenter(private val chatFeature: IChatFeature) : ImageEditHandler,
    BaseViewModel<EditChatImageVM>() {

    override fun initializeVM(): EditChatImageVM {
        return EditChatImageVM(this).apply {
            imagePath = getImagePathFromFlowState()
            typedMessage = getMessageFromFlowState()
            // The title is only overwritten when the flow state supplies one; otherwise whatever
            // EditChatImageVM set is left unchanged.
            getTitleFromFlowState()?.let {
                title = it
            }
            // The subscription is added to compositeDisposable, so it stays active until that
            // container is cleared or disposed.
            subscribeForConnectionEvents(this)
        }
    }

    /**
     * Returns an empty string when the flow state is not a CropShareImageFlowState or has no image
     * path, so callers never receive null.
     */
    fun getImagePathFromFlowState(): String {
        return if (flowState is CropShareImageFlowState) {
            (flowState as CropShareImageFlowState).imagePath ?: ""
        } else {
            ""
        }
    }

    fun getMessageFromFlowState(): String {
        return if (flowState is CropShareImageFlowState) {
            (flowState as CropShareImageFlowState).message ?: ""
        } else {
            ""
        }
    }

    /**
     * Unlike the path and message getters, this returns null when absent, which lets initializeVM
     * skip setting a title.
     */
    fun getTitleFromFlowState(): String? {
        return if (flowState is CropShareImageFlowState) {
            (flowState as CropShareImageFlowState).screenTitle
        } else {
            null
        }
    }

    fun getImagePath(): String = pageVM.imagePath

    fun setImagePath(value: String) {
        pageVM.imagePath = value
    }

    /**
     * A stream error is reported to the VM as CONNECTION_ERROR instead of going unhandled; after
     * that error the stream ends and no further connection events arrive.
     */
    fun subscribeForConnectionEvents(vm: EditChatImageVM) =
        compositeDisposable.add(chatFeature.subscribeNetworkConnectionEventHandler()
            .subscribe({ connectionEvent ->
                setConnectionEventToVM(vm, connectionEvent)
            }, { setConnectionEventToVM(vm, ConnectionEvent.CONNECTION_ERROR) }))

    fun setConnectionEventToVM(vm: EditChatImageVM, connectionEvent: ConnectionEvent) =
        vm.setConnectionStatus(connectionEvent)

    /**
     * SEND is posted before compression starts; the compressed path arrives later as a separate
     * COMPRESSED_IMAGE event.
     */
    override fun onSendClick() {
        pageVM.isFileSendingStarted = true
        postViewEvent(PresenterViewEvent(SEND, null))
        compressImage(pageVM.imagePath)
    }

    override fun onCancelClick() {
        postViewEvent(PresenterViewEvent(CANCEL, null))
    }

    override fun onRotateClick() {
        postViewEvent(PresenterViewEvent(ROTATE, null))
    }

    /**
     * Returns the result of CompositeDisposable.add, which is false if the container was already
     * disposed, in which case the compression subscription is disposed immediately.
     */
    fun compressImage(filePath: String): Boolean {
        // Compress off the main thread, deliver on the main thread; on failure send the original file
        val compressedImageDisposable = chatFeature.compressImage(
            filePath, CHAT_IMAGE_MAX_SIZE, CHAT_IMAGE_MAX_SIZE
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showHideProgressBar(true) }
            .subscribe({ file ->
                onImageCompressed(file.absolutePath)
            }, {
                // If compression fails, the original path is used, so the view still receives
                // COMPRESSED_IMAGE and the uncompressed file is sent.
                onImageCompressed(filePath)
            })
        return compositeDisposable.add(compressedImageDisposable)
    }

    fun onImageCompressed(compressedImagePath: String) {
        // Hides the progress bar that doOnSubscribe showed when compression began.
        showHideProgressBar(false)
        postViewEvent(PresenterViewEvent(COMPRESSED_IMAGE, compressedImagePath))
    }

    fun getPresenterDisposable(): CompositeDisposable = compositeDisposable

    companion object {
        const val CANCEL = 1
        const val ROTATE = 2
        const val SEND = 3
        const val COMPRESSED_IMAGE = 4
        /**
         * Used as both the maximum width and the maximum height passed to compressImage.
         */
        const val CHAT_IMAGE_MAX_SIZE = 1080
    }
}

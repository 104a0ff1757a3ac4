package com.app.dream11.chat

/** The image preview screen's buttons, handled by its presenter. */
interface ImageEditHandler {
    fun onSendClick()
    fun onCancelClick()
    fun onRotateClick()
}

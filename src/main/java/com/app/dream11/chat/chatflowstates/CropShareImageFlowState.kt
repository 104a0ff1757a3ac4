package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * Opens the screen that previews a picked image before it is sent in chat. The chat window puts
 * the image's path under "image_path" and the typed text under "message".
 */
class CropShareImageFlowState : FlowState(FlowStates.CHAT_SHARE_CROP_IMAGE) {

    val imagePath: String?
        get() = getString("image_path")

    val message: String?
        get() = getString("message")

    /** The preview screen's title; absent unless a caller puts one. */
    val screenTitle: String?
        get() = getString("screen_title")
}

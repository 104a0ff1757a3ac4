package com.app.dream11.chat.viewmodels

/**
 * The bar shown instead of the input bar at the bottom of a one-to-one chat (muted, blocked,
 * request pending ...): its message and colours, and an optional call to action. The action shows
 * only when it has both a label and something to do.
 */
class OneToOneChatBottomInfo(
    val messageText: String,
    val messageTextColor: Int,
    val ctaText: String?,
    val ctaColor: Int?,
    val onCTAClicked: (() -> Unit)?,
    val backgroundColor: Int
) {
    val shouldShowCTA: Boolean
        get() = !ctaText.isNullOrEmpty() && onCTAClicked != null
}

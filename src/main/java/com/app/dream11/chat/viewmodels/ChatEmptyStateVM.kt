package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import o.PagerAnimation
import o.PagerAnimationVM

/**
 * The chat list with no chat yet: its paged animation and the two ways to start one (a group or
 * a direct message).
 */
class ChatEmptyStateVM(
    val handler: IChatEmptyStateHandler?,
    pagerListener: PagerAnimation.PagerListener?
) : BaseObservable() {

    val pagerAnimationVM = PagerAnimationVM(pagerListener)

    interface IChatEmptyStateHandler {
        fun onCreateGroupClicked()

        fun onStartDMClicked()
    }
}

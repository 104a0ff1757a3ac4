package com.app.dream11.chat.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The bubble that holds a message's content (text, image, caption) in the message layouts; the
 * bindings only show or hide it.
 */
class ChatBubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)

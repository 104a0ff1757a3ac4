package com.app.dream11.chat.models

/** The end of the message list a page of messages is added to: older ones on top, newer at the bottom. */
enum class ListDirection {
    TOP,
    BOTTOM
}

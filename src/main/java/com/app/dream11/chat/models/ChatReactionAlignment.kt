package com.app.dream11.chat.models

/** The side of the screen a message's reaction bar is aligned to. */
enum class ChatReactionAlignment {
    LEFT,
    CENTER,
    RIGHT
}

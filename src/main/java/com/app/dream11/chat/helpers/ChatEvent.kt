package com.app.dream11.chat.helpers

/** Why a channel's message list changed: messages filled in from the server. */
enum class ChatEvent {
  MESSAGE_FILL
}

package com.app.dream11.chat.sendbird

/** The stages of sending a message: shown as pending, sent, or failed with an error. */
enum class MessageEvent {
  PENDING,
  MESSAGE_SENT,
  ERROR
}

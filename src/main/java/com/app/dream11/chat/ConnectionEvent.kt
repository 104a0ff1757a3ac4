package com.app.dream11.chat

/** What the chat connection reports to the screens that wait on it. */
enum class ConnectionEvent {
  CONNECTION_SUCCESS,
  RECONNECTION_SUCCESS,
  CONNECTION_ERROR
}

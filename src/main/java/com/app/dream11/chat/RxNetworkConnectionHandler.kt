package com.app.dream11.chat

import com.sendbird.android.handler.ConnectionHandler
import io.reactivex.subjects.PublishSubject

/**
 * Listens to the chat connection and passes what happens to subscribers as ConnectionEvents: a
 * connect or a finished reconnect is a success, a failed reconnect an error. The feature also
 * emits its own events (a login that reused or opened a session).
 */
internal class RxNetworkConnectionHandler : ConnectionHandler {
  private val subject = PublishSubject.create<ConnectionEvent>()

  fun getSubject(): PublishSubject<ConnectionEvent> = subject

  fun emitEvent(event: ConnectionEvent) {
    subject.onNext(event)
  }

  override fun onConnected(userId: String) {
    emitEvent(ConnectionEvent.CONNECTION_SUCCESS)
  }

  override fun onDisconnected(userId: String) {}

  override fun onReconnectStarted() {}

  override fun onReconnectSucceeded() {
    emitEvent(ConnectionEvent.RECONNECTION_SUCCESS)
  }

  override fun onReconnectFailed() {
    emitEvent(ConnectionEvent.CONNECTION_ERROR)
  }
}

// Part of the stand-in for Sendbird's chat SDK (not served): there is no chat server here, so the
// SDK's state lives in this process's memory. The store holds the users seen, the group channels
// (each keeps its members and messages), the push tokens, and the live collections that hear
// channel and message changes. Results reach their callbacks on the main thread, after the call
// returns, as a server's answers would.
package com.sendbird.android

import android.os.Handler
import android.os.Looper
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.user.User
import java.util.concurrent.CopyOnWriteArrayList

internal object LocalChatStore {
  val users = LinkedHashMap<String, User>()
  val channels = LinkedHashMap<String, GroupChannel>()
  val pushTokens = HashMap<String, MutableSet<String>>()
  val channelCollections = CopyOnWriteArrayList<GroupChannelCollection>()
  val messageCollections = CopyOnWriteArrayList<MessageCollection>()
  private var lastMessageId = 0L
  private var lastTimestamp = 0L

  /** A user id's user, made the first time it connects. */
  @Synchronized
  fun user(userId: String): User = users.getOrPut(userId) { User(userId) }

  @Synchronized
  fun nextMessageId(): Long = ++lastMessageId

  /** The wall clock, moved on by at least a millisecond a call so that messages keep their order. */
  @Synchronized
  fun now(): Long {
    lastTimestamp = maxOf(System.currentTimeMillis(), lastTimestamp + 1)
    return lastTimestamp
  }

  /** Forgets everything: another application's data isn't this one's. */
  @Synchronized
  fun clear() {
    users.clear()
    channels.clear()
    pushTokens.clear()
    channelCollections.clear()
    messageCollections.clear()
  }

  fun post(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
  }

  /** Tells the live channel lists and the message windows on it that a channel changed. */
  fun channelChanged(channel: GroupChannel) {
    channelCollections.forEach { it.onChannelChanged(channel) }
    messageCollections.forEach { it.onChannelChanged(channel) }
  }
}

// Stand-in for the chat SDK's sorted message list (the SDK's core is not in this source): the
// messages a window holds, one per message id, kept by creation time and handed out in the
// window's order (oldest first for ASC, newest first for DESC).
package com.sendbird.android.internal.message

import com.sendbird.android.SortOrder
import com.sendbird.android.message.BaseMessage

class SortedMessageList(private val order: SortOrder) : Iterable<BaseMessage> {
  /** Oldest first. */
  private val messages = ArrayList<BaseMessage>()

  private fun indexOf(messageId: Long): Int = messages.indexOfFirst { it.messageId == messageId }

  private fun insertSorted(message: BaseMessage) {
    var i = messages.size
    while (i > 0 && messages[i - 1].createdAt > message.createdAt) i--
    messages.add(i, message)
  }

  @Synchronized
  operator fun get(messageId: Long): BaseMessage? = messages.firstOrNull { it.messageId == messageId }

  @Synchronized
  fun size(): Int = messages.size

  @Synchronized
  fun isEmpty(): Boolean = messages.isEmpty()

  @Synchronized
  fun contains(message: BaseMessage): Boolean = indexOf(message.messageId) >= 0

  val oldestMessage: BaseMessage?
    @Synchronized get() = messages.firstOrNull()

  val latestMessage: BaseMessage?
    @Synchronized get() = messages.lastOrNull()

  /** Adds the messages not held yet; gives those it added. */
  @Synchronized
  fun insertAllIfNotExist(list: List<BaseMessage>): List<BaseMessage> =
    list.filter { indexOf(it.messageId) < 0 }.distinctBy { it.messageId }.onEach { insertSorted(it) }

  @Synchronized
  fun addAll(list: List<BaseMessage>) {
    insertAllIfNotExist(list)
  }

  /** Replaces the held message of the same id; false when none is held. */
  @Synchronized
  fun updateIfExist(message: BaseMessage): Boolean {
    val i = indexOf(message.messageId)
    if (i < 0) return false
    messages.removeAt(i)
    insertSorted(message)
    return true
  }

  @Synchronized
  fun updateAllIfExist(list: List<BaseMessage>) {
    list.forEach { updateIfExist(it) }
  }

  @Synchronized
  fun removeAllIfExist(list: List<BaseMessage>) {
    list.forEach { removeByMessageId(it.messageId) }
  }

  @Synchronized
  fun removeByMessageId(messageId: Long): BaseMessage? {
    val i = indexOf(messageId)
    return if (i < 0) null else messages.removeAt(i)
  }

  @Synchronized
  fun removeAllByMessageId(messageIds: List<Long>): List<BaseMessage> = messageIds.mapNotNull { removeByMessageId(it) }

  /** Removes the messages made before the time; gives them. */
  @Synchronized
  fun removeAllBefore(ts: Long): List<BaseMessage> {
    val removed = messages.filter { it.createdAt < ts }
    messages.removeAll(removed)
    return removed
  }

  /** How many held messages were made before the time (or at it, when inclusive). */
  @Synchronized
  fun getCountBefore(ts: Long, inclusive: Boolean): Int = messages.count { it.createdAt < ts || (inclusive && it.createdAt == ts) }

  /** How many held messages were made after the time (or at it, when inclusive). */
  @Synchronized
  fun getCountAfter(ts: Long, inclusive: Boolean): Int = messages.count { it.createdAt > ts || (inclusive && it.createdAt == ts) }

  @Synchronized
  fun clear() = messages.clear()

  /** The messages in the list's order. */
  @Synchronized
  fun copyToList(): List<BaseMessage> = if (order == SortOrder.DESC) messages.reversed() else messages.toList()

  override fun iterator(): Iterator<BaseMessage> = copyToList().iterator()
}

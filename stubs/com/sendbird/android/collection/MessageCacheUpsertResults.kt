// Stand-in for the chat SDK's window update results (the SDK's core is not in this source): what
// an event or a change log did to a message window's messages (added, updated, deleted), and what
// caused it.
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class MessageCacheUpsertResults(
  val collectionEventSource: CollectionEventSource,
  addedMessages: List<BaseMessage>,
  updatedMessages: List<BaseMessage>,
  deletedMessages: List<BaseMessage>
) {
  val addedMessages: List<BaseMessage> = addedMessages.toList()
  val updatedMessages: List<BaseMessage> = updatedMessages.toList()

  private val _deletedMessages = deletedMessages.toMutableList()
  val deletedMessages: List<BaseMessage>
    get() = _deletedMessages

  fun addDeletedMessages(messages: List<BaseMessage>) {
    _deletedMessages.addAll(messages)
  }

  fun hasChanges(): Boolean = addedMessages.isNotEmpty() || updatedMessages.isNotEmpty() || _deletedMessages.isNotEmpty()
}

/** What a message from an event does to a window: it is added, replaces the held one, leaves, or nothing. */
internal enum class UpdateAction {
  ADD,
  UPDATE,
  DELETE,
  NONE
}

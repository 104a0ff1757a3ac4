// Stand-in for the chat SDK's local message upsert result (SDK not served): the message stored,
// the one it took the place of (if any), and how the stored message's state moved.
package com.sendbird.android.internal.caching

import com.sendbird.android.message.BaseMessage

data class MessageUpsertResult(
  val deletedMessage: BaseMessage?,
  val upsertedMessage: BaseMessage,
  val type: UpsertType
) {
  enum class UpsertType {
    NOTHING,
    PENDING_CREATED,
    PENDING_TO_FAILED,
    FAILED_TO_PENDING,
    PENDING_TO_SUCCEEDED,
    FAILED_TO_SUCCEEDED,
    TRANSLATED
  }
}

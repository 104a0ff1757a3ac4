// Stand-in for Sendbird's reaction change event (SDK not served): which message, which reaction,
// whose, whether it was added or deleted, and when.
package com.sendbird.android.message

class ReactionEvent(
  val messageId: Long,
  val key: String,
  val userId: String,
  val operation: ReactionEventAction = ReactionEventAction.ADD,
  val updatedAt: Long = 0L
)

enum class ReactionEventAction {
  ADD,
  DELETE
}

package o

/** An analytics event's chat message: its id. */
data class MessageInfo(val messageId: Long)

package o

/** An analytics event's message sender: the user's id (-1 when unknown). */
data class SenderInfo(val userId: Long)

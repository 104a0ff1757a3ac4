package o

/** An analytics event's reaction: its key. */
data class ReactionKeyInfo(val reactionKey: String)

package o

import app.AnalyticsEvent

/** A reaction's tab was chosen in the sheet of a message's reactions. */
data class ReactionTabSelectedEvent(
    val channel: ChannelInfo,
    val message: MessageInfo,
    val reaction: ReactionKeyInfo,
    val sender: SenderInfo
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "ReactionTabSelected",
        "channelUrl" to channel.channelUrl,
        "messageId" to message.messageId,
        "reactionKey" to reaction.reactionKey,
        "senderId" to sender.userId
    )
}

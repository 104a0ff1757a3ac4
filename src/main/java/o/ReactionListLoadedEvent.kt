/*
 * An analytics event whose property map holds the event name plus the channel url, message id and
 * sender id taken from its three wrappers.
 */
package o

import app.AnalyticsEvent

/** The sheet of a message's reactions was shown. */
data class ReactionListLoadedEvent(val channel: ChannelInfo, val message: MessageInfo, val sender: SenderInfo) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "ReactionListLoaded",
        "channelUrl" to channel.channelUrl,
        "messageId" to message.messageId,
        "senderId" to sender.userId
    )
}

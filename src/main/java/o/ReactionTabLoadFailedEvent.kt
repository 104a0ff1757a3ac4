package o

import app.AnalyticsEvent

/** Value of a reaction event property: the code of the failure. */
data class ErrorCodeParam(val errorCode: Int)

/** Value of a reaction event property: the message of the failure. */
data class ErrorMessageParam(val errorMessage: String)

/** Value of a reaction event property: whether the chat is one-to-one. */
data class IsDmChannelParam(val isDmChannel: Boolean)

/** The first page of a reaction's users failed to load in the sheet of a message's reactions. */
data class ReactionTabLoadFailedEvent(
    val channel: ChannelInfo,
    val errorCode: ErrorCodeParam,
    val errorMessage: ErrorMessageParam,
    val isDm: IsDmChannelParam,
    val message: MessageInfo,
    val reaction: ReactionKeyInfo,
    val sender: SenderInfo
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "ReactionTabLoadFailed",
        "channelUrl" to channel.channelUrl,
        "errorCode" to errorCode.errorCode,
        "errorMessage" to errorMessage.errorMessage,
        "isDmChannel" to isDm.isDmChannel,
        "messageId" to message.messageId,
        "reactionKey" to reaction.reactionKey,
        "senderId" to sender.userId
    )
}

/*
 * Sends a message-reported analytics event when invoked as a no-argument callback: the message is
 * sorted into "image", "url", "text" or an empty type, then one MessageReportedEvent goes to
 * helper.feature.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import kotlin.jvm.internal.Lambda
import common.ActionType
import common.ChannelType
import common.ChannelUrl
import common.IsCurrentUserAdmin
import common.MessageReportedEvent
import common.MessageType
import common.ReportReason
import common.SenderUserId

internal class TrackMessageReportedEvent(
    private val message: IMessage,
    private val helper: ChatEventHelper,
    private val isCurrentUserAdmin: Boolean,
    private val reason: String
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        trackEvent()
    }

    fun trackEvent() {
        // A link preview whose text contains masked content counts as plain text
        val messageType = when {
            message is FileMessage -> "image"
            // Null message text falls through to "text", because the null-safe contains gives
            // null, not false.
            message is TextMessage && (message as TextMessage).linkPreview != null && message.message?.contains("****") == false -> "url"
            message is TextMessage -> "text"
            else -> ""
        }
        // Null channel data is sent as empty strings; a sender id that is null or not numeric,
        // such as "abc", becomes -1.
        helper.feature.trackEvent(
            MessageReportedEvent(
                ReportReason(reason),
                ChannelUrl(helper.channelUrl ?: ""),
                ChannelType(helper.channelType ?: ""),
                IsCurrentUserAdmin(isCurrentUserAdmin),
                MessageType(messageType),
                ActionType("report"),
                SenderUserId(message.senderId?.toLongOrNull() ?: -1L)
            )
        )
    }
}

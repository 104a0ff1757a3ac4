/*
 * Sends a ReportCategorySelectedEvent when invoked as a no-argument callback, typing the message
 * as image, url, text or empty the same way as the reported-message tracker.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import kotlin.jvm.internal.Lambda
import common.ChannelType
import common.ChannelUrl
import common.MessageType
import common.ReportCategorySelectedEvent
import common.ReportReason
import common.SenderId

internal class TrackReportCategorySelectedEvent(
    private val message: IMessage,
    private val helper: ChatEventHelper,
    private val reason: String
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        trackEvent()
    }

    fun trackEvent() {
        // A link preview whose text contains masked content counts as plain text
        val messageType = when {
            message is FileMessage -> "image"
            // A text message with null text is typed "text", since the null-safe contains yields
            // null rather than false.
            message is TextMessage && (message as TextMessage).linkPreview != null && message.message?.contains("****") == false -> "url"
            message is TextMessage -> "text"
            else -> ""
        }
        // Channel URL and type come from helper.chatChannel and are empty when it or the field is
        // null; the sender id stays a string and is empty when null.
        helper.feature.trackEvent(
            ReportCategorySelectedEvent(
                ReportReason(reason),
                ChannelUrl(helper.chatChannel?.channelUrl ?: ""),
                ChannelType(helper.chatChannel?.channelType ?: ""),
                MessageType(messageType),
                SenderId(message.senderId ?: "")
            )
        )
    }
}

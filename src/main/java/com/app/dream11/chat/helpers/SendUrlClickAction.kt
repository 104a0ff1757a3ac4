/*
 * Tracks a click on a URL in chat. It sends one UrlClickedEvent with the URL, its source, the
 * caller's group flag and the current channel's fields. When there is no channel, those fields
 * default to -1, an empty string or false.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import common.ChannelTypeProperty
import common.ChannelUrlProperty
import common.IsGroupProperty
import common.IsOperatorProperty
import common.MemberCountProperty
import common.OtherUserIdProperty
import common.ResolvedUrlProperty
import common.SourceProperty
import common.UrlClickedEvent
import common.UrlProperty

internal class SendUrlClickAction(
  private val url: String,
  private val source: String,
  private val isGroup: Boolean,
  private val helper: ChatEventHelper
) : () -> Unit {
  override fun invoke() {
    // The resolvedUrl prefix check is case sensitive and needs the exact scheme and host, so an
    // http link or a differently cased host gives false.
    helper.feature.trackEvent(
      UrlClickedEvent(
        url = UrlProperty(url),
        source = SourceProperty(source),
        isGroup = IsGroupProperty(isGroup),
        // whether the link points to the app's own website
        resolvedUrl = ResolvedUrlProperty(url.startsWith("https://www.fantasy-sports.example/")),
        otherUserId =
        OtherUserIdProperty(
          (helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1
        ),
        channelType = ChannelTypeProperty(helper.chatChannel?.channelType ?: ""),
        memberCount = MemberCountProperty(helper.chatChannel?.memberCount ?: -1),
        channelUrl = ChannelUrlProperty(helper.chatChannel?.channelUrl ?: ""),
        isOperator = IsOperatorProperty(helper.chatChannel?.isUserOperator ?: false)
      )
    )
  }
}

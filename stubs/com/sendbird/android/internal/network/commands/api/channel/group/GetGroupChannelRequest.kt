// Stand-in for the chat SDK's request for one group channel (the SDK's core is not in this
// source): a GET of the channel's path (under the internal API when internal), with the member
// and receipt details, as the tree's GetFeedChannelRequest asks for a feed channel.
package com.sendbird.android.internal.network.commands.api.channel.group

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8

class GetGroupChannelRequest(val channelUrl: String, val isInternal: Boolean) : GetRequest {
  override val url: String = String.format(API.GROUPCHANNELS_CHANNELURL.url(isInternal), channelUrl.urlEncodeUtf8())

  override val logEnabled: Boolean
    get() = !isInternal

  override val params: Map<String, String>
    get() = linkedMapOf("member" to "true", "show_read_receipt" to "true", "show_delivery_receipt" to "true")
}

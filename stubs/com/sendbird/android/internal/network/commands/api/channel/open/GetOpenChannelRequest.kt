// Stand-in for the chat SDK's request for one open channel (the SDK's core is not in this
// source): a GET of the open channel's path (under the internal API when internal). The in-memory
// chat service holds no open channels: it answers that there is none.
package com.sendbird.android.internal.network.commands.api.channel.open

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8

class GetOpenChannelRequest(val channelUrl: String, val isInternal: Boolean) : GetRequest {
  override val url: String = String.format(API.OPENCHANNELS_CHANNELURL.url(isInternal), channelUrl.urlEncodeUtf8())

  override val logEnabled: Boolean
    get() = !isInternal
}

// Stand-in for the chat SDK's REST request that sends a file message (the SDK's core is not in
// this source): the message's description, posted to the channel's messages under its request id.
package com.sendbird.android.internal.network.commands.api.message

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.MIME_JSON
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.user.User
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SendFileMessageRequest(
  isOpenChannel: Boolean,
  val requestId: String,
  channelUrl: String,
  private val body: JsonObject,
  override val currentUser: User?
) : PostRequest {
  override val url: String =
    String.format((if (isOpenChannel) API.OPENCHANNELS_CHANNELURL_MESSAGES else API.GROUPCHANNELS_CHANNELURL_MESSAGES).publicUrl(), channelUrl.urlEncodeUtf8())

  override val requestBody: RequestBody
    get() = body.toString().toRequestBody(MIME_JSON)
}

// Stand-in for the chat SDK's push helper (SDK not served): what a push service's messaging
// service hands the SDK. A new push token is registered for the user (SendbirdChat's
// registerPushToken: with nobody connected it waits for the next connect); a chat message's push
// (its "sendbird" data) is acknowledged to the chat service as delivered, with the tree's
// PushAckGroupChannelRequest (the push's tracking id, this device's token, the message's id),
// which the in-memory store keeps.
package com.sendbird.android.push

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.huawei.hms.push.RemoteMessage
import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.network.commands.api.channel.group.PushAckGroupChannelRequest
import com.sendbird.android.internal.stats.PushEventType
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull

object SendbirdPushHelper {
  @Volatile
  private var pushToken: String? = null

  @JvmName("onNewToken\$sendbird_release")
  internal fun onNewToken(token: String) {
    pushToken = token
    SendbirdChat.registerPushToken(token, false) { _, _ -> }
  }

  @JvmName("onMessageReceived\$sendbird_release")
  internal fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) {
    val payload = remoteMessage.getDataOfMap()["sendbird"]?.let { JsonParser.parseString(it) as? JsonObject } ?: return
    val trackingId = payload.getStringOrNull("push_tracking_id") ?: return
    val token = pushToken ?: return
    SendbirdChat.sendbirdChatMain.requestQueue.send(
      PushAckGroupChannelRequest(token, trackingId, null, null, null, PushEventType.DELIVERED, payload.getLongOrNull("message_id"), null, null)
    )
  }
}

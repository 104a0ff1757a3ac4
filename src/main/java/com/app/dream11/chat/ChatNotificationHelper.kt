package com.app.dream11.chat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import core.MainProcessServiceConnection
import org.json.JSONException
import org.json.JSONObject

/**
 * Posts chat messages as notifications, one per chat (tagged with the chat's id, so a newer
 * message replaces the older one), and clears them when a chat or the chat list is opened.
 */
object ChatNotificationHelper {
  private const val CHANNEL_ID = "chat_messages"
  private const val CHAT_NOTIFICATION_ID = 1

  /**
   * A chat push: the chat server's JSON payload. A payload that can't be read shows nothing, nor
   * does a push for the chat the main process has open (asked through its service, off the main
   * thread as pushes arrive).
   */
  @JvmStatic
  fun makeChatNotification(context: Context, payload: String?) {
    val model = try {
      ChatNotificationModelKt.mapToChatNotificationModel(JSONObject(payload ?: return))
    } catch (e: JSONException) {
      return
    }
    var chatOpen = false
    MainProcessServiceConnection.runWhenBound(context, { chatOpen = MainProcessServiceConnection.isInGroup(model.chatId) }, {})
    if (chatOpen) return
    makeChatNotification(context, model)
  }

  /**
   * Shows the message under its channel's name (the sender's team name when the channel has
   * none); tapping it opens the app.
   */
  @JvmStatic
  fun makeChatNotification(context: Context, notificationModel: ChatNotificationModel) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      manager.createNotificationChannel(
        NotificationChannel(
          CHANNEL_ID,
          context.getString(R.string.chat_notification_channel_name),
          NotificationManager.IMPORTANCE_HIGH
        )
      )
    }
    val channel = notificationModel.chatChannelInfo
    val message = notificationModel.chatMessageInfo
    val title = channel.name.ifBlank { message.messageSender?.teamName.orEmpty() }
    val builder = NotificationCompat.Builder(context, CHANNEL_ID)
      .setSmallIcon(R.drawable.ic_chat_notification)
      .setContentTitle(title)
      .setContentText(message.messageTextWithIcons)
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setAutoCancel(true)
    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
      builder.setContentIntent(
        PendingIntent.getActivity(
          context,
          notificationModel.chatId.hashCode(),
          it,
          PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
      )
    }
    manager.notify(notificationModel.chatId, CHAT_NOTIFICATION_ID, builder.build())
  }

  /** Removes the chat's notification (the chat is open). */
  @JvmStatic
  fun clearGroupNotification(context: Context, chatUrl: String) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    manager.cancel(chatUrl, CHAT_NOTIFICATION_ID)
  }

  /** Removes every chat notification (the chat list is open); other notifications stay. */
  @JvmStatic
  fun clearNotifications(context: Context) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    manager.activeNotifications
      .filter { it.id == CHAT_NOTIFICATION_ID && it.tag != null }
      .forEach { manager.cancel(it.tag, it.id) }
  }
}

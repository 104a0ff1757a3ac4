// Part of the stand-in for Sendbird's chat SDK (not served): there is no chat server here, so the
// SDK's state lives in this process's memory. The store holds the users seen, the group channels
// (each keeps its members and messages), the push tokens, the stats the SDK uploaded, the pushes
// acknowledged as delivered, and the live collections that hear channel and message changes. It
// answers the SDK's API requests and logins as the chat service would. Results reach their callbacks on the main thread, after the call
// returns, as a server's answers would.
package com.sendbird.android

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.SDK_STATS_ATTRIBUTE_TABLE
import com.sendbird.android.user.User
import java.util.concurrent.CopyOnWriteArrayList

internal object LocalChatStore {
  val users = LinkedHashMap<String, User>()
  val channels = LinkedHashMap<String, GroupChannel>()
  val pushTokens = HashMap<String, MutableSet<String>>()
  val uploadedStats = ArrayList<JsonObject>()
  val pushDeliveries = ArrayList<JsonObject>()
  private val authTokens = HashMap<String, String?>()

  /** The application's attributes that a login answer lists: here, every stats upload is allowed. */
  val appAttributes: MutableSet<String> = LinkedHashSet(SDK_STATS_ATTRIBUTE_TABLE.keys)
  val channelCollections = CopyOnWriteArrayList<GroupChannelCollection>()
  val messageCollections = CopyOnWriteArrayList<MessageCollection>()
  private var lastMessageId = 0L
  private var lastTimestamp = 0L

  /** A user id's user, made the first time it connects. */
  @Synchronized
  fun user(userId: String): User = users.getOrPut(userId) { User(userId) }

  @Synchronized
  fun nextMessageId(): Long = ++lastMessageId

  /** The wall clock, moved on by at least a millisecond a call so that messages keep their order. */
  @Synchronized
  fun now(): Long {
    lastTimestamp = maxOf(System.currentTimeMillis(), lastTimestamp + 1)
    return lastTimestamp
  }

  /** Forgets everything: another application's data isn't this one's. */
  @Synchronized
  fun clear() {
    users.clear()
    channels.clear()
    pushTokens.clear()
    uploadedStats.clear()
    pushDeliveries.clear()
    authTokens.clear()
    channelCollections.clear()
    messageCollections.clear()
  }

  /**
   * What the chat service answers a login with the token: the user, a new session key, the file
   * key and the application's settings. The token is kept: the user's session key is renewed only
   * with it.
   */
  @Synchronized
  fun loginAnswer(user: User, authToken: String?, eKey: String?): JsonObject = JsonObject().apply {
    authTokens[user.userId] = authToken
    addProperty("user_id", user.userId)
    addProperty("nickname", user.nickname)
    addProperty("profile_url", user.profileUrl)
    addProperty("key", java.util.UUID.randomUUID().toString())
    addProperty("ekey", eKey)
    add("services", JsonArray().apply { add(Service.Chat.value) })
    add("application_attributes", JsonArray().apply { appAttributes.forEach { add(it) } })
    addProperty("allow_sdk_log_ingestion", true)
  }

  /** A new session key for the user, when the token is the one it logged in with; null otherwise. */
  @Synchronized
  fun newSessionKey(userId: String, authToken: String?): String? =
    if (authTokens.containsKey(userId) && authTokens[userId] == authToken) java.util.UUID.randomUUID().toString() else null

  /** Answers an API request as the chat service would; a path it doesn't serve fails. */
  fun answer(request: ApiRequest): Response<JsonObject> = when (request.url) {
    API.SDK_STATISTICS.url(false) -> {
      val body = JsonParser.parseString(bodyOf(request as PostRequest)).asJsonObject
      synchronized(this) { body.getAsJsonArray("log_entries").forEach { uploadedStats.add(it.asJsonObject) } }
      Response.Success(JsonObject())
    }
    API.PUSH_DELIVERY.url(true) -> {
      val body = JsonParser.parseString(bodyOf(request as PostRequest)).asJsonObject
      synchronized(this) { pushDeliveries.add(body) }
      Response.Success(JsonObject())
    }
    else -> Response.Failure(SendbirdException("The local chat service doesn't serve ${request.url}.", SendbirdException.REQUEST_FAILED))
  }

  private fun bodyOf(request: PostRequest): String =
    okio.Buffer().also { request.requestBody.writeTo(it) }.readUtf8()

  fun post(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
  }

  /** Tells the live channel lists and the message windows on it that a channel changed. */
  fun channelChanged(channel: GroupChannel) {
    channelCollections.forEach { it.onChannelChanged(channel) }
    messageCollections.forEach { it.onChannelChanged(channel) }
  }
}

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
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.SendSBCommand
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.SDK_STATS_ATTRIBUTE_TABLE
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.User
import java.util.concurrent.CopyOnWriteArrayList

internal object LocalChatStore {
  val users = LinkedHashMap<String, User>()
  val channels = LinkedHashMap<String, GroupChannel>()
  val pushTokens = HashMap<String, MutableSet<String>>()
  val uploadedStats = ArrayList<JsonObject>()
  val pushDeliveries = ArrayList<JsonObject>()

  /**
   * The urls of the group channels that are notification feeds: the chat service's operators make
   * them (nothing here does); the feed channel list query serves them.
   */
  val feedChannelUrls = LinkedHashSet<String>()
  private val authTokens = HashMap<String, String?>()

  /** When each group channel changed, oldest first: (time, channel url). */
  private val channelChanges = ArrayList<Pair<Long, String>>()

  /** The ids of each channel's pinned messages, by channel url, last pinned last. */
  private val pins = HashMap<String, MutableList<Long>>()

  /** Who joined or left which channel, oldest first: (time, channel url, user id). */
  private val memberChanges = ArrayList<Triple<Long, String, String>>()

  /** The application's attributes that a login answer lists: here, every stats upload is allowed. */
  val appAttributes: MutableSet<String> = LinkedHashSet(SDK_STATS_ATTRIBUTE_TABLE.keys)
  val channelCollections = CopyOnWriteArrayList<GroupChannelCollection>()
  val messageCollections = CopyOnWriteArrayList<com.sendbird.android.collection.BaseCollection>()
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
    feedChannelUrls.clear()
    authTokens.clear()
    memberChanges.clear()
    pins.clear()
    channelChanges.clear()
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
    myChannelsUrl(request.currentUser) -> Response.Success(myChannels(request.currentUser!!, (request as GetRequest).params))
    memberChangeLogsUrl(request.currentUser) -> Response.Success(memberChangeLogs(request.currentUser!!, (request as GetRequest).params))
    channelChangeLogsUrl(request.currentUser) -> Response.Success(channelChangeLogs(request.currentUser!!, (request as GetRequest).params))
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
    else -> answerPins(request) ?: answerChannel(request)
      ?: Response.Failure(SendbirdException("The local chat service doesn't serve ${request.url}.", SendbirdException.REQUEST_FAILED))
  }

  /** Answers a socket command as the chat service would: a file message is stored in its channel. */
  fun answer(command: SendSBCommand): Response<ReceiveSBCommand> = when (command) {
    is SendFileMessageCommand -> when (val stored = storeMessage(command.channelUrl, command.body)) {
      is Response.Success -> Response.Success(ReceivedFileMessageCommand(stored.value.toString(), false))
      is Response.Failure -> stored
    }
    else -> Response.Failure(SendbirdException("The local chat service doesn't serve ${command.commandType}.", SendbirdException.REQUEST_FAILED))
  }

  /** Stores the message described in the channel; answers the stored message's description. */
  private fun storeMessage(channelUrl: String, description: JsonObject): Response<JsonObject> {
    val channel = synchronized(this) { channels[channelUrl] }
      ?: return Response.Failure(SendbirdException("No channel with this url.", SendbirdException.CHANNEL_NOT_FOUND))
    return try {
      val sent = channel.store(description)
      channel.received(sent)
      Response.Success(sent.toJson())
    } catch (e: SendbirdException) {
      Response.Failure(e)
    }
  }

  private val messagesPath = Regex("/group_channels/([^/]+)/messages")

  private val pinPath = Regex("/group_channels/([^/]+)/messages/(\\d+)/pin")
  private val pinnedListPath = Regex("/group_channels/([^/]+)/pinned_messages")

  /**
   * Pins a message of a channel (a message pinned again moves to the end), or answers a page of a
   * channel's pinned messages, last pinned first, each with the message's description; the token is
   * where the next page starts (empty after the last page). A message posted to a channel is
   * stored there. Null for another path.
   */
  private fun answerPins(request: ApiRequest): Response<JsonObject>? {
    messagesPath.matchEntire(request.url)?.takeIf { request is PostRequest }?.let { m ->
      return storeMessage(java.net.URLDecoder.decode(m.groupValues[1], "UTF-8"), JsonParser.parseString(bodyOf(request as PostRequest)).asJsonObject)
    }
    pinPath.matchEntire(request.url)?.let { m ->
      val channel = synchronized(this) { channels[java.net.URLDecoder.decode(m.groupValues[1], "UTF-8")] }
        ?: return Response.Failure(SendbirdException("No channel with this url.", SendbirdException.CHANNEL_NOT_FOUND))
      val id = m.groupValues[2].toLong()
      if (channel.messages().none { it.messageId == id }) {
        return Response.Failure(SendbirdException("No message $id in the channel.", SendbirdException.INVALID_PARAMETER))
      }
      synchronized(this) { pins.getOrPut(channel.url) { ArrayList() }.apply { remove(id); add(id) } }
      return Response.Success(JsonObject())
    }
    val m = pinnedListPath.matchEntire(request.url) ?: return null
    val channel = synchronized(this) { channels[java.net.URLDecoder.decode(m.groupValues[1], "UTF-8")] }
      ?: return Response.Failure(SendbirdException("No channel with this url.", SendbirdException.CHANNEL_NOT_FOUND))
    val params = (request as GetRequest).params
    val offset = params["token"]?.toIntOrNull() ?: 0
    val limit = params["limit"]?.toIntOrNull() ?: 10
    val messages = channel.messages().associateBy { it.messageId }
    val all = synchronized(this) { pins[channel.url].orEmpty().reversed() }.mapNotNull { messages[it] }
    val page = all.drop(offset).take(limit)
    return Response.Success(JsonObject().apply {
      add("pinned_messages", JsonArray().apply { page.forEach { add(JsonObject().apply { add("message", it.toJson()) }) } })
      addProperty("next", if (offset + page.size < all.size) (offset + page.size).toString() else "")
    })
  }

  private val channelPath = Regex("(?:/sdk/internal)?/group_channels/([^/]+)")

  /**
   * Answers a GET of one group channel (a feed channel's too) with its description, which names
   * it by url; a channel the service doesn't hold fails. Null for another path.
   */
  private fun answerChannel(request: ApiRequest): Response<JsonObject>? {
    if (request !is GetRequest) return null
    val m = channelPath.matchEntire(request.url) ?: return null
    val channel = synchronized(this) { channels[java.net.URLDecoder.decode(m.groupValues[1], "UTF-8")] }
      ?: return Response.Failure(SendbirdException("No channel with this url.", SendbirdException.CHANNEL_NOT_FOUND))
    return Response.Success(JsonObject().apply {
      addProperty("channel_url", channel.url)
      addProperty("name", channel.name)
      addProperty("custom_type", channel.customType)
      addProperty("created_at", channel.createdAt)
    })
  }

  /** A member joined or left the channel. */
  @Synchronized
  fun memberChanged(channelUrl: String, userId: String) {
    memberChanges.add(Triple(now(), channelUrl, userId))
  }

  private fun memberChangeLogsUrl(user: User?): String? =
    user?.let { String.format(API.USERS_USERID_MYGROUPCHANNELS_CHANNELURL_MEMBERS_CHANGELOGS.publicUrl(), it.userId.urlEncodeUtf8()) }

  /**
   * The members who joined or left the channels the user is in, by channel, since the token (the
   * count of changes an earlier answer covered) or else since change_ts; the next token covers
   * them all.
   */
  @Synchronized
  private fun memberChangeLogs(asker: User, params: Map<String, String>): JsonObject {
    val from = params["token"]?.toIntOrNull()
    val since = params["change_ts"]?.toLongOrNull() ?: 0L
    val changed = memberChanges.filterIndexed { i, (at, _, _) -> if (from != null) i >= from else at > since }
      .groupBy({ it.second }, { it.third })
      .filterKeys { url -> channels[url]?.members.orEmpty().any { it.userId == asker.userId && it.memberState == MemberState.JOINED } }
    return JsonObject().apply {
      add("changed_channel_members", JsonArray().apply {
        changed.forEach { (url, userIds) ->
          add(JsonObject().apply {
            addProperty("channel_url", url)
            add("changed_members", JsonArray().apply { userIds.distinct().forEach { add(userJson(user(it))) } })
          })
        }
      })
      addProperty("has_more", false)
      addProperty("next", memberChanges.size.toString())
      addProperty("next_request_ms", now())
    }
  }

  private fun channelChangeLogsUrl(user: User?): String? =
    user?.let { String.format(API.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl(), it.userId.urlEncodeUtf8()) }

  /**
   * The channels the user is in that changed since the token (the count of changes an earlier
   * answer covered) or else since change_ts, without empty ones unless show_empty; the next token
   * covers them all. Nothing here deletes a channel, so none is deleted.
   */
  @Synchronized
  private fun channelChangeLogs(asker: User, params: Map<String, String>): JsonObject {
    val from = params["token"]?.toIntOrNull()
    val since = params["change_ts"]?.toLongOrNull() ?: 0L
    val updated = channelChanges.filterIndexed { i, (at, _) -> if (from != null) i >= from else at > since }
      .map { it.second }.distinct().mapNotNull { channels[it] }
      .filter { ch -> ch.members.any { it.userId == asker.userId && it.memberState == MemberState.JOINED } }
      .filter { params["show_empty"] != "false" || it.lastMessage != null }
    return JsonObject().apply {
      add("updated", JsonArray().apply { updated.forEach { ch -> add(JsonObject().apply { addProperty("channel_url", ch.url) }) } })
      add("deleted", JsonArray())
      addProperty("has_more", false)
      addProperty("next", channelChanges.size.toString())
      addProperty("ts", now())
    }
  }

  private fun userJson(user: User): JsonObject = JsonObject().apply {
    addProperty("user_id", user.userId)
    addProperty("nickname", user.nickname)
    addProperty("profile_url", user.profileUrl)
    add("metadata", JsonObject().apply { user.metaData.forEach { (k, v) -> addProperty(k, v) } })
  }

  private fun myChannelsUrl(user: User?): String? =
    user?.let { String.format(API.USERS_USERID_MYGROUPCHANNELS.publicUrl(), it.userId.urlEncodeUtf8()) }

  /**
   * A page of the channels the user has joined, feeds or the others as is_feed_channel asks,
   * without empty ones unless show_empty, latest last message first; the token is where the next
   * page starts (empty after the last page).
   */
  private fun myChannels(user: User, params: Map<String, String>): JsonObject {
    val feeds = params["is_feed_channel"] == "true"
    val offset = params["token"]?.toIntOrNull() ?: 0
    val limit = params["limit"]?.toIntOrNull() ?: 20
    val all = synchronized(this) { channels.values.filter { (it.url in feedChannelUrls) == feeds } }
      .filter { ch -> ch.members.any { it.userId == user.userId && it.memberState == MemberState.JOINED } }
      .filter { params["show_empty"] != "false" || it.lastMessage != null }
      .sortedByDescending { it.lastMessage?.createdAt ?: it.createdAt }
    val page = all.drop(offset).take(limit)
    return JsonObject().apply {
      add("channels", JsonArray().apply { page.forEach { ch -> add(JsonObject().apply { addProperty("channel_url", ch.url) }) } })
      addProperty("next", if (offset + page.size < all.size) (offset + page.size).toString() else "")
      addProperty("ts", now())
    }
  }

  private fun bodyOf(request: PostRequest): String =
    okio.Buffer().also { request.requestBody.writeTo(it) }.readUtf8()

  fun post(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
  }

  /** Tells the live channel lists and the message windows on it that a channel changed. */
  fun channelChanged(channel: GroupChannel) {
    synchronized(this) { channelChanges.add(now() to channel.url) }
    channelCollections.forEach { it.onChannelChanged(channel) }
    messageCollections.forEach {
      it.onChannelUpdated(com.sendbird.android.collection.CollectionEventSource.EVENT_CHANNEL_CHANGED, com.sendbird.android.collection.EventDetail.OnChannelChanged, channel)
    }
  }
}

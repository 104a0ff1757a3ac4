// Stand-in for Sendbird's group channel (SDK not served): the members the app reads and calls.
// There is no chat server: channels live in memory (LocalChatStore), one object a url. A channel
// keeps its members (with their state and role), its messages in the order sent, each member's
// read time and push option, and who is typing. The "my..." values are the connected user's; for
// a channel made by hand, or a user who isn't a member, they are the values it was made with.
// Results reach their callbacks on the main thread after the call returns; a message sent is
// stored with its sender and time, and the channel handlers, the channel lists and the message
// windows on the channel hear it.
package com.sendbird.android.channel

import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.internal.network.commands.api.message.PinMessageRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.query.PinnedMessageListQuery
import com.sendbird.android.params.PinnedMessageListQueryParams
import com.google.gson.JsonObject
import com.sendbird.android.internal.message.FileMessageCommandQueue
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReactionEventAction
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.GroupChannelUpdateParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.User
import com.sendbird.android.user.query.MemberListQuery
import com.sendbird.android.user.query.OperatorListQuery
import java.util.UUID

class GroupChannel(
  url: String,
  name: String = "",
  coverUrl: String = "",
  data: String = "",
  customType: String = "",
  createdAt: Long = 0L,
  isFrozen: Boolean = false,
  members: List<Member> = emptyList(),
  joinedMemberCount: Int = members.size,
  unreadMessageCount: Int = 0,
  lastMessage: BaseMessage? = null,
  myMemberState: MemberState = MemberState.NONE,
  myMutedState: MutedState = MutedState.UNMUTED,
  myRole: Role = Role.NONE,
  myPushTriggerOption: PushTriggerOption = PushTriggerOption.DEFAULT,
  typingUsers: List<User> = emptyList(),
  /** Who added the connected user to the channel (none for a channel the user made or joined). */
  val inviter: User? = null
) : BaseChannel(url, name, coverUrl, data, customType, createdAt, isFrozen) {

  enum class PushTriggerOption {
    DEFAULT,
    ALL,
    MENTION_ONLY,
    OFF
  }

  override val channelType: ChannelType
    get() = ChannelType.GROUP

  private val initialJoinedMemberCount = joinedMemberCount
  private val initialUnreadMessageCount = unreadMessageCount
  private val initialMyMemberState = myMemberState
  private val initialMyMutedState = myMutedState
  private val initialMyRole = myRole
  private val initialMyPushTriggerOption = myPushTriggerOption
  private val memberList = ArrayList(members)
  private val messageLog = ArrayList<BaseMessage>()
  private val readAt = HashMap<String, Long>()
  private val pushOptions = HashMap<String, PushTriggerOption>()
  private val typing = LinkedHashMap<String, User>().apply { typingUsers.forEach { put(it.userId, it) } }
  private val bannedUserIds = HashSet<String>()

  var isPublic: Boolean = false
    private set

  var lastMessage: BaseMessage? = lastMessage
    private set

  val members: List<Member>
    get() = synchronized(this) { memberList.toList() }

  val memberCount: Int
    get() = members.size

  val joinedMemberCount: Int
    get() = synchronized(this) {
      if (memberList.isEmpty()) initialJoinedMemberCount else memberList.count { it.memberState == MemberState.JOINED }
    }

  val typingUsers: List<User>
    get() = synchronized(this) { typing.values.toList() }

  val myMemberState: MemberState
    get() = me()?.memberState ?: initialMyMemberState

  val myRole: Role
    get() = me()?.role ?: initialMyRole

  val myMutedState: MutedState
    get() = me()?.let { m -> if (synchronized(this) { m.userId in mutedUserIds }) MutedState.MUTED else null } ?: initialMyMutedState

  /** The members muted in the channel since it was made here. */
  private val mutedUserIds = HashSet<String>()

  /** Takes that the user was muted or unmuted (a mute's end as a window learned it). */
  internal fun updateMutedState(user: User, muted: Boolean) {
    synchronized(this) { if (muted) mutedUserIds.add(user.userId) else mutedUserIds.remove(user.userId) }
  }

  /** The connected user's mute in the channel, as the chat service describes it; fails while nobody is connected. */
  @Throws(SendbirdException::class)
  internal fun getMyMutedInfoBlocking(): com.sendbird.android.internal.channel.MutedInfoResult {
    if (SendbirdChat.connectedUser() == null) throw SendbirdChat.notConnected()
    return com.sendbird.android.internal.channel.MutedInfoResult(JsonObject().apply {
      addProperty("is_muted", myMutedState == MutedState.MUTED)
    })
  }

  /** Messages made before this time are hidden from the user (none by default). */
  var messageOffsetTimestamp: Long = 0L
    internal set

  val myPushTriggerOption: PushTriggerOption
    get() = me()?.let { m -> synchronized(this) { pushOptions[m.userId] } } ?: initialMyPushTriggerOption

  /** Messages of others sent after the connected user last read the channel. */
  val unreadMessageCount: Int
    get() {
      val m = me() ?: return initialUnreadMessageCount
      return synchronized(this) {
        val since = readAt[m.userId] ?: 0L
        messageLog.count { it.createdAt > since && it.sender?.userId != m.userId }
      }
    }

  private fun me(): Member? {
    val userId = SendbirdChat.currentUser?.userId ?: return null
    return synchronized(this) { memberList.firstOrNull { it.userId == userId } }
  }

  /**
   * The members' names, pictures and metadata as the users now have them (member change logs
   * carry them); a user who isn't a member changes nothing.
   */
  internal fun updateMembers(users: List<User>) {
    synchronized(this) {
      users.forEach { user ->
        val i = memberList.indexOfFirst { it.userId == user.userId }
        if (i >= 0) {
          val m = memberList[i]
          memberList[i] = Member(user.userId, user.nickname, user.profileUrl, user.metaData, m.memberState, m.role)
        }
      }
    }
  }

  /** The messages sent here, oldest first. */
  internal fun messages(): List<BaseMessage> = synchronized(this) { messageLog.toList() }

  /** The span a message sync left (ExtendMessageChunkSync, CreateMessageChunkSync); none until one runs. */
  private var syncedChunk: MessageChunk? = null

  /**
   * The span of the messages held here without a gap: the one a sync left, else that of all the
   * messages held; with none yet, an empty span at the channel's creation.
   */
  internal val messageChunk: MessageChunk
    get() = synchronized(this) {
      syncedChunk ?: MessageChunk(messageLog.firstOrNull()?.createdAt ?: createdAt, messageLog.lastOrNull()?.createdAt ?: createdAt)
    }

  /** Joins the span to the channel's when they share a time; whether it did. */
  internal fun updateMessageChunk(chunk: MessageChunk): Boolean = synchronized(this) {
    val current = messageChunk
    if (current.overlaps(chunk)) {
      syncedChunk = current.merged(chunk)
      true
    } else {
      false
    }
  }

  /** Puts the span in place of the channel's. */
  internal fun resetMessageChunk(chunk: MessageChunk) = synchronized(this) {
    syncedChunk = chunk
  }

  /** Whether the channel was made a super group channel (GroupChannelCreateParams.isSuper). */
  var isSuper: Boolean = false
    internal set

  private fun handlers() =
    SendbirdChat.channelHandlers.values.toList() + SendbirdChat.internalChannelHandlers.values.filterIsInstance<GroupChannelHandler>()

  /** Runs the request as the connected member; the callback gets the error when it can't. */
  private fun asMember(operatorOnly: Boolean, fail: (SendbirdException) -> Unit, action: (Member) -> Unit) {
    LocalChatStore.post {
      val user = SendbirdChat.connectedUser()
      val member = me()
      when {
        user == null -> fail(SendbirdChat.notConnected())
        member == null || member.memberState != MemberState.JOINED ->
          fail(SendbirdException("The user is not a member of the channel.", SendbirdException.NOT_A_MEMBER))
        operatorOnly && member.role != Role.OPERATOR ->
          fail(SendbirdException("Only an operator can do this.", SendbirdException.NOT_A_MEMBER))
        else -> action(member)
      }
    }
  }

  fun startTyping() {
    setTyping(true)
  }

  fun endTyping() {
    setTyping(false)
  }

  private fun setTyping(on: Boolean) {
    asMember(false, {}) { member ->
      val changed = synchronized(this) { if (on) typing.put(member.userId, member) == null else typing.remove(member.userId) != null }
      if (changed) handlers().forEach { it.onTypingStatusUpdated(this) }
    }
  }

  fun markAsRead(handler: ((SendbirdException?) -> Unit)?) {
    asMember(false, { handler?.invoke(it) }) { member ->
      synchronized(this) { readAt[member.userId] = LocalChatStore.now() }
      LocalChatStore.channelChanged(this)
      handler?.invoke(null)
    }
  }

  fun setMyPushTriggerOption(option: PushTriggerOption, handler: (SendbirdException?) -> Unit) {
    asMember(false, handler) { member ->
      synchronized(this) { pushOptions[member.userId] = option }
      handler(null)
    }
  }

  /** Joins a public channel, or one the user was invited to; a banned user can't. */
  fun join(handler: (SendbirdException?) -> Unit) {
    LocalChatStore.post {
      val user = SendbirdChat.connectedUser()
      if (user == null) {
        handler(SendbirdChat.notConnected())
        return@post
      }
      val joined = synchronized(this) {
        val member = memberList.firstOrNull { it.userId == user.userId }
        when {
          user.userId in bannedUserIds -> null
          member != null -> member.also { it.memberState = MemberState.JOINED }
          !isPublic -> null
          else -> Member(user.userId, user.nickname, user.profileUrl, user.metaData, MemberState.JOINED).also { memberList.add(it) }
        }
      }
      joined?.let { LocalChatStore.memberChanged(url, it.userId) }
      if (joined == null) {
        handler(SendbirdException("The user may not join this channel.", SendbirdException.NOT_A_MEMBER))
      } else {
        handlers().forEach { it.onUserJoined(this, joined) }
        LocalChatStore.channelChanged(this)
        handler(null)
      }
    }
  }

  fun leave(handler: (SendbirdException?) -> Unit) {
    asMember(false, handler) { member ->
      removeMember(member)
      handler(null)
    }
  }

  private fun removeMember(member: Member) {
    synchronized(this) {
      memberList.remove(member)
      typing.remove(member.userId)
    }
    LocalChatStore.memberChanged(url, member.userId)
    handlers().forEach { it.onUserLeft(this, member) }
    LocalChatStore.channelChanged(this)
  }

  /** The channel's state is kept here in memory, so it is always current; it fails once the channel is gone. */
  fun refresh(handler: (SendbirdException?) -> Unit) {
    LocalChatStore.post {
      handler(if (synchronized(LocalChatStore) { LocalChatStore.channels[url] } === this) null else notFound())
    }
  }

  /** An operator makes the listed members operators too (group admins). */
  fun addOperators(userIds: List<String>, handler: (SendbirdException?) -> Unit) {
    setOperators(userIds, Role.OPERATOR, handler)
  }

  /** An operator takes the operator role from the listed members. */
  fun removeOperators(userIds: List<String>, handler: (SendbirdException?) -> Unit) {
    setOperators(userIds, Role.NONE, handler)
  }

  private fun setOperators(userIds: List<String>, role: Role, handler: (SendbirdException?) -> Unit) {
    asMember(true, handler) {
      val changed = synchronized(this) { memberList.filter { it.userId in userIds && it.role != role } }
      changed.forEach { it.role = role }
      if (changed.isNotEmpty()) {
        handlers().forEach { it.onOperatorUpdated(this) }
        LocalChatStore.channelChanged(this)
      }
      handler(null)
    }
  }

  fun freeze(handler: (SendbirdException?) -> Unit) {
    setFrozen(true, handler)
  }

  fun unfreeze(handler: (SendbirdException?) -> Unit) {
    setFrozen(false, handler)
  }

  private fun setFrozen(frozen: Boolean, handler: (SendbirdException?) -> Unit) {
    asMember(true, handler) {
      if (isFrozen != frozen) {
        isFrozen = frozen
        handlers().forEach { if (frozen) it.onChannelFrozen(this) else it.onChannelUnfrozen(this) }
        LocalChatStore.channelChanged(this)
      }
      handler(null)
    }
  }

  /** Removes the user from the channel and keeps them from joining again (the time is not kept). */
  fun banUser(userId: String, description: String?, seconds: Int, handler: (SendbirdException?) -> Unit) {
    asMember(true, handler) {
      val banned = synchronized(this) {
        bannedUserIds.add(userId)
        memberList.firstOrNull { it.userId == userId }
      }
      banned?.let { removeMember(it) }
      handler(null)
    }
  }

  /** Mute details: muted, description, start, end, remaining duration, error. Nobody is muted here. */
  fun getMyMutedInfo(handler: (Boolean, String?, Long, Long, Long, SendbirdException?) -> Unit) {
    asMember(false, { handler(false, null, 0L, 0L, 0L, it) }) {
      handler(myMutedState == MutedState.MUTED, null, 0L, 0L, 0L, null)
    }
  }

  fun createOperatorListQuery(limit: Int = 20): OperatorListQuery = OperatorListQuery(this, limit)

  fun createMemberListQuery(params: MemberListQueryParams): MemberListQuery = MemberListQuery(this, params)

  /** Returns the pending message at once; the callback gets the message as stored. */
  fun sendUserMessage(params: UserMessageCreateParams, handler: (UserMessage?, SendbirdException?) -> Unit): UserMessage? {
    val main = SendbirdChat.sendbirdChatMain
    val pending = UserMessage(main.sendbirdContext, main.channelManager, this, params)
    send(pending) { sent, e -> handler(sent as UserMessage?, e) }
    return pending
  }

  /**
   * Returns the pending message at once; the SDK's file message queue sends the channel's file
   * messages in turn (over the REST API when the socket fails), and the callback gets the message
   * as stored (its url is the file's: there is no file server to upload to).
   */
  fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageHandler): FileMessage {
    val main = SendbirdChat.sendbirdChatMain
    val pending = FileMessage(main.sendbirdContext, main.channelManager, this, params)
    val command = SendFileMessageCommand(pending.requestId, url, pending.toJson())
    main.fileMessageCommandQueue.enqueue(this, FileMessageCommandQueue.Item(pending, true, command) { result, _ ->
      LocalChatStore.post {
        when (result) {
          is Either.Left -> handler.onResult(result.value as FileMessage, null)
          is Either.Right -> handler.onResult(pending.withStatus(0L, pending.createdAt, SendingStatus.FAILED) as FileMessage, result.value)
        }
      }
    })
    return pending
  }

  /** The member of the user id; null for none. */
  fun getMember(userId: String?): Member? = synchronized(this) { memberList.firstOrNull { it.userId == userId } }

  /** Takes the message as the last one when it is newer than the last; true when it was taken. */
  internal fun setLastMessageByCreatedAt(message: BaseMessage): Boolean = synchronized(this) {
    val last = lastMessage
    if (last != null && last.createdAt >= message.createdAt) return false
    lastMessage = message
    true
  }

  /**
   * The chat service's side of a message the connected member sends: stores the message described
   * under a new id and time (a frozen channel takes messages from operators only), as the SDK makes
   * it from that description.
   */
  @Throws(SendbirdException::class)
  internal fun store(description: JsonObject): BaseMessage {
    val member = me()
    when {
      SendbirdChat.connectedUser() == null -> throw SendbirdChat.notConnected()
      member == null || member.memberState != MemberState.JOINED ->
        throw SendbirdException("The user is not a member of the channel.", SendbirdException.NOT_A_MEMBER)
      isFrozen && member.role != Role.OPERATOR -> throw SendbirdException("The channel is frozen.", SendbirdException.NOT_A_MEMBER)
    }
    val stored = description.deepCopy().apply {
      addProperty("message_id", LocalChatStore.nextMessageId())
      addProperty("created_at", LocalChatStore.now())
      remove("sending_status")
    }
    val main = SendbirdChat.sendbirdChatMain
    val sent = MessageFactory.createMessage(main.sendbirdContext, main.channelManager, stored, url, channelType)
      ?: throw SendbirdException("Not a message: $description", SendbirdException.MALFORMED_DATA)
    synchronized(this) {
      messageLog.add(sent)
      typing.remove(member!!.userId)
    }
    return sent
  }

  /** The channel handlers hear a message the service stored. */
  internal fun received(message: BaseMessage) = handlers().forEach { it.onMessageReceived(this, message) }

  /** Pins one of the channel's messages for its members. */
  fun pinMessage(messageId: Long, handler: CompletionHandler?) {
    SendbirdChat.sendbirdChatMain.requestQueue.send(PinMessageRequest(url, messageId)) { r ->
      runOnThreadOption(handler) { it.onResult((r as? Response.Failure)?.e) }
    }
  }

  /** A query of the channel's pinned messages, [limit] a page (the service's default when null). */
  fun createPinnedMessageListQuery(limit: Int? = null): PinnedMessageListQuery {
    val main = SendbirdChat.sendbirdChatMain
    return PinnedMessageListQuery(main.sendbirdContext, main.channelManager, PinnedMessageListQueryParams(channelType, url).also { it.limit = limit })
  }

  /** Stores the message (see store). */
  private fun send(pending: BaseMessage, handler: (BaseMessage?, SendbirdException?) -> Unit) {
    val failed = pending.withStatus(0L, pending.createdAt, SendingStatus.FAILED)
    asMember(false, { handler(failed, it) }) {
      val sent = try {
        store(pending.toJson())
      } catch (e: SendbirdException) {
        handler(failed, e)
        return@asMember
      }
      synchronized(this) { lastMessage = sent }
      handler(sent, null)
      LocalChatStore.messageCollections.forEach { it.onMessageAdded(CollectionEventSource.EVENT_MESSAGE_SENT, this, BaseMessage.clone(sent) ?: sent) }
      received(sent)
      LocalChatStore.channelChanged(this)
    }
  }

  fun addReaction(message: BaseMessage, key: String, handler: (ReactionEvent?, SendbirdException?) -> Unit) {
    react(message, key, ReactionEventAction.ADD, handler)
  }

  fun deleteReaction(message: BaseMessage, key: String, handler: (ReactionEvent?, SendbirdException?) -> Unit) {
    react(message, key, ReactionEventAction.DELETE, handler)
  }

  private fun react(
    message: BaseMessage,
    key: String,
    action: ReactionEventAction,
    handler: (ReactionEvent?, SendbirdException?) -> Unit
  ) {
    asMember(false, { handler(null, it) }) { member ->
      val stored = synchronized(this) { messageLog.firstOrNull { it.messageId == message.messageId } }
      if (stored == null) {
        handler(null, SendbirdException("No such message in the channel.", SendbirdException.REQUEST_FAILED))
        return@asMember
      }
      val event = ReactionEvent(stored.messageId, key, member.userId, action, LocalChatStore.now())
      synchronized(this) { stored.applyReactionEvent(event) }
      if (message !== stored) message.applyReactionEvent(event)
      handler(event, null)
      handlers().forEach { it.onReactionUpdated(this, event) }
    }
  }

  /** Operators change the name, data and cover (a cover file becomes its url). */
  fun updateChannel(params: GroupChannelUpdateParams, handler: (GroupChannel?, SendbirdException?) -> Unit) {
    asMember(true, { handler(null, it) }) {
      params.name?.let { name = it }
      params.data?.let { data = it }
      params.coverUrl?.let { coverUrl = it }
      params.coverImage?.let { coverUrl = it.toURI().toString() }
      LocalChatStore.channelChanged(this)
      handler(this, null)
    }
  }

  companion object {
    private fun notFound() = SendbirdException("No channel with this url.", SendbirdException.CHANNEL_NOT_FOUND)

    @JvmStatic
    fun getChannel(channelUrl: String, handler: (GroupChannel?, SendbirdException?) -> Unit) {
      LocalChatStore.post {
        val channel = synchronized(LocalChatStore) { LocalChatStore.channels[channelUrl] }
        when {
          SendbirdChat.connectedUser() == null -> handler(null, SendbirdChat.notConnected())
          channel == null -> handler(null, notFound())
          else -> handler(channel, null)
        }
      }
    }

    /**
     * Makes the channel with the connected user and the listed operators as its joined members
     * (the operators as operators); a url taken already fails.
     */
    @JvmStatic
    fun createChannel(params: GroupChannelCreateParams, handler: (GroupChannel?, SendbirdException?) -> Unit) {
      LocalChatStore.post {
        val user = SendbirdChat.connectedUser()
        if (user == null) {
          handler(null, SendbirdChat.notConnected())
          return@post
        }
        val operators = params.operatorUserIds.orEmpty()
        val members = (listOf(user.userId) + operators).distinct().map { id ->
          val u = LocalChatStore.user(id)
          Member(u.userId, u.nickname, u.profileUrl, u.metaData, MemberState.JOINED, if (id in operators) Role.OPERATOR else Role.NONE)
        }
        val channel = synchronized(LocalChatStore) {
          val url = params.channelUrl?.takeIf { it.isNotBlank() }
            ?: "sendbird_group_channel_${LocalChatStore.nextMessageId()}_${UUID.randomUUID().toString().replace("-", "")}"
          if (LocalChatStore.channels.containsKey(url)) {
            null
          } else {
            GroupChannel(
              url,
              name = params.name ?: "",
              coverUrl = params.coverImage?.toURI()?.toString() ?: "",
              data = params.data ?: "",
              customType = params.customType ?: "",
              createdAt = LocalChatStore.now(),
              members = members
            ).also {
              it.isPublic = params.isPublic
              it.isSuper = params.isSuper
              LocalChatStore.channels[url] = it
              members.forEach { m -> LocalChatStore.memberChanged(url, m.userId) }
            }
          }
        }
        if (channel == null) {
          handler(null, SendbirdException("A channel with this url exists.", SendbirdException.REQUEST_FAILED))
        } else {
          LocalChatStore.channelChanged(channel)
          handler(channel, null)
        }
      }
    }

    @JvmStatic
    fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams): GroupChannelListQuery =
      GroupChannelListQuery(params)
  }
}

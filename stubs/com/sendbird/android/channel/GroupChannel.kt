// Stand-in for Sendbird's group channel (SDK not served): the members the app reads and calls.
// There is no chat server: a channel can't be fetched or created (the callback gets an error),
// and every request on a channel answers a SendbirdException; nothing is sent or stored.
package com.sendbird.android.channel

import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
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

class GroupChannel(
  url: String,
  name: String = "",
  coverUrl: String = "",
  data: String = "",
  customType: String = "",
  createdAt: Long = 0L,
  isFrozen: Boolean = false,
  val members: List<Member> = emptyList(),
  val joinedMemberCount: Int = members.size,
  val unreadMessageCount: Int = 0,
  val lastMessage: BaseMessage? = null,
  val myMemberState: MemberState = MemberState.NONE,
  val myMutedState: MutedState = MutedState.UNMUTED,
  val myRole: Role = Role.NONE,
  val myPushTriggerOption: PushTriggerOption = PushTriggerOption.DEFAULT,
  val typingUsers: List<User> = emptyList()
) : BaseChannel(url, name, coverUrl, data, customType, createdAt, isFrozen) {

  enum class PushTriggerOption {
    DEFAULT,
    ALL,
    MENTION_ONLY,
    OFF
  }

  val memberCount: Int
    get() = members.size

  fun startTyping() {}

  fun endTyping() {}

  fun markAsRead(handler: ((SendbirdException?) -> Unit)?) {
    handler?.invoke(SendbirdException.noServer())
  }

  fun setMyPushTriggerOption(option: PushTriggerOption, handler: (SendbirdException?) -> Unit) {
    handler(SendbirdException.noServer())
  }

  fun join(handler: (SendbirdException?) -> Unit) {
    handler(SendbirdException.noServer())
  }

  fun leave(handler: (SendbirdException?) -> Unit) {
    handler(SendbirdException.noServer())
  }

  fun refresh(handler: (SendbirdException?) -> Unit) {
    handler(SendbirdException.noServer())
  }

  fun freeze(handler: (SendbirdException?) -> Unit) {
    handler(SendbirdException.noServer())
  }

  fun unfreeze(handler: (SendbirdException?) -> Unit) {
    handler(SendbirdException.noServer())
  }

  fun banUser(userId: String, description: String?, seconds: Int, handler: (SendbirdException?) -> Unit) {
    handler(SendbirdException.noServer())
  }

  /** Mute details: muted, description, start, end, remaining duration, error. */
  fun getMyMutedInfo(handler: (Boolean, String?, Long, Long, Long, SendbirdException?) -> Unit) {
    handler(false, null, 0L, 0L, 0L, SendbirdException.noServer())
  }

  fun createOperatorListQuery(limit: Int = 20): OperatorListQuery = OperatorListQuery(limit)

  fun createMemberListQuery(params: MemberListQueryParams): MemberListQuery = MemberListQuery(params)

  /** Nothing is sent: no pending message is made and the callback gets an error. */
  fun sendUserMessage(params: UserMessageCreateParams, handler: (UserMessage?, SendbirdException?) -> Unit): UserMessage? {
    handler(null, SendbirdException.noServer())
    return null
  }

  /** Nothing is sent: the message made from the params has failed, and the callback gets an error. */
  fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageHandler): FileMessage {
    handler.onResult(null, SendbirdException.noServer())
    return FileMessage(
      url = params.fileUrl ?: "",
      customType = params.customType ?: "",
      data = params.data ?: "",
      channelUrl = url,
      sendingStatus = SendingStatus.FAILED
    )
  }

  fun addReaction(message: BaseMessage, key: String, handler: (ReactionEvent?, SendbirdException?) -> Unit) {
    handler(null, SendbirdException.noServer())
  }

  fun deleteReaction(message: BaseMessage, key: String, handler: (ReactionEvent?, SendbirdException?) -> Unit) {
    handler(null, SendbirdException.noServer())
  }

  fun updateChannel(params: GroupChannelUpdateParams, handler: (GroupChannel?, SendbirdException?) -> Unit) {
    handler(null, SendbirdException.noServer())
  }

  companion object {
    @JvmStatic
    fun getChannel(channelUrl: String, handler: (GroupChannel?, SendbirdException?) -> Unit) {
      handler(null, SendbirdException.noServer())
    }

    @JvmStatic
    fun createChannel(params: GroupChannelCreateParams, handler: (GroupChannel?, SendbirdException?) -> Unit) {
      handler(null, SendbirdException.noServer())
    }

    @JvmStatic
    fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams): GroupChannelListQuery =
      GroupChannelListQuery(params)
  }
}

/*
 * Defines what a chat channel offers the rest of the app; actions and fetches return RxJava
 * Observables that run when subscribed, while the getters answer at once. In the chat list,
 * ChatListLiveVM matches rows by getChannelUrl, ChatListItemVM reads the last message, unread
 * count, name, picture and push setting when it is handed a channel, and ChatListPresenter uses
 * isGroupChannel to choose which chat window a tap opens.
 */
package com.app.dream11.chat.interfaces

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.helpers.ChatData
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.user.query.MemberListQuery
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import o.LinkPreview

/**
 * A chat channel as the app uses it: its details and members, its messages (paged, sent,
 * reacted to), typing, reading, push preference, drafts, freezing and membership.
 */
interface IChatChannel {
  fun initializeChannel(): Observable<Boolean>

  fun destroyChannel()

  fun refresh(): Observable<Boolean>

  /**
   * Acts as the channel's identity in the chat list: ChatListLiveVM finds a row by comparing urls,
   * so two channel objects with the same url update or remove the same row, never two rows.
   */
  fun getChannelUrl(): String

  fun getChannelName(): String

  fun getChannelProfileUrl(): String

  fun getChannelDescription(): String

  fun getChannelType(): String

  /**
   * A tap on a chat list row opens a GroupChatFlowState when this is true and a
   * OneToOneChatFlowState when it is false, each built from getChannelUrl.
   */
  fun isGroupChannel(): Boolean

  fun createdAt(): Long

  fun getInvitationUrl(): String

  fun getSendBirdDataExtractor(): ISendbirdDataExtractor

  fun getChatDataEvents(): PublishSubject<ChatData>

  fun fetchInitialMessages(includeReactions: Boolean, forceReload: Boolean): Observable<List<IMessage>>

  fun fetchPreviousSucceededMessages(timestamp: Long, includeReactions: Boolean): Observable<List<IMessage>>

  fun fetchNextMessages(timestamp: Long, includeReactions: Boolean): Observable<List<IMessage>>

  fun fetchMessagesChanges(timestamp: Long, forceRefresh: Boolean): Observable<List<IMessage>>

  /**
   * forceReload defaults to false, so callers may leave it out; fetchInitialMessages has no
   * default and must be given it.
   */
  fun getMessagesBeforeTime(timestamp: Long, includeReactions: Boolean, forceReload: Boolean = false): Observable<List<IMessage>>

  fun getMessagesAfterTime(timestamp: Long, includeReactions: Boolean): Observable<List<IMessage>>

  fun getPreviousAndNextMessages(timestamp: Long, includeReactions: Boolean): Observable<List<IMessage>>

  fun getMessageResultPageSize(): Int

  fun getPrevNextMessagseResultSize(): Int

  /**
   * When this is null, the chat list row shows no message text or sender, and its time is an empty
   * string rather than a formatted date.
   */
  fun getLastMessage(): IMessage?

  fun getUnreadMessageCount(): Int

  fun markMessagesAsRead()

  fun sendTextMessage(message: String, extra: LinkPreview?, customType: String, parentMessage: String?): Observable<ChatChannelMessageEvent>

  fun sendFileMessage(filePath: String, fileName: String, caption: String?, fileType: String, parentMessage: String?): Observable<ChatChannelMessageEvent>

  fun sendContestToGroup(contestCardData: ChatContestCard, isRematch: Boolean, isChallenge: Boolean): Observable<ChatChannelMessageEvent>

  fun sendGiphyGifStickerMediaMessage(giphyMediaId: String, mediaType: String, mediaUrl: String, width: Int, height: Int, caption: String): Observable<ChatChannelMessageEvent>

  fun shareTextMessageToGroup(message: String, extra: LinkPreview?): Observable<Boolean>

  fun shareFileMessageToGroup(filePath: String, fileName: String, caption: String?, fileType: String): Observable<Boolean>

  fun addMessageReaction(message: BaseMessage, reactionKey: String): Observable<ReactionEvent>

  fun removeMessageReaction(message: BaseMessage, reactionKey: String): Observable<ReactionEvent>

  fun sendTypingEvent(isTyping: Boolean)

  /**
   * The chat list marks a row as muted when this is false, and refreshes that mark only when the
   * row is handed a new channel object.
   */
  fun isPushEnabled(): Boolean

  fun setPushPreference(isEnabled: Boolean): Observable<Boolean>

  fun getDraftedMessage(): String

  fun setMessageDraft(message: String)

  fun getMemberCount(): Int

  fun getParticipantCount(): Int

  /**
   * The count is how many members the caller asks for; the list may be shorter than
   * getMemberCount.
   */
  fun getMembers(count: Int): List<IGroupUser>

  fun getParticipantListQuery(): MemberListQuery

  fun getParticipantListPagination(query: IChatGroupMemberList): Observable<List<IGroupUser>>

  fun getGroupMemberInfo(userId: String, teamName: String): Observable<IGroupUser>

  fun hasUserJoinedThisGroup(): Boolean

  fun isUserOperator(): Boolean

  fun joinChannel(): Observable<Boolean>

  fun leaveGroup(): Observable<Boolean>

  fun removeUser(userId: String, reason: String, seconds: Int): Observable<Boolean>

  fun isGroupFrozen(): Boolean

  /** Makes the member a group admin (an operator of the channel). */
  fun addOperator(userId: String): Observable<Boolean>

  /** Takes the group admin role from the member. */
  fun removeOperator(userId: String): Observable<Boolean>

  fun freezeChannel(): Observable<Boolean>

  fun unfreezeChannel(): Observable<Boolean>

  fun isUserMuted(): Boolean

  fun getCurrentUserMuteInfo(): Observable<MuteInfo>
}

/*
 * Wraps one Sendbird GroupChannel as the app's chat channel. It turns callback-based SDK calls
 * into RxJava Observables and maps SDK messages to app messages through the injected data
 * extractor. Message history flows through one shared MessageCollection: the fetch methods create
 * or reuse it and page backward or forward, while its handler pushes fill and changelog batches to
 * the chat-data subject. Every send that returns ChatChannelMessageEvent emits PENDING from the
 * message the SDK returns at once, then MESSAGE_SENT or ERROR from the completion callback. Call
 * initializeChannel before typing events so the debounced auto-stop is subscribed; destroyChannel
 * tears down the subscription and the collection.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MobitoSendbird
import com.app.dream11.chat.isPushNotificationsToBeShown
import com.app.dream11.chat.helpers.ChatData
import com.app.dream11.chat.helpers.ChatEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatGroupMemberList
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.GroupChatMessageConstants
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.model.ErrorModel
import com.google.gson.Gson
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.GroupChannel.PushTriggerOption
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.User
import com.sendbird.android.user.query.MemberListQuery

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.util.concurrent.TimeUnit

import kotlin.math.min

import o.SendbirdMockProvider
import shared.BuildFlags
import o.LinkPreview
import common.formatAmount

import org.json.JSONObject

/**
 * Abstract base; groupChannel and dataExtractor are protected so subclasses can use the same
 * channel and the same mapping, storage and error helpers.
 */
abstract class BaseChatChannel(protected val groupChannel: GroupChannel, protected val dataExtractor: ISendbirdDataExtractor) : IChatChannel {
  /**
   * The single live message collection shared by every history fetch. It is null until the first
   * fetch and again after destroyChannel, and createOrResetCollection disposes the previous one
   * before replacing it.
   */
  private var collection: MessageCollection? = null

  /**
   * Receives every typing state passed to sendTypingEvent; initializeChannel debounces it so
   * typing ends automatically after a quiet period.
   */
  private val userTypingEventObservable by lazy {
    PublishSubject.create<Boolean>()
  }

  /**
   * A PublishSubject does not replay, so ChatData emitted before a subscriber attaches through
   * getChatDataEvents is lost to that subscriber.
   */
  private val chatDataSubject by lazy {
    PublishSubject.create<ChatData>()
  }

  /**
   * Seconds of silence after the last typing event before the debounce sends endTyping.
   */
  private val STOP_TYPING_THROTTLE_IN_SECONDS = 3L
  /**
   * Page size for both backward and forward history loads; getMessageResultPageSize reports the
   * same value.
   */
  private val RESULT_SIZE = 100
  /**
   * Messages requested on each side of the anchor in getPreviousAndNextMessages.
   */
  private val PREV_NEXT_RESULT_SIZE = 100
  /**
   * These three flags are declared var but are only read in this class, so they stay false. They
   * are copied into every MessageListParams built here; IS_INCLUSIVE is not applied by
   * getPreviousAndNextMessages.
   */
  private var INCLUDE_META_ARRAY = false
  private var REVERSE = false
  private var IS_INCLUSIVE = false
  /**
   * Holds the typing debounce subscription. It is replaced on each initializeChannel and disposed
   * in destroyChannel.
   */
  private var chatChannelDisposable: CompositeDisposable? = null
  /**
   * Built on first use. Only handleMessages uses it, and only in automator builds.
   */
  private val mobitoSendbird by lazy {
    MobitoSendbird(SendbirdMockProvider, dataExtractor)
  }
  private val gson by lazy {
    Gson()
  }
  /**
   * Storage keys for drafts are this prefix plus the channel URL, so each channel keeps its own
   * draft.
   */
  private val draftPrefix = "draft_"

  /**
   * The setup runs only when the returned Observable is subscribed. Clearing the old composite
   * first means a second subscription leaves one debounce subscription rather than two. It emits
   * true and completes synchronously.
   */
  override fun initializeChannel(): Observable<Boolean> {
    return Observable.create { emitter: ObservableEmitter<Boolean> ->
      chatChannelDisposable?.clear()
      chatChannelDisposable = CompositeDisposable()

      // Debounce passes on only the last value after 3 seconds without a new one, and only a
      // trailing true calls endTyping. Example: true at 0 s and true at 1 s, then silence, gives
      // endTyping at 4 s. A trailing false was already ended directly by sendTypingEvent.
      chatChannelDisposable?.add(userTypingEventObservable
          .debounce(STOP_TYPING_THROTTLE_IN_SECONDS, TimeUnit.SECONDS)
          .subscribe {
            if (it) {
              groupChannel.endTyping()
            }
          })
      emitter.onNext(true)
      emitter.onComplete()
    }
  }


  /**
   * Disposes any current collection and builds a new one starting at timestamp with the given
   * params. Only the API result of initialization reaches the emitter through handleMessages; the
   * cache result is ignored, so cached messages are never emitted here. The handler captures this
   * emitter and these params for the whole life of the collection.
   */
  private fun createOrResetCollection(timestamp: Long, params: MessageListParams, emitter: ObservableEmitter<List<IMessage>>) {
    collection?.dispose()
    collection = SendbirdChat.createMessageCollection(MessageCollectionCreateParams(groupChannel, params).apply {
      startingPoint = timestamp
    }).apply {
      initialize(MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API, object : MessageCollectionInitHandler {
        override fun onApiResult(messages: List<BaseMessage>?, e: SendbirdException?) {
          handleMessages(emitter, messages, e)
        }

        override fun onCacheResult(messages: List<BaseMessage>?, e: SendbirdException?) {}
      });

      setMessageCollectionHandler(object : MessageCollectionHandler {
        override fun onChannelDeleted(context: GroupChannelContext, channelUrl: String) {
        }

        override fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel) {
        }

        // When the SDK reports a gap too large to fill, the collection is rebuilt from the same
        // starting timestamp and params and reports to the same emitter.
        override fun onHugeGapDetected() {
          createOrResetCollection(timestamp, params, emitter)
        }

        // Only fill and changelog batches are forwarded, as one ChatData tagged MESSAGE_FILL on
        // the shared subject, with messages the extractor cannot map removed. Other sources,
        // deletions, updates and channel events are dropped here.
        override fun onMessagesAdded(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) {
          when (context.collectionEventSource) {
            CollectionEventSource.MESSAGE_FILL,
            CollectionEventSource.MESSAGE_CHANGELOG -> {
              chatDataSubject.onNext(ChatData(messages.mapNotNull { message -> dataExtractor.getMessage(message) },
                  ChatEvent.MESSAGE_FILL))
            }
            else -> {
            }
          }
        }

        override fun onMessagesDeleted(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) {
        }

        override fun onMessagesUpdated(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) {

        }
      })
    }
  }

  /**
   * The subject is shared by every collection this channel creates, so a subscriber keeps
   * receiving batches across collection resets.
   */
  override fun getChatDataEvents(): PublishSubject<ChatData> {
    return chatDataSubject
  }

  private fun getErrorModel(e: Exception): ErrorModel {
    return dataExtractor.mapErrorFromSendbird(e)
  }

  override fun fetchPreviousSucceededMessages(timestamp: Long, includeReactions: Boolean): Observable<List<IMessage>> {
    return getMessagesBeforeTime(timestamp, includeReactions)
  }

  override fun fetchNextMessages(timestamp: Long, includeReactions: Boolean): Observable<List<IMessage>> {
    return getMessagesAfterTime(timestamp, includeReactions)
  }

  /**
   * Uses neither timestamp nor forceRefresh. It loads the next page of the existing collection, or
   * completes with no value when there is no collection or no next page.
   */
  override fun fetchMessagesChanges(timestamp: Long, forceRefresh: Boolean): Observable<List<IMessage>> {
    return Observable.create { emitter: ObservableEmitter<List<IMessage>> ->
      if (collection?.hasNext == true) {
        collection?.loadNext { messages: List<BaseMessage>?, e: SendbirdException? ->
          handleMessages(emitter, messages, e)
        }
      } else {
        emitter.onComplete()
      }
    }
  }


  /**
   * Long.MAX_VALUE as the starting point anchors the collection at the newest end, so the backward
   * load returns the latest page.
   */
  override fun fetchInitialMessages(includeReactions: Boolean, forceReload: Boolean): Observable<List<IMessage>> {
    return getMessagesBeforeTime(Long.MAX_VALUE, includeReactions, forceReload)
  }


  /**
   * For a reply, the data is JSON holding the encrypted parent message and a flag saying it is
   * encrypted. Otherwise a link preview, if given, is stored as Gson JSON. A reply takes
   * precedence: when both are given, the preview is not sent.
   */
  override fun sendTextMessage(message: String, extra: LinkPreview?, customType: String, parentMessage: String?): Observable<ChatChannelMessageEvent> {
    return Observable.create { emitter: ObservableEmitter<ChatChannelMessageEvent> ->
      val params = UserMessageCreateParams(message).apply {
        this.customType = customType
        if (parentMessage != null) {
          val messageObject = JSONObject()
          messageObject.put(GroupChatMessageConstants.GroupChatMessageContractConstant.PARENT_MESSAGE_MESSAGE_KEY,
              dataExtractor.getEncryptedData(parentMessage))
          messageObject.put(GroupChatMessageConstants.GroupChatMessageContractConstant.IS_REPLY_MESSAGE_ENCRYPTED, true)

          this.setData(messageObject.toString())
        } else if (extra != null) {
          this.setData(gson.toJson(extra))
        }
      }
      sendTextMessageToGroup(params, emitter)
    }
  }

  /**
   * A new backward-paging collection is built only when none exists or forceReload is set.
   * Otherwise the current collection is reused and timestamp and includeReactions are not applied;
   * only its earlier page is loaded.
   */
  override fun getMessagesBeforeTime(timestamp: Long, includeReactions: Boolean, forceReload: Boolean): Observable<List<IMessage>> {
    return Observable.create { emitter: ObservableEmitter<List<IMessage>> ->
      if (collection == null || forceReload) {
        val params = MessageListParams().apply {
          previousResultSize = RESULT_SIZE
          reverse = REVERSE
          messageTypeFilter = MessageTypeFilter.ALL
          isInclusive = IS_INCLUSIVE
          messagePayloadFilter = MessagePayloadFilter(INCLUDE_META_ARRAY, includeReactions)
        }

        createOrResetCollection(timestamp, params, emitter)
      }
      if(collection?.hasPrevious == true){
        collection?.loadPrevious { messages: List<BaseMessage>?, e: SendbirdException? ->
          handleMessages(emitter, messages, e)
        }
      }
    }
  }

  /**
   * Converts an SDK batch and emits it. With skipEmpty false, the only value used here, every
   * non-null list is emitted, even an empty one, and the stream completes. With skipEmpty true an
   * empty list is skipped and the stream stays open. A null list with no exception emits nothing.
   */
  private fun handleMessages(emitter: ObservableEmitter<List<IMessage>>, messages: List<BaseMessage>?, e: SendbirdException?, skipEmpty: Boolean = false) {
    // Automator builds serve locally stored messages instead of Sendbird results
    if (BuildFlags.isAutomatorBuild) {
      emitter.onNext(convertToListOfMessages(mobitoSendbird.getChatMessages("messages")))
      emitter.onComplete()
      return
    }
    if (messages != null) {
      val newMessages = convertToListOfMessages(messages)
      // The isDisposed check means a subscriber that has already gone receives nothing.
      if (!emitter.isDisposed && (newMessages.isNotEmpty() || !skipEmpty)) {
        emitter.onNext(newMessages)
        if(!skipEmpty) emitter.onComplete()
      }

    } else if (e != null && !emitter.isDisposed) {
      emitter.onError(getErrorModel(e))
      emitter.onComplete()
    }
  }


  /**
   * The forward counterpart of getMessagesBeforeTime. It builds a collection only when none
   * exists, so an existing collection is reused whatever the timestamp. It completes with no value
   * when there is no next page.
   */
  override fun getMessagesAfterTime(timestamp: Long, includeReactions: Boolean): Observable<List<IMessage>> {
    return Observable.create { emitter: ObservableEmitter<List<IMessage>> ->
      if (collection == null) {
        val params = MessageListParams().apply {
          nextResultSize = RESULT_SIZE
          reverse = REVERSE
          messageTypeFilter = MessageTypeFilter.ALL
          isInclusive = IS_INCLUSIVE
          messagePayloadFilter = MessagePayloadFilter(INCLUDE_META_ARRAY, includeReactions)
        }
        createOrResetCollection(timestamp, params, emitter)
      }

      if (collection?.hasNext == true) {
        collection?.loadNext { messages: List<BaseMessage>?, e: SendbirdException? ->
          handleMessages(emitter, messages, e)
        }
      } else {
        emitter.onComplete()
      }

    }
  }

  /**
   * The state goes to the SDK at once, then into the debounce subject, so a true that is not
   * followed by further events is closed by endTyping after 3 seconds.
   */
  override fun sendTypingEvent(isTyping: Boolean) {
    if (isTyping) {
      groupChannel.startTyping()
    } else {
      groupChannel.endTyping()
    }
    userTypingEventObservable.onNext(isTyping)
  }

  override fun getChannelUrl(): String {
    return groupChannel.url
  }

  /**
   * Messages the extractor maps to null are dropped, so the result can be shorter than the input.
   */
  private fun convertToListOfMessages(messages: List<BaseMessage>): List<IMessage> {
    return messages.mapNotNull { message -> dataExtractor.getMessage(message) }
  }

  override fun getUnreadMessageCount(): Int {
    return groupChannel.unreadMessageCount
  }

  /**
   * markAsRead is passed a null handler, and the extractor is notified straight away rather than
   * after the server confirms.
   */
  override fun markMessagesAsRead() {
    groupChannel.markAsRead(null)
    dataExtractor.onMessageRead(groupChannel)
  }

  override fun isPushEnabled(): Boolean {
    return isPushNotificationsToBeShown(groupChannel)
  }

  /**
   * When the requested state already matches, the current value is returned without an SDK call.
   * Otherwise true maps to ALL and false to OFF. The extractor is told of the mute change after
   * the callback whether the call succeeded or failed.
   */
  override fun setPushPreference(isEnabled: Boolean): Observable<Boolean> {
    if (isPushEnabled() != isEnabled) {
      val option = if (isEnabled) {
        PushTriggerOption.ALL
      } else {
        PushTriggerOption.OFF
      }
      return Observable.create { emitter: ObservableEmitter<Boolean> ->
        groupChannel.setMyPushTriggerOption(option) { e: SendbirdException? ->
          if (e != null) {
            emitter.onError(dataExtractor.mapErrorFromSendbird(e))
          } else if (!emitter.isDisposed) {
            emitter.onNext(true)
          }
          dataExtractor.onGroupMuteStatusChanged(groupChannel)
        }
      }
    }
    return Observable.just(isPushEnabled())
  }

  override fun getLastMessage(): IMessage? {
    return groupChannel.lastMessage?.let { dataExtractor.getMessage(it) }
  }

  override fun getMemberCount(): Int {
    return groupChannel.joinedMemberCount
  }

  /**
   * Zips one member page with the operator list. The operator fetch uses emptyOnError, so its
   * failure means no admins instead of failing the zip. Members whose id is an operator id are
   * flagged admin, and the current user is left out. Example: members A, B and me with operators
   * {B} give [A, B as admin].
   */
  @Suppress("UNCHECKED_CAST")
  override fun getParticipantListPagination(query: IChatGroupMemberList): Observable<List<IGroupUser>> {
    return Observable.zip(query.fetchMemberList(),
        getOperatorList(emptyOnError = true),
        { memberList: List<IGroupUser>, admins: List<IChatUser> ->
          val combinedList = mutableListOf<IGroupUser>()
          val adminSet = admins.map { it.getUserId() }.toHashSet()
          for (member in memberList) {
            if (adminSet.contains(member.getUserId())) {
              member.setAdmin(true)
            }
            if (!member.isCurrentUser()) {
              combinedList.add(member)
            }
          }
          return@zip combinedList
        })
  }

  override fun getMembers(count: Int): List<IGroupUser> {
    val members = mutableListOf<IGroupUser>()
    // A count of zero or less means all members; otherwise the count is capped at the list size.
    // Example: count 5 with 3 members reads 3.
    val limit = if (count > 0) min(count, groupChannel.members.size) else groupChannel.members.size
    for (i in 0 until limit) {
      // Null entries are skipped, so the result can hold fewer than limit users.
      groupChannel.members[i]?.let {
        members.add(dataExtractor.getGroupUser(it))
      }
    }
    return members
  }

  /**
   * Automator builds report success without contacting the SDK.
   */
  override fun joinChannel(): Observable<Boolean> {
    return Observable.create { emitter: ObservableEmitter<Boolean> ->
      if (BuildFlags.isAutomatorBuild) {
        emitter.onNext(true)
        return@create
      }
      groupChannel.join { e: SendbirdException? ->
        if (e == null) {
          emitter.onNext(true)
        } else {
          emitter.onError(dataExtractor.mapErrorFromSendbird(e))
        }
        emitter.onComplete()
      }
    }
  }


  /**
   * A limit of zero or less uses the query's default page size. Only one page is read, through a
   * single next call. With emptyOnError an SDK error becomes an empty list; otherwise it is mapped
   * and raised. A null or empty result also gives an empty list.
   */
  private fun getOperatorList(limit: Int = -1, emptyOnError: Boolean = false): Observable<List<IChatUser>> {
    return Observable.create { emitter: ObservableEmitter<List<IChatUser>> ->
      val query = if (limit > 0) {
        groupChannel.createOperatorListQuery(limit)
      } else {
        groupChannel.createOperatorListQuery()
      }
      query.next { operators: List<User>?, e: SendbirdException? ->
        if (e != null) {
          if (emptyOnError) {
            emitter.onNext(emptyList())
          } else {
            emitter.onError(dataExtractor.mapErrorFromSendbird(e))
          }
        } else {
          if (operators == null || operators.isEmpty()) {
            emitter.onNext(emptyList())
          } else {
            val groupOperators = arrayListOf<IChatUser>()
            operators.forEach { operator ->
              groupOperators.add(dataExtractor.getUserInfo(operator))
            }
            if (!emitter.isDisposed) {
              emitter.onNext(groupOperators)
            }
          }
        }
        if (!emitter.isDisposed) {
          emitter.onComplete()
        }
      }
    }
  }

  /**
   * Reads "desc" from the channel's JSON data string. Missing data, a missing key or unparsable
   * JSON all give an empty string.
   */
  override fun getChannelDescription(): String {
    val channelData = groupChannel.data
    var description = ""
    if (channelData != null) {
      try {
        val jsonObject = JSONObject(channelData)
        if (jsonObject.has("desc")) {
          description = jsonObject.getString("desc")
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    return description
  }

  override fun getParticipantCount(): Int {
    return groupChannel.joinedMemberCount
  }

  /**
   * Disposes the typing subscription and the collection. It then nulls collection so the next
   * history fetch builds a fresh one.
   */
  override fun destroyChannel() {
    chatChannelDisposable?.clear()
    chatChannelDisposable?.dispose()
    collection?.dispose()
    collection = null
  }

  /**
   * Only JOINED counts; every other member state gives false.
   */
  override fun hasUserJoinedThisGroup(): Boolean {
    return groupChannel.myMemberState == MemberState.JOINED
  }

  /**
   * If the subscriber disposed before the callback, the result is dropped.
   */
  override fun leaveGroup(): Observable<Boolean> {
    return Observable.create { emitter: ObservableEmitter<Boolean> ->
      val channel = groupChannel
      channel.leave { e: SendbirdException? ->
        if (!emitter.isDisposed) {
          if (e == null) {
            emitter.onNext(true)
          } else {
            emitter.onError(dataExtractor.mapErrorFromSendbird(e))
          }
          emitter.onComplete()
        }
      }
    }
  }

  /**
   * The channel URL is placed as the groupId query parameter of the share link.
   */
  override fun getInvitationUrl(): String {
    val channelUrl = getChannelUrl()
    return "https://www.fantasyleague.example/groups?groupId=$channelUrl"
  }

  override fun createdAt(): Long {
    return groupChannel.createdAt
  }

  /**
   * Removal is done as a ban with the given reason and duration in seconds. The error path emits
   * onError without onComplete, which terminates the stream anyway.
   */
  override fun removeUser(userId: String, reason: String, seconds: Int): Observable<Boolean> {
    return Observable.create { emitter: ObservableEmitter<Boolean> ->
      groupChannel.banUser(userId, reason, seconds) { e: SendbirdException? ->
        if (e != null) {
          if (!emitter.isDisposed) {
            emitter.onError(dataExtractor.mapErrorFromSendbird(e))
          }
        } else if (!emitter.isDisposed) {
          emitter.onNext(true)
          emitter.onComplete()
        }
      }
    }
  }

  /**
   * Uploads a local file. For a reply, the data is JSON with the encrypted parent, the encrypted
   * flag and the caption when it is not blank. For other uploads the raw caption string itself
   * becomes the data. A whitespace-only caption is therefore dropped for replies but kept for
   * plain uploads. Returns the pending message the SDK hands back before the upload finishes.
   */
  private fun sendFileMessageToSendBird(filePath: String, fileName: String, fileCaption: String?, customType: String, parentMessage: String?, handler: FileMessageHandler): BaseMessage {
    val params = FileMessageCreateParams().apply {
      setFile(File(filePath))
      setFileName(fileName)
      this.customType = customType
      if (parentMessage != null) {
        val messageObject = JSONObject()
        messageObject.put(GroupChatMessageConstants.GroupChatMessageContractConstant.PARENT_MESSAGE_MESSAGE_KEY,
            dataExtractor.getEncryptedData(parentMessage))
        messageObject.put(GroupChatMessageConstants.GroupChatMessageContractConstant.IS_REPLY_MESSAGE_ENCRYPTED, true)
        if (!fileCaption.isNullOrBlank()) {
          messageObject.put(GroupChatMessageConstants.GroupChatMessageContractConstant.FILE_CAPTION_KEY, fileCaption)
        }
        this.setData(messageObject.toString())
      } else if (!(fileCaption.isNullOrEmpty())) {
        setData(fileCaption)
      }
    }
    return groupChannel.sendFileMessage(params, handler)
  }

  /**
   * Emits PENDING from the returned message, then ERROR (with the mapped message if any) or
   * MESSAGE_SENT from the callback, and completes. onMessageSent runs after every callback, even
   * when the subscriber is gone.
   */
  private fun sendFileMessageToSendBird(filePath: String, fileName: String, fileCaption: String?, customType: String, parentMessage: String? = null): Observable<ChatChannelMessageEvent> {
    return Observable.create { emitter: ObservableEmitter<ChatChannelMessageEvent> ->
      val sendFileMessageCompletionHandler = FileMessageHandler { message: FileMessage?, e: SendbirdException? ->
        if (!emitter.isDisposed) {
          if (e != null) {
            emitter.onNext(ChatChannelMessageEvent(
                message = message?.let { dataExtractor.getMessage(it) },
                event = MessageEvent.ERROR,
                error = dataExtractor.mapErrorFromSendbird(e)
            ))
            emitter.onComplete()
          } else if (message != null) {
            message
                .let {
                  dataExtractor.getMessage(it)
                }?.let {
                  emitter.onNext(ChatChannelMessageEvent(
                      message = it,
                      event = MessageEvent.MESSAGE_SENT
                  ))
                }
            emitter.onComplete()
          }
        }

        dataExtractor.onMessageSent(groupChannel)
      }

      sendFileMessageToSendBird(filePath, fileName, fileCaption, customType, parentMessage, sendFileMessageCompletionHandler)?.let { fileMessage: BaseMessage ->
        dataExtractor.getMessage(fileMessage)?.let {
          if (!emitter.isDisposed) {
            emitter.onNext(ChatChannelMessageEvent(
                message = it,
                event = MessageEvent.PENDING
            ))
          }
        }
      }
    }
  }


  /**
   * The fileType argument becomes the message's customType.
   */
  override fun sendFileMessage(filePath: String, fileName: String, caption: String?, fileType: String, parentMessage: String?): Observable<ChatChannelMessageEvent> {
    return sendFileMessageToSendBird(filePath, fileName, caption, fileType, parentMessage)
  }


  /**
   * One page of up to 100 joined members, operators first, then other members alphabetically.
   */
  override fun getParticipantListQuery(): MemberListQuery {

    val memberStateFilter = MemberStateFilter.JOINED
    val order = MemberListQuery.Order.OPERATOR_THEN_MEMBER_ALPHABETICAL
    val query = MemberListQueryParams(order = order, memberStateFilter = memberStateFilter, limit = 100)

    return groupChannel.createMemberListQuery(query)
  }


  /**
   * Emits no PENDING event and supports no reply. Success emits true only when the extractor maps
   * the sent message, and false otherwise.
   */
  override fun shareTextMessageToGroup(message: String, extra: LinkPreview?): Observable<Boolean> {
    return Observable.create { emitter: ObservableEmitter<Boolean> ->
      val params = UserMessageCreateParams(message).apply {
        if (extra != null) {
          setData(gson.toJson(extra))
        }
      }

      groupChannel.sendUserMessage(params) { userMessage: UserMessage?, e: SendbirdException? ->
        if (e == null) {
          val newMessage = dataExtractor.getMessage(userMessage)
          emitter.onNext(newMessage != null)
        } else if (!emitter.isDisposed) {
          emitter.onError(dataExtractor.mapErrorFromSendbird(e))
        }
        dataExtractor.onMessageSent(groupChannel)
        if (!emitter.isDisposed) {
          emitter.onComplete()
        }
      }
    }
  }

  override fun getSendBirdDataExtractor(): ISendbirdDataExtractor {
    return dataExtractor
  }


  /**
   * Builds on the PENDING/SENT/ERROR stream of the file send.
   */
  override fun shareFileMessageToGroup(filePath: String, fileName: String, caption: String?, fileType: String): Observable<Boolean> {
    val sendFileMessageToSendBird = sendFileMessageToSendBird(filePath, fileName, caption, fileType)
    // Ignore the pending event and report whether the upload was sent
    return sendFileMessageToSendBird
        .skipWhile { chatChannelMessageEvent -> chatChannelMessageEvent.event == MessageEvent.PENDING }
        .map { chatChannelMessageEvent -> chatChannelMessageEvent.event == MessageEvent.MESSAGE_SENT }
  }

  override fun isGroupFrozen(): Boolean {
    return groupChannel.isFrozen
  }

  /**
   * Both operator changes go through changeOperators, which hands the completion callback into one
   * SDK call.
   */
  override fun addOperator(userId: String): Observable<Boolean> = changeOperators { groupChannel.addOperators(listOf(userId), it) }

  override fun removeOperator(userId: String): Observable<Boolean> = changeOperators { groupChannel.removeOperators(listOf(userId), it) }

  /**
   * The change lambda receives the completion callback and must pass it to the SDK call. An error
   * is mapped and raised; success emits true and then completes.
   */
  private fun changeOperators(change: ((SendbirdException?) -> Unit) -> Unit): Observable<Boolean> =
    Observable.create { emitter: ObservableEmitter<Boolean> ->
      change { e: SendbirdException? ->
        if (!emitter.isDisposed) {
          if (e != null) emitter.onError(dataExtractor.mapErrorFromSendbird(e)) else emitter.onNext(true)
        }
        if (!emitter.isDisposed) emitter.onComplete()
      }
    }

  /**
   * Freezing and unfreezing share one callback shape: a mapped error or true, then completion if
   * still subscribed.
   */
  override fun freezeChannel(): Observable<Boolean> {
    return Observable.create { emitter: ObservableEmitter<Boolean> ->
      groupChannel.freeze { e: SendbirdException? ->
        if (!emitter.isDisposed) {
          if (e != null) {
            emitter.onError(dataExtractor.mapErrorFromSendbird(e))
          } else emitter.onNext(true)
        }
        if (!emitter.isDisposed) {
          emitter.onComplete()
        }
      }
    }
  }

  override fun unfreezeChannel(): Observable<Boolean> {
    return Observable.create { emitter: ObservableEmitter<Boolean> ->
      groupChannel.unfreeze { e: SendbirdException? ->
        if (!emitter.isDisposed) {
          if (e != null) {
            emitter.onError(dataExtractor.mapErrorFromSendbird(e))
          } else emitter.onNext(true)
        }
        if (!emitter.isDisposed) {
          emitter.onComplete()
        }
      }
    }
  }

  override fun isUserMuted(): Boolean {
    return groupChannel.myMutedState == MutedState.MUTED
  }

  /**
   * The SDK's muted-info fields are passed into MuteInfo in the same order.
   */
  override fun getCurrentUserMuteInfo(): Observable<MuteInfo> {
    return Observable.create { emitter: ObservableEmitter<MuteInfo> ->
      groupChannel.getMyMutedInfo { isMuted, description, startAt, endAt, remainingDuration, e ->
        if (e == null) {
          emitter.onNext(MuteInfo(isMuted, description, startAt, endAt, remainingDuration))
        } else {
          emitter.onError(dataExtractor.mapErrorFromSendbird(e))
        }
        if (!emitter.isDisposed) {
          emitter.onComplete()
        }
      }
    }
  }

  /**
   * Drafts live in the extractor's string storage, one key per channel from getDraftKey.
   */
  override fun getDraftedMessage(): String {
    return dataExtractor.getStringFromStorage(getDraftKey())
  }

  private fun getDraftKey(): String {
    return draftPrefix + groupChannel.url
  }

  override fun setMessageDraft(message: String) {
    return dataExtractor.setStringToStorage(getDraftKey(), message)
  }

  /**
   * Empty string when the channel has no custom type.
   */
  override fun getChannelType(): String {
    return groupChannel.customType ?: ""
  }

  override fun isGroupChannel(): Boolean {
    // Exact match only; a null or different custom type gives false.
    return groupChannel.customType == "GROUP_CHAT"
  }

  /**
   * Queries joined members whose nickname starts with teamName.
   */
  private fun getGroupMemberListNicknameFilterQuery(teamName: String?): MemberListQuery {
    val memberStateFilter = MemberStateFilter.JOINED
    val query = MemberListQueryParams(memberStateFilter = memberStateFilter, nicknameStartsWithFilter = teamName)

    return groupChannel.createMemberListQuery(query)
  }


  /**
   * Narrows by nickname prefix, then picks the first member whose userId matches exactly. Only the
   * first page of the nickname query is searched, so a match beyond it is reported as not found.
   * Example: teamName "Ace" may return "Ace1" and "Ace2", and the userId picks one. No match emits
   * an error with a generic message.
   */
  override fun getGroupMemberInfo(userId: String, teamName: String): Observable<IGroupUser> {
    return Observable.create { emitter: ObservableEmitter<IGroupUser> ->
      getGroupMemberListNicknameFilterQuery(teamName).next { userList: List<Member>?, e: SendbirdException? ->
        if (e != null) {
          if (!emitter.isDisposed) {
            emitter.onError(getErrorModel(e))
            emitter.onComplete()
          }
        } else {
          if (!emitter.isDisposed) {
            var emitted = false
            if (userList != null) {
              val list = userList.filter {
                it.userId == userId
              }
              list.firstOrNull()?.let {
                emitter.onNext(dataExtractor.getGroupUser(it))
                emitted = true
              }
            }
            if (!emitted)
              emitter.onError(Exception("There seems to be an error with chats. Please try again in a while."))
            emitter.onComplete()
          }
        }
      }
    }
  }

  /**
   * Always rebuilds the collection around timestamp, with up to 100 messages requested on each
   * side. Results come from the initialization API result through handleMessages, so one list is
   * emitted and the stream completes.
   */
  override fun getPreviousAndNextMessages(timestamp: Long, includeReactions: Boolean): Observable<List<IMessage>> {
    return Observable.create { emitter: ObservableEmitter<List<IMessage>> ->
      val params = MessageListParams().apply {
        previousResultSize = PREV_NEXT_RESULT_SIZE
        nextResultSize = PREV_NEXT_RESULT_SIZE
        reverse = REVERSE
        messagePayloadFilter = MessagePayloadFilter(INCLUDE_META_ARRAY, includeReactions)
        messageTypeFilter = MessageTypeFilter.ALL
      }

      createOrResetCollection(timestamp, params, emitter)
    }
  }
  /**
   * The visible text summarises the card, and the full card JSON goes encrypted into data.
   * Challenge takes precedence over rematch. Example: a challenge with squads IND then AUS and a
   * positive fee gives "Challenge | IND vs AUS (Entry: ₹" plus the formatted fee and ")". A fee of
   * zero or less shows "Entry: Free". With a single squad, its short name appears on both sides.
   */
  override fun sendContestToGroup(contestCardData: ChatContestCard, isRematch: Boolean, isChallenge: Boolean): Observable<ChatChannelMessageEvent> {
    return Observable.create { messageEmitter: ObservableEmitter<ChatChannelMessageEvent> ->
      val params = UserMessageCreateParams()
      val contestCardJson = gson.toJson(contestCardData)
      val entryFee = run {
        if (contestCardData.match.contestCardMetaInfo.entryFee > 0) {
          val formatAmount = contestCardData.match.contestCardMetaInfo.entryFee.formatAmount()
          "Entry: ₹$formatAmount"
        } else {
          "Entry: Free"
        }
      }
      val entity = when {
        isChallenge -> "Challenge"
        isRematch -> "Rematch"
        else -> "Contest Invite"
      }
      val mainTeamShortName = contestCardData.match.squadList.firstOrNull()?.shortTeamName
      val subsTeamShortName = contestCardData.match.squadList.lastOrNull()?.shortTeamName
      val message = "$entity | $mainTeamShortName vs $subsTeamShortName ($entryFee)"
      val messageData = JSONObject().apply {
        put(GroupChatMessageConstants.GroupChatMessageContractConstant.CONTEST_CARD_KEY, contestCardJson)
      }
      params.setData(dataExtractor.getEncryptedData(messageData.toString()))
      params.message = message
      params.customType = "CONTEST_CARD_MESSAGE"
      sendTextMessageToGroup(params, messageEmitter)
    }
  }

  /**
   * Sends a remote GIF by URL as a file message, using the caption as the file name. The data is
   * unencrypted JSON holding the media id, type, URL, height and width under the sticker key, plus
   * the caption.
   */
  override fun sendGiphyGifStickerMediaMessage(giphyMediaId: String, mediaType: String, mediaUrl: String, width: Int, height: Int, caption: String): Observable<ChatChannelMessageEvent> {
    return Observable.create { emitter: ObservableEmitter<ChatChannelMessageEvent> ->
      val params = FileMessageCreateParams(mediaUrl).apply {
        mimeType = "image/gif"
        fileName = caption
        customType = "GIF_STICKER_MESSAGE"
      }

      val gifStickerObject = JSONObject()
      gifStickerObject.apply {
        put(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_ID_KEY, giphyMediaId)
        put(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY, mediaType)
        put(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_URL_KEY, mediaUrl)
        put(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_HEIGHT, height)
        put(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_WIDTH, width)
      }
      val dataObject = JSONObject()
      dataObject.apply {
        put(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_KEY, gifStickerObject)
        put(GroupChatMessageConstants.GroupChatMessageContractConstant.FILE_CAPTION_KEY, caption)
      }
      params.data = dataObject.toString()
      sendFileMessageToSendBird(params, emitter)
    }
  }


  /**
   * The pending message returned by sendUserMessage is emitted as PENDING once the call returns.
   * The completion callback emits MESSAGE_SENT or ERROR and completes. onMessageSent runs after
   * every callback, even when the subscriber is gone.
   */
  private fun sendTextMessageToGroup(params: UserMessageCreateParams, emitter: ObservableEmitter<ChatChannelMessageEvent>) {
    val userMessage = groupChannel.sendUserMessage(params) { message: UserMessage?, e: SendbirdException? ->
      if (!emitter.isDisposed) {
        if (e != null) {
          emitter.onNext(ChatChannelMessageEvent(
              message = message?.let { dataExtractor.getMessage(it) },
              event = MessageEvent.ERROR,
              error = dataExtractor.mapErrorFromSendbird(e)
          ))
        } else {
          dataExtractor.getMessage(message)?.let {
            emitter.onNext(ChatChannelMessageEvent(
                message = it,
                event = MessageEvent.MESSAGE_SENT
            ))
          }
        }
        emitter.onComplete()
      }

      dataExtractor.onMessageSent(groupChannel)
    }

    dataExtractor.getMessage(userMessage)?.let {
      emitter.onNext(ChatChannelMessageEvent(
          message = it,
          event = MessageEvent.PENDING
      ))
    }
  }

  /**
   * Same PENDING, then SENT or ERROR flow as sendTextMessageToGroup, for file messages built from
   * params.
   */
  private fun sendFileMessageToSendBird(params: FileMessageCreateParams, emitter: ObservableEmitter<ChatChannelMessageEvent>) {
    val fileMessage = groupChannel.sendFileMessage(params) { message: FileMessage?, e: SendbirdException? ->
      if (!emitter.isDisposed) {
        if (e != null) {
          emitter.onNext(ChatChannelMessageEvent(
              message = message?.let { dataExtractor.getMessage(it) },
              event = MessageEvent.ERROR,
              error = dataExtractor.mapErrorFromSendbird(e)
          ))
        } else {
          dataExtractor.getMessage(message)?.let {
            emitter.onNext(ChatChannelMessageEvent(
                message = it,
                event = MessageEvent.MESSAGE_SENT
            ))
          }
        }
        emitter.onComplete()
      }

      dataExtractor.onMessageSent(groupChannel)
    }

    dataExtractor.getMessage(fileMessage)?.let {
      emitter.onNext(ChatChannelMessageEvent(
          message = it,
          event = MessageEvent.PENDING
      ))
    }
  }

  override fun getMessageResultPageSize(): Int {
    return RESULT_SIZE
  }

  /**
   * 100 before plus 100 after plus the anchor: 100 * 2 + 1 = 201.
   */
  override fun getPrevNextMessagseResultSize(): Int {
    return PREV_NEXT_RESULT_SIZE * 2 + 1
  }

  /**
   * Reloads channel state from the server; automator builds report true without a call. It is
   * protected so subclasses can refresh before reading channel fields.
   */
  protected fun refreshChannel(): Observable<Boolean> {
    return Observable.create { emitter: ObservableEmitter<Boolean> ->
      if (BuildFlags.isAutomatorBuild) {
        emitter.onNext(true)
        return@create
      }
      groupChannel.refresh { e: SendbirdException? ->
        if (e == null) {
          emitter.onNext(true)
        } else {
          emitter.onError(dataExtractor.mapErrorFromSendbird(e))
        }
      }
    }
  }

  /**
   * A reaction event on success is emitted as is. A null event without an exception becomes an
   * error with a bare Throwable.
   */
  override fun addMessageReaction(message: BaseMessage, reactionKey: String): Observable<ReactionEvent> {
    return Observable.create { emitter: ObservableEmitter<ReactionEvent> ->
      groupChannel.addReaction(message, reactionKey) { reactionEvent, exception ->
        if(exception != null) {
          emitter.onError(dataExtractor.mapErrorFromSendbird(exception))
        }
        else if(reactionEvent != null) {
          emitter.onNext(reactionEvent)
        }
        else {
          emitter.onError(Throwable())
        }
      }
    }
  }

  /**
   * Mirrors addMessageReaction for deleting a reaction.
   */
  override fun removeMessageReaction(message: BaseMessage, reactionKey: String): Observable<ReactionEvent> {
    return Observable.create { emitter: ObservableEmitter<ReactionEvent> ->
      groupChannel.deleteReaction(message, reactionKey) { reactionEvent, exception ->
        if(exception != null) {
          emitter.onError(dataExtractor.mapErrorFromSendbird(exception))
        }
        else if(reactionEvent != null) {
          emitter.onNext(reactionEvent)
        }
        else {
          emitter.onError(Throwable())
        }
      }
    }
  }
}

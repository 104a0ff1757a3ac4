package com.app.dream11.chat

import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.Toast
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IAdminMessage
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.AdminMessageCTA
import com.app.dream11.chat.models.AdminMessageTemplate
import com.app.dream11.chat.models.ChatAdminMessage
import com.app.dream11.chat.models.ChatAutomaticContestCard
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatContestCardMessage
import com.app.dream11.chat.models.ChatMessageTypeSupportHelper
import com.app.dream11.chat.models.ChatTemplateAdminMessage
import com.app.dream11.chat.models.ChatUser
import com.app.dream11.chat.models.FileMessage as DreamFileMessage
import com.app.dream11.chat.models.GifStickerMediaMessage
import com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant
import com.app.dream11.chat.models.GroupUser
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.chat.models.UnsupportedMessage
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ChatServiceCredentials
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import com.google.gson.Gson
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.GroupChannelUpdateParams
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User
import shared.BuildFlags
import app.BaseFeature
import common.ChatListLoadedEvent
import io.reactivex.ObservableEmitter
import o.LinkPreview
import o.SendbirdMockProvider
import o.NotificationUnsubscribed
import common.NumberOfGroupsProperty
import io.reactivex.Observable
import common.OpenChatTracker
import o.ScreenNameString
import common.ScreenProperty
import o.SendbirdConnectedEvent
import common.SendbirdDisconnectedNewEvent
import o.ServiceProvider
import common.SourceScreenProperty
import app.AnalyticsEvent
import common.executeAsync
import common.getValueOrNull
import common.isAppVersionEligible
import common.isContentUri
import common.isDebugBuild
import common.isNullOrEmptyOrBlankCheck
import common.ErrorLogger.logException
import common.showToast
import io.reactivex.subjects.PublishSubject
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The same instance acts as the feature and as its own `ISendbirdDataExtractor`, so
 * `getSendBirdDataExtractor` returns `this` and the mock helper built below receives this object
 * while the constructor is still running.
 */
class SendbirdChatFeature(
  dataProvider: IAppDataProvider,
  serviceProvider: ServiceProvider
) : BaseFeature(dataProvider, serviceProvider), IChatFeature, ISendbirdDataExtractor {

  @Volatile
  var currentConnection: Int = 0

  /**
   * True while one `SendbirdChat.connect` call is in flight; later login requests join
   * `connectionHandlers` instead of starting a second connect, and the connect callback resets it
   * under the lock.
   */
  var isConnecting: Boolean = false
  /**
   * True from the start of `disconnectSendbird` until its SDK callback; login requests that arrive
   * meanwhile are parked in `requestQueue` rather than racing the disconnect.
   */
  var isDisconnecting: Boolean = false

  private val _connectionIdentifier = "com.app.dream11.chat.CONNECTION_IDENTIFIER"
  private val _channelIdentifier = "com.app.dream11.chat.CHANNEL_HANDLER"
  private val networkConnectionHandler = RxNetworkConnectionHandler()
  /**
   * Hot subjects with no replay: each event reaches only observers subscribed at the moment it is
   * emitted, and nothing is buffered for late subscribers.
   */
  private val channelMessageEventObservable = PublishSubject.create<GroupMessageEvent>()
  private val messageReactionEventObservable = PublishSubject.create<MessageReactionEvent>()
  private val channelTypingEventObservable = PublishSubject.create<GroupTypingEvent>()
  /**
   * Carries channel-level changes (insert, remove, update, freeze, mute, new message, read) from
   * SDK callbacks and from local actions such as sending or reading messages.
   */
  private var channelDataSubject = PublishSubject.create<ChannelData>()

  private val sendbirdConnectionService = serviceProvider.sendBirdService()

  /**
   * Resolved once at construction and used for generic key/value access; the chat credential
   * getters and setters re-resolve the provider on every call instead.
   */
  private val storage = dataProvider.getDevice().getStorageProvider().invoke()
  /**
   * Holds work deferred while a disconnect is running: a `Triple` of user id, token and emitter
   * for a login, drained one item at a time by `performNextQueueOperation`.
   */
  val requestQueue: Queue<Any> = ConcurrentLinkedQueue<Any>()

  private val gson = Gson()
  /**
   * Keeps up to 40 converted users keyed by user id, evicting the least recently used; a cached
   * entry keeps the name, picture and current-user flag computed when it was first built.
   */
  private val userMetaDataCache = LruCache<String, IChatUser>(40)

  /**
   * Emitters waiting on the one connect in flight; all of them get that connect's single result,
   * and the set is cleared once it is delivered.
   */
  private val connectionHandlers = HashSet<ObservableEmitter<IChatUser>>()
  private val mobitoSendbird =
    MobitoSendbird(SendbirdMockProvider, getSendBirdDataExtractor())

  /**
   * Maps Sendbird error codes to user-facing text for `mapToErrorModel`; codes missing here still
   * produce an `ErrorModel`, just without message text. The flood-protection code maps to an empty
   * message, and with `mapOf` a repeated key would keep the last value.
   */
  private val errorMap: Map<Int, String> = mapOf(
    400108 to "Unable to connect to the chat server. Please try again in a while.",
    400301 to "There seems to be an error with chats. Please try again in a while.",
    900400 to "You cannot join this group because the maximum limit of participants has been reached.",
    400302 to "Unable to connect to the chat server. Please try again in a while.",
    900065 to "Your image was detected as spam and removed. Please upload another image.",
    900066 to "Your image was detected as spam and removed. Please upload another image.",
    800240 to "Something went wrong with your image upload. Please try again.",
    800220 to "Connection problem!",
    800120 to "Connection problem!",
    800180 to "Connection problem!",
    400750 to "You cannot rejoin this group as the group admin has removed you.",
    900060 to "Sharing personal details is restricted on chat to ensure your account's safety and security",
    getFloodProtectionErrorCode() to "",
    getResourceNotFoundErrorCode() to "There seems to be an error with chats. Please try again in a while.",
    400202 to "This participant has already been removed from the group"
  )

  /**
   * Guards the connection flags, `connectionHandlers`, SDK-initialisation checks and queue
   * draining; Kotlin `synchronized` is reentrant, so the nested locking in the login path does not
   * block itself.
   */
  private val lockObject = Any()

  init {
    // Automator and performance builds load mock data keyed by device id before SDK setup, and
    // `getUser` and `getRawGroupChannel` read from that mock for those builds.
    if (BuildFlags.isAutomatorBuild || BuildFlags.isPerfBuild) {
      SendbirdMockProvider.fetchMock(dataProvider.getDevice().getDeviceId())
    }
    initSendbird()
  }

  /**
   * Registered with the SDK by `initSendbird` under `_channelIdentifier`; it turns live SDK
   * callbacks into emissions on this class's subjects and, for incoming messages, local
   * notifications.
   */
  private val channelEventHandler = object : GroupChannelHandler() {
    override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
      if (channel is GroupChannel) {
        // A null model means the message was not turned into a model (for example a sender-less
        // text message), in which case no event or notification is produced.
        val messageModel = createMessageModel(message)
        if (messageModel != null) {
          val groupChatChannel = getChatChannel(channel)
          // The channel event goes out before the message event, so list observers see the updated
          // channel before message observers see the new message.
          channelDataSubject.onNext(
            ChannelData(
              listOf(groupChatChannel),
              ChannelEvent.ON_NEW_MESSAGE
            )
          )
          channelMessageEventObservable.onNext(
            GroupMessageEvent(messageModel, groupChatChannel.getChannelUrl())
          )
          // Admin messages never raise a local notification, and neither do channels whose push
          // setting is off.
          if (messageModel !is IAdminMessage && groupChatChannel.isPushEnabled()) {
            val notificationModel =
              ChatNotificationModelKt.mapToChatNotificationModel(groupChatChannel, messageModel)
            if (shouldShowNotification(notificationModel.getChatId()))
              ChatNotificationHelper.makeChatNotification(
                dataProvider.getDevice()
                  .getInfo(),
                notificationModel
              )
          }
        }
      }
    }

    override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
      // Reactions are forwarded with the channel URL so subscribers can filter to the channel they
      // display.
      messageReactionEventObservable.onNext(
        MessageReactionEvent(channel.url, reactionEvent)
      )
    }

    override fun onTypingStatusUpdated(channel: GroupChannel) {
      // Each typing user goes through the cached user conversion, so repeated typing updates reuse
      // the same `IChatUser` objects.
      val typingList: MutableList<IChatUser> = mutableListOf()
      channel.typingUsers.forEach {
        typingList.add(getUserObject(it))
      }
      channelTypingEventObservable.onNext(
        GroupTypingEvent(
          typingList,
          channel.url
        )
      )
    }

    override fun onUserLeft(channel: GroupChannel, user: User) {
      // When the current user leaves, the channel is dropped from lists with `REMOVE`; when anyone
      // else leaves, only the member data changed, so an `UPDATE` is sent.
      if (isCurrentUser(user)) {
        channelDataSubject.onNext(
          ChannelData(
            listOf(
              getChatChannel(
                channel
              )
            ), ChannelEvent.REMOVE
          )
        )
      } else {
        notifyOnGroupUpdate(channel)
      }
    }

    override fun onUserReceivedInvitation(
      channel: GroupChannel,
      inviter: User?,
      invitees: List<User>
    ) {
      // Only invitations into channels that map to one-to-one channels refresh the UI; invitations
      // into group channels are ignored here.
      if (getChatChannel(channel) is IOneToOneChatChannel) {
        notifyOnGroupUpdate(channel)
      }
    }

    override fun onUserJoined(channel: GroupChannel, user: User) {
      // The current user joining adds the channel to lists with `INSERT`, while another member
      // joining just refreshes it with `UPDATE`.
      if (isCurrentUser(user)) {
        channelDataSubject.onNext(
          ChannelData(
            listOf(getChatChannel(channel)),
            ChannelEvent.INSERT
          )
        )
      } else {
        notifyOnGroupUpdate(channel)
      }
    }

    override fun onChannelFrozen(channel: BaseChannel) {
      if (channel is GroupChannel) {
        channelDataSubject.onNext(
          ChannelData(
            listOf(getChatChannel(channel)),
            ChannelEvent.FREEZE
          )
        )
      }
    }

    override fun onChannelUnfrozen(channel: BaseChannel) {
      if (channel is GroupChannel) {
        channelDataSubject.onNext(
          ChannelData(
            listOf(getChatChannel(channel)),
            ChannelEvent.UNFREEZE
          )
        )
      }
    }

    override fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {
      // Compares the app user id in string form with the muted user's id, so only the current
      // user's own mute produces a `MUTE` event.
      if (channel is GroupChannel && getUserId().toString() == restrictedUser.userId) {
        channelDataSubject.onNext(
          ChannelData(
            listOf(getChatChannel(channel)),
            ChannelEvent.MUTE
          )
        )
      }
    }
  }

  /**
   * Handed to contest-card models so each card can fetch its live data later; errors are printed
   * and still reach the subscriber, because `doOnError` does not swallow them.
   */
  private val queryObservable: (ChatContestCard) -> Observable<DynamicContestChatCardQuery.Data> =
    { contestCardModel ->
      getContestDynamicCardData(
        contestCardModel.match.tour.tourId,
        contestCardModel.match.matchId,
        contestCardModel.match.contestCardMetaInfo.id,
        contestCardModel.match.wlsSlug
      ).doOnError {
        it.printStackTrace()
      }
    }

  /**
   * Same role as `queryObservable`, but for team-share cards, fetching their dynamic data from the
   * chat API.
   */
  private val teamShareQueryObservable: (TeamShareCardModel) -> Observable<DynamicTeamShareChatCardQuery.Data> =
    { teamShareCardModel ->
      serviceProvider.getApiService()
        .getChatApi()
        .getDynamicTeamShareCard(teamShareCardModel)
    }

  /**
   * In the background every notification is shown; in the foreground `OpenChatTracker` decides per
   * chat id, which lets an open chat suppress its own notifications.
   */
  private fun shouldShowNotification(chatId: String): Boolean {
    if (DreamApplication.getInstance().isInForeground()) {
      return OpenChatTracker.shouldNotify(chatId)
    }
    return true
  }

  /**
   * Both overloads return false when the SDK has no current user or the argument is null, then
   * compare ids through the string overload.
   */
  fun isCurrentUser(user: User?): Boolean {
    return if (SendbirdChat.currentUser != null && user != null)
      isCurrentUser(user.userId)
    else
      false
  }

  fun isCurrentUser(user: IChatUser?): Boolean {
    return if (SendbirdChat.currentUser != null && user != null) {
      isCurrentUser(user.getUserId())
    } else {
      false
    }
  }

  /**
   * A null SDK user makes the right side null, so the result is false for any non-null id.
   */
  fun isCurrentUser(userId: String): Boolean {
    return userId == SendbirdChat.currentUser?.userId
  }

  /**
   * File and user messages count as supported if their custom type is in either the user or the
   * file supported list, so a file message with a user-message custom type passes too; every admin
   * message is supported, and null or any other class is not.
   */
  private fun isSupportedMessageType(message: BaseMessage?): Boolean =
    message != null &&
    (
      ((message is FileMessage || message is UserMessage) &&
      (
        ChatMessageTypeSupportHelper.isSupportedUserMessageCustomTypes(message.customType) ||
        ChatMessageTypeSupportHelper.isSupportedFileMessageCustomTypes(message.customType)
        )) ||
      message is AdminMessage
      )

  /**
   * Initialisation is attempted only when the remote config flag is on; if it is off, no callback
   * runs at all. On SDK success the connection and channel handlers are registered before
   * `success` is invoked.
   */
  private fun initSendbird(
    success: (() -> Unit)? = null,
    failure: (() -> Unit)? = null
  ) {
    if (serviceProvider.appService().config
      .getBoolean("can_sendbird_SDKInitialised")
    ) {
      sendbirdConnectionService.init(
        {
          SendbirdChat.addConnectionHandler(
            _connectionIdentifier,
            networkConnectionHandler
          )
          SendbirdChat.addChannelHandler(
            _channelIdentifier,
            channelEventHandler
          )
          success?.invoke()
        },
        {
          failure?.invoke()
        }
      )
    }
  }

  /**
   * Runs `success` at once when the SDK is initialised. Otherwise it either initialises first and
   * runs `success` or `failure` from the init callback, or, with `tryConnecting` false, logs and
   * calls `failure` straight away.
   */
  private fun canPerformSendbirdOperation(
    success: () -> Unit,
    failure: () -> Unit,
    tryConnecting: Boolean = true
  ) {
    synchronized(lockObject) {
      if (!SendbirdChat.isInitialized) {
        if (tryConnecting) {
          // Here `success` runs later from the init callback, not on this call stack, so it does
          // not run inside this `synchronized` block.
          initSendbird(success, failure)
        } else {
          logException(Throwable("Sendbird not initialised"))
          failure()
        }
        return
      }
      success()
    }
  }

  /**
   * These casts throw a `ClassCastException` inside the stream, delivered as `onError`, when the
   * channel maps to the other channel kind.
   */
  override fun getGroupChannelById(id: String): Observable<IGroupChatChannel> =
    getGroupById(id).map { it as IGroupChatChannel }

  override fun getOneOnChannelById(id: String): Observable<IOneToOneChatChannel> =
    getGroupById(id).map { it as IOneToOneChatChannel }

  override fun getSendBirdDataExtractor(): ISendbirdDataExtractor = this

  /**
   * The subject is returned as an `Observable`, so callers can subscribe but cannot emit.
   */
  override fun subscribeChannelEvents(): Observable<ChannelData> {
    return channelDataSubject
  }

  override fun subscribeTypingEvent(): Observable<GroupTypingEvent> {
    return channelTypingEventObservable
  }

  override fun subscribeMessageEvents(): Observable<GroupMessageEvent> {
    return channelMessageEventObservable
  }

  override fun subscribeMessageReactionEvent(): Observable<MessageReactionEvent> {
    return messageReactionEventObservable
  }

  /**
   * Takes stored credentials when present, otherwise server ones, and logs in. If the login fails
   * with code 400302, the credentials are fetched from the server again and one more login is
   * tried; any other error is passed on unchanged.
   */
  private fun connectOrRenewToken(): Observable<IChatUser> =
    getChatCredentials().flatMap { chatCredentials ->
      loginUserOnSendbird(
        chatCredentials.getUserId(),
        chatCredentials.getAccessToken()
      )
    }
      .onErrorResumeNext { error: Throwable ->
        if (isSendbirdAuthenticationFailed(error)) {
          connectSendbirdUsingServerCredentials()
        } else {
          Observable.error<IChatUser>(error)
        }
      }

  /**
   * Only an `ErrorModel` carrying HTTP code 400302 counts; `mapToErrorModel` puts the Sendbird
   * code into that field, so an SDK connect error with that code matches here.
   */
  private fun isSendbirdAuthenticationFailed(it: Throwable) =
    (it is ErrorModel && it.getError().getHttpCode() == 400302)

  override fun getChatListQuery(limit: Int): GroupChannelCollection {
    // Joined channels of the three custom types are listed; channels with any other custom type
    // never appear in this collection.
    val customTypesFilter = listOf("GROUP_CHAT", "DM", "X")
    return getGroupChannelQuery(
      customTypesFilter,
      MyMemberStateFilter.JOINED,
      limit,
      object : GroupChannelCollectionHandler {

        override fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>) {
          // Only updates that come from the changelog are forwarded, re-emitted as
          // `ON_NEW_MESSAGE` so lists re-sort; updates from other sources and added or deleted
          // channels are ignored by this handler.
          when (context.collectionEventSource) {
            CollectionEventSource.CHANNEL_CHANGELOG -> {
              // Handle channel changelogs
              notifyGroupsOnNewMessage(channels)
            }
            else -> {}
          }
        }

        override fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>) {}

        override fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>) {}
      }
    )
  }

  override fun getChatRequestListQuery(): GroupChannelCollection {
    val customTypesFilter = listOf("DM")
    // Pending requests are DM channels where the user is still only invited, and the collection
    // gets no handler, so it reports no live changes through this class.
    return getGroupChannelQuery(customTypesFilter, MyMemberStateFilter.INVITED)
  }

  private fun sendSendbirdConnectedEvent() {
    // Tracking runs off the calling thread; the screen name is read inside the async block, so it
    // is the one current when the task runs.
    executeAsync {
      val screenName = currentScreenName
      trackEvent(SendbirdConnectedEvent(ScreenNameString(screenName)))
    }
  }

  private fun sendSendbirdDisconnectedEvent(isDisconnectRemoved: Boolean) {
    executeAsync {
      trackEvent(SendbirdDisconnectedNewEvent(isDisconnectRemoved))
    }
  }

  /**
   * Builds a collection over the user's channels, including empty ones, ordered by latest message,
   * with a default page size of 100. The member-state filter and the handler are applied only when
   * given, leaving the SDK defaults otherwise.
   */
  private fun getGroupChannelQuery(
    customTypesFilter: List<String>,
    state: MyMemberStateFilter? = null,
    limit: Int = 100,
    groupChannelCollectionHandler: GroupChannelCollectionHandler? = null
  ): GroupChannelCollection {
    val groupListQueryParams = GroupChannelListQueryParams().apply {
      this.customTypesFilter = customTypesFilter
      includeEmpty = true
      this.limit = limit
      order = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE
      state?.let {
        myMemberStateFilter = it
      }
    }
    val channelQuery = GroupChannel.createMyGroupChannelListQuery(groupListQueryParams)
    val groupCollectionCreateParams = GroupChannelCollectionCreateParams(channelQuery).apply {
      // With this set, changes that happen during the first load are also reported to the handler.
      includeChangesOnInitialLoad = true
      groupChannelCollectionHandler?.let {
        this.groupChannelCollectionHandler = it
      }
    }
    return SendbirdChat.createGroupChannelCollection(groupCollectionCreateParams)
  }

  /**
   * In normal builds an already-logged-in, connected session reuses the SDK user; otherwise a full
   * login runs. In automator and perf builds the mock user is returned, and an exception thrown
   * while building the stream becomes a generic error stream.
   */
  private fun getUser(): Observable<IChatUser> {
    return try {
      if (!BuildFlags.isAutomatorBuild && !BuildFlags.isPerfBuild) {
        // Both checks are needed: the SDK user must match the stored chat user id and the socket
        // state must be `OPEN`; a match on a closed socket still logs in again.
        val userObservable = if (isUserAlreadyLoggedIn() && isConnected()) {
          val chatUser =
            SendbirdChat.currentUser?.let(::getUserObject)
          // If the SDK user is null here, `just(null)` throws, and the catch below turns that into
          // the generic error stream.
          Observable.just<IChatUser>(chatUser)
        } else {
          loginUser()
        }
        // Each successful user emission also pushes `CONNECTION_SUCCESS` to connection-event
        // subscribers, including when an existing session is reused.
        userObservable.doOnNext {
          networkConnectionHandler.emitEvent(ConnectionEvent.CONNECTION_SUCCESS)
        }
      } else {
        Observable.just<IChatUser>(mobitoSendbird.getUser())
      }
    } catch (exception: Exception) {
      // The original exception is replaced by a fixed message, so its cause is lost.
      Observable.error<IChatUser>(Exception("Chat initialisation error"))
    }
  }

  private fun isUserAlreadyLoggedIn(): Boolean {
    // Both sides can be null; two nulls compare equal, in which case the session counts as already
    // logged in.
    return (SendbirdChat.currentUser?.userId == getChatUserId())
  }

  /**
   * Wraps the callback-based login in a cold observable, so each subscription starts its own login
   * request.
   */
  private fun loginUserOnSendbird(
    userId: String,
    accessToken: String
  ): Observable<IChatUser> {
    return Observable.create {
      loginUserOnSendbird(userId, accessToken, it)
    }
  }

  /**
   * Every outcome reaches the emitter one way: joining the connect in flight, waiting in the queue
   * behind a disconnect, or starting a new connect. If the SDK cannot be initialised, the emitter
   * gets the default error.
   */
  private fun loginUserOnSendbird(
    userId: String,
    accessToken: String,
    emitter: ObservableEmitter<IChatUser>
  ) {
    canPerformSendbirdOperation(
      {
        // The first check runs without the lock; the re-check under the lock catches a connect
        // that finished in between, in which case this request simply starts over.
        if (isConnecting) {
          synchronized(lockObject) {
            if (isConnecting) {
              connectionHandlers.add(emitter)
            } else {
              loginUserOnSendbird(userId, accessToken, emitter)
            }
          }
        } else {
          // A login arriving during a disconnect is stored as a `Triple` and replayed by
          // `performNextQueueOperation` once the disconnect callback fires.
          if (isDisconnecting) {
            synchronized(lockObject) {
              if (isDisconnecting) {
                requestQueue.add(Triple(userId, accessToken, emitter))
                return@canPerformSendbirdOperation
              }
            }
          }
          // The flag is set and the emitter registered before `connect`, so a second caller
          // arriving before the callback joins this connect.
          isConnecting = true
          connectionHandlers.add(emitter)
          SendbirdChat.connect(userId, accessToken) { user, e ->
            synchronized(lockObject) {
              // The result is fanned out to every waiting emitter: on error each gets the mapped
              // error, otherwise the user (when non-null) and a connected-analytics event per
              // emitter, and each is then completed.
              connectionHandlers.forEach { handler ->
                if (e != null) {
                  handler.onError(
                    mapToErrorModel(e)
                  )
                } else {
                  user?.let {
                    getUserObject(it)?.let { chatUser -> handler.onNext(chatUser) }
                  }
                  sendSendbirdConnectedEvent()
                }
                handler.onComplete()
              }
              connectionHandlers.clear()
              isConnecting = false
              // After the connect settles, one queued request (if any) runs, so deferred work
              // proceeds one item at a time.
              performNextQueueOperation()
            }
          }
        }
      },
      {
        emitter.onError(defaultErrorModel)
      }
    )
  }

  fun performNextQueueOperation() {
    val tupleValue = requestQueue.poll()
    tupleValue?.let {
      // A queued Triple is a deferred login, a queued 0 a deferred disconnect
      when (it) {
        is Triple<*, *, *> -> {
          @Suppress("UNCHECKED_CAST")
          val triple = it as? Triple<String, String, ObservableEmitter<IChatUser>>
          triple?.let { request ->
            loginUserOnSendbird(request.first, request.second, request.third)
          }
        }

        0 -> disconnectChat(false)
      }
    }
  }

  /**
   * After login, the push token is registered only when storage says it is not registered yet, and
   * the user is passed through either way.
   */
  private fun loginUser(): Observable<IChatUser> {
    return connectOrRenewToken()
      .flatMap {
        sendFirebaseTokenIfRequired(it)
      }
  }

  override fun subscribeNetworkConnectionEventHandler(): Observable<ConnectionEvent> {
    return networkConnectionHandler.getSubject()
  }

  override fun isConnected(): Boolean {
    // Only `OPEN` counts as connected; connecting or closed states return false.
    return ConnectionState.OPEN == SendbirdChat.connectionState
  }

  /**
   * Each server response is saved as the new stored chat credentials before being mapped; `data!!`
   * throws when the response has no data, which surfaces as a stream error.
   */
  private fun getChatCredentialsFromServer(): Observable<ChatServiceCredentials> {
    return serviceProvider.getApiService()
      .getChatApi()
      .getChatAuthParams()
      .doOnNext { sendbirdCredentialResponse ->
        saveChatAuthParams(
          userId = sendbirdCredentialResponse.data!!.me.sendBirdToken.userId,
          userToken = sendbirdCredentialResponse.data!!.me.sendBirdToken.token
        )
      }
      .map {
        ChatServiceCredentials(
          it.data!!.me.sendBirdToken.userId,
          it.data!!.me.sendBirdToken.token
        )
      }
  }

  private fun getChatCredentials(): Observable<ChatServiceCredentials> {
    // Storage wins whenever it yields credentials; the server is asked only when it yields
    // nothing.
    getChatCredentialsFromLocalStorage()?.let {
      return Observable.just(it)
    }
    return getChatCredentialsFromServer()
  }

  private fun connectSendbirdUsingServerCredentials(): Observable<IChatUser> =
    getChatCredentialsFromServer()
      .flatMap {
        loginUserOnSendbird(it.getUserId(), it.getAccessToken())
      }

  /**
   * Stored chat credentials are returned only when the stored chat user id matches the app's
   * current user id string and both id and token are non-blank. A mismatch also wipes the stored
   * pair, so credentials left by another account are not reused.
   */
  private fun getChatCredentialsFromLocalStorage(): ChatServiceCredentials? {
    val userId: String? = getChatUserId()
    val accessToken = getChatUserToken()
    return if (userId != storage.getUserId().toString()) {
      clearChatCredentials()
      null
    } else {
      if (userId.isNullOrEmptyOrBlankCheck() || accessToken.isNullOrEmptyOrBlankCheck()) {
        null
      } else {
        ChatServiceCredentials(userId, accessToken)
      }
    }
  }

  private fun saveChatAuthParams(userId: String?, userToken: String?) {
    setChatUserId(userId)
    setChatUserToken(userToken)
  }

  private fun getChatUserId(): String? {
    // Both chat-credential accessors read and write the `sb_user_id` and `sb_user_token` keys,
    // which `clearChatCredentials` resets.
    return dataProvider.getDevice().getStorageProvider()
      .invoke()
      .getString("sb_user_id", "")
  }

  private fun getChatUserToken(): String? {
    return dataProvider.getDevice().getStorageProvider()
      .invoke()
      .getString("sb_user_token", "")
  }

  private fun setChatUserId(userId: String?) {
    dataProvider.getDevice().getStorageProvider()
      .invoke().put("sb_user_id", userId)
  }

  private fun setChatUserToken(userToken: String?) {
    dataProvider.getDevice().getStorageProvider()
      .invoke().put("sb_user_token", userToken)
  }

  /**
   * Emits the SDK channel for a URL. Automator builds read a mock: URLs containing
   * `sendbird_group_channel` get the DM mock and all others the group mock. Real builds map SDK
   * errors through `mapToErrorModel`.
   */
  private fun getRawGroupChannel(channelUrl: String):
    Observable<GroupChannel> = Observable.create { emitter ->
    // Automator builds read mocked channel data instead of calling Sendbird
    if (BuildFlags.isAutomatorBuild) {
      val channel =
        if (channelUrl.contains("sendbird_group_channel")) {
          mobitoSendbird.getChannelInfo("dm_channel_info")
        } else {
          mobitoSendbird.getChannelInfo("group_channel_info")
        }
      emitter.onNext(channel as GroupChannel)
    } else {
      GroupChannel.getChannel(channelUrl) { channel, e ->
        if (e != null) {
          emitter.onError(mapToErrorModel(e))
        } else {
          // A value is emitted only to a live subscriber, and a null channel without an error
          // produces no item before completion.
          if (!emitter.isDisposed) {
            channel?.let {
              emitter.onNext(it)
            }
          }
        }
        emitter.onComplete()
      }
    }
  }

  override fun getGroupById(groupId: String): Observable<IChatChannel> {
    return this.getRawGroupChannel(groupId).map(this::getChatChannel)
  }

  /**
   * The counter goes up when the returned stream is subscribed, not when this method is called.
   */
  override fun connectChat(): Observable<IChatUser> {
    return getUser()
      .doOnSubscribe {
        synchronized(lockObject) { currentConnection++ }
      }
  }

  /**
   * Passes `tryConnecting = false`, so disconnecting never triggers SDK initialisation; an
   * uninitialised SDK just logs and does nothing.
   */
  override fun disconnectChat(isDisconnectRemoved: Boolean) {
    synchronized(lockObject)
    {
      canPerformSendbirdOperation(
        { disconnectSendbird(isDisconnectRemoved) },
        {},
        false
      )
    }
  }

  private fun sendFirebaseTokenIfRequired(user: IChatUser) =
    if (!isNotificationTokenRegistered()) {
      sendFirebaseToken().map { user }
    } else {
      Observable.just(user)
    }

  override fun isNotificationTokenRegistered(): Boolean {
    return dataProvider.getDevice().getStorageProvider().invoke().isNotificationTokenRegistered()
  }

  override fun getFeature(): BaseFeature = this

  /**
   * Gets the device push token, registers it, and stores the resulting flag, so a failed
   * registration is remembered as unregistered and retried on the next login.
   */
  private fun sendFirebaseToken() =
    FirebaseTokenHelper.getToken()
      .flatMap {
        registerForPush(it)
      }.doOnNext { isRegistered ->
        dataProvider.getDevice()
          .getStorageProvider().invoke().setNotificationTokenRegistered(isRegistered)
      }

  /**
   * A registration error emits `false` and skips the status switch. Each callback produces one
   * item, and the emitter is then completed.
   */
  override fun registerForPush(token: String): Observable<Boolean> {
    return Observable.create { emitter ->
      SendbirdChat.registerPushToken(token, false) { status, e ->
        if (e != null) emitter.onNext(false)
        else when (status) {
          PushTokenRegistrationStatus.SUCCESS -> {
            emitter.onNext(true)
          }

          PushTokenRegistrationStatus.ERROR -> {
            emitter.onNext(false)
          }

          else -> {
            emitter.onNext(false)
          }
        }
        emitter.onComplete()
      }
    }
  }

  /**
   * With no valid stored credentials, logout has no push token to remove and reports success at
   * once. Otherwise the user is logged in, the token fetched, all push tokens unregistered with
   * one retry, any remaining error turned into `false`, and chat disconnected afterwards.
   */
  private fun unregisterForPush(): Observable<Boolean> =
    if (getChatCredentialsFromLocalStorage() == null) {
      Observable.just(true)
    } else {
      val token = FirebaseTokenHelper.getToken()
      // `concatMap { token }` ignores the user item and subscribes to the token stream for each
      // login emission.
      loginUser()
        .concatMap { token }
        .concatMap { unregisterPushObservable(it) }
        .retry(1L)
        .onErrorReturnItem(false)
        .doOnNext {
          disconnectChat(true)
        }.doOnError { disconnectChat(true) }
    }

  private fun clearChatCredentials() {
    setChatUserId("")
    setChatUserToken("")
  }

  /**
   * Removes every push token registered for this user, then always disconnects and clears stored
   * credentials, whatever the outcome, before reporting `true` for success or `false` on error to
   * a live subscriber.
   */
  private fun unregisterPushObservable(token: String?): Observable<Boolean> {
    return Observable.create { emitter ->
      SendbirdChat.unregisterPushTokenAll { e ->
        disconnectChat(true)
        clearChatCredentials()
        if (e != null && !emitter.isDisposed) {
          emitter.onNext(false)
        } else {
          if (e == null && !emitter.isDisposed) {
            emitter.onNext(true)
          }
        }
        if (!emitter.isDisposed) {
          emitter.onComplete()
        }
      }
    }
  }

  /**
   * The flag is raised first so logins arriving during the disconnect are queued. Both SDK paths
   * lower it under the lock in their callback and then replay one queued request.
   */
  fun disconnectSendbird(isDisconnectRemoved: Boolean = false) {
    val enableLocalCaching =
      serviceProvider.appService().config
        .getBoolean("enable_sendbird_local_caching")

    isDisconnecting = true
    // When remote caching is enabled and the disconnect is not a removal, only the web socket is
    // closed; a removal or disabled caching uses the full `disconnect`.
    if (enableLocalCaching && !isDisconnectRemoved) {
      SendbirdChat.disconnectWebSocket {
        sendSendbirdDisconnectedEvent(isDisconnectRemoved)
        synchronized(lockObject) {
          isDisconnecting = false
          performNextQueueOperation()
        }
      }
    } else {
      SendbirdChat.disconnect {
        sendSendbirdDisconnectedEvent(isDisconnectRemoved)
        synchronized(lockObject) {
          isDisconnecting = false
          performNextQueueOperation()
        }
      }
    }
    // The debug toast is posted to the main looper because this method can be called from SDK or
    // background threads.
    if (isDebugBuild()) {
      Handler(Looper.getMainLooper()).post {
        dataProvider.getDevice().getInfo()
          .showToast("Senbird disconnected", Toast.LENGTH_SHORT)
      }
    }
  }

  /**
   * Non-group channels are ignored, since `getChatChannel` accepts only `GroupChannel`.
   */
  fun notifyOnGroupUpdate(group: BaseChannel) {
    (group as? GroupChannel)?.let {
      channelDataSubject.onNext(
        ChannelData(
          listOf(
            getChatChannel(it)
          ), ChannelEvent.UPDATE
        )
      )
    }
  }

  /**
   * Emits one event for the whole batch; non-group channels are dropped, so the list can be empty
   * but is still emitted.
   */
  fun notifyGroupsOnNewMessage(groups: List<BaseChannel>) {
    channelDataSubject.onNext(
      ChannelData(
        groups.filterIsInstance<GroupChannel>().map {
          getChatChannel(it)
        },
        ChannelEvent.ON_NEW_MESSAGE
      )
    )
  }

  override fun getMessage(message: BaseMessage?): IMessage? = createMessageModel(message)

  private fun createMessageModel(message: BaseMessage?): IMessage? {
    // A non-null message of an unsupported type becomes an `UnsupportedMessage` so it still shows
    // up; a null message falls through the `when` to `null`.
    if (!isSupportedMessageType(message) && message != null) {
      return UnsupportedMessage(message)
    }
    // Example: a `UserMessage` with custom type `TEAM_SHARE_CARD_MESSAGE` passes the support check
    // and goes to the team-share builder, while a `FileMessage` with `GIF_STICKER_MESSAGE` goes to
    // the GIF builder.
    return when (message) {
      is UserMessage -> {
        when (message.customType) {
          "CONTEST_CARD_MESSAGE" -> createContestCardMessage(message)

          "TEAM_SHARE_CARD_MESSAGE" -> createTeamShareCardMessage(message)

          else -> createTextMessageModel(message)
        }
      }

      is FileMessage -> {
        if (message.customType == "GIF_STICKER_MESSAGE") {
          createGifMediaMessage(message)
        } else {
          createFileMessageModel(message)
        }
      }

      is AdminMessage -> {
        if (message.customType == "DREAM11_ADMIN_MESSAGE") {
          createAdminTemplateMessageModel(message)
        } else {
          createAdminMessageModel(message)
        }
      }

      else -> null
    }
  }

  /**
   * Returns null when the message has no sender, even if the data parsed; otherwise reply data or
   * link-preview data is attached when it parses.
   */
  private fun createTextMessageModel(message: UserMessage): TextMessage? {
    val sender = message.sender?.let { getUserObject(it) }
    var replyMessage: ReplyMessage? = null
    var emitterSource: LinkPreview? = null
    // Reply messages carry JSON in `data`. Other text messages may carry a `LinkPreview`
    // payload. A parse failure in either case still yields a plain text message.
    if (message.customType == "REPLY_MESSAGE") {
      try {
        replyMessage = extractReplyMessage(JSONObject(message.data))
      } catch (e: Exception) {
        e.printStackTrace()
      }
    } else {
      // Blank data is skipped, so plain text messages do not go through Gson.
      if (message.data.trim().isNotBlank()) {
        try {
          emitterSource = gson.fromJson(message.data, LinkPreview::class.java)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
    return sender?.let {
      TextMessage(
        message,
        it,
        emitterSource,
        replyMessage
      )
    }
  }

  /**
   * Fields are filled in order from the JSON, so a parse failure part-way keeps the values already
   * read and leaves the rest at their empty or zero defaults; the model is built only when a
   * sender is present.
   */
  private fun createGifMediaMessage(message: FileMessage): GifStickerMediaMessage? {
    var caption: String? = null
    val sender = message.sender?.let { getUserObject(it) }
    var mediaType = ""
    var replyMessage: ReplyMessage? = null
    var mediaId: String = ""
    var mediaUrl: String = ""
    var height = 0
    var width = 0
    try {
      val metaData = JSONObject(message.data)
      caption = ChatFeatureContants.extractFileMessageCaption(metaData)
      replyMessage = extractReplyMessage(metaData)
      val giphyObject = metaData.getJSONObject(GroupChatMessageContractConstant.GIF_STICKER_KEY)
      mediaId = giphyObject.getString(GroupChatMessageContractConstant.GIF_STICKER_MEDIA_ID_KEY)
      mediaType = giphyObject.getString(
        GroupChatMessageContractConstant
          .GIF_STICKER_MEDIA_TYPE_KEY
      )
      mediaUrl = giphyObject.getString(GroupChatMessageContractConstant.GIF_STICKER_MEDIA_URL_KEY)
      height = giphyObject.getInt(GroupChatMessageContractConstant.GIF_STICKER_HEIGHT)
      width = giphyObject.getInt(GroupChatMessageContractConstant.GIF_STICKER_WIDTH)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return sender?.let {
      GifStickerMediaMessage(
        message,
        caption,
        it,
        replyMessage,
        mediaId,
        mediaType,
        mediaUrl,
        height,
        width
      )
    }
  }

  /**
   * Only `FILE_IMAGE_REPLY_MESSAGE` stores JSON (reply plus caption) in `data`; for any other file
   * type the raw `data` string is used as the caption.
   */
  private fun createFileMessageModel(message: FileMessage):
    DreamFileMessage? {
    val sender = message.sender?.let { getUserObject(it) }
    var caption: String?
    var replyMessage: ReplyMessage? = null
    if (message.customType == "FILE_IMAGE_REPLY_MESSAGE") {
      try {
        val metaData = JSONObject(message.data)
        replyMessage = extractReplyMessage(metaData)
        caption = ChatFeatureContants.extractFileMessageCaption(metaData)
      } catch (e: Exception) {
        // A bad reply payload drops the caption too, while `replyMessage` stays null.
        caption = null
        e.printStackTrace()
      }
    } else {
      caption = message.data
    }
    return sender?.let {
      DreamFileMessage(
        message,
        caption,
        it,
        replyMessage
      )
    }
  }

  /**
   * The card payload is encrypted in `data`. A failed decrypt or parse leaves the card null, but
   * the message is still built (when a sender exists) and keeps `queryObservable` for loading card
   * data later.
   */
  private fun createContestCardMessage(message: UserMessage): ChatContestCardMessage? {
    val sender = message.sender?.let { getUserObject(it) }
    val decryptedData = dataProvider.getDevice().decrypt(message.data)
    var contestCard: ChatContestCard? = null
    if (decryptedData != null) {
      try {
        val contestCardJson =
          JSONObject(
            decryptedData
          ).getString(
            GroupChatMessageContractConstant.CONTEST_CARD_KEY
          )
        contestCard =
          gson.fromJson(contestCardJson, ChatContestCard::class.java)
      } catch
      (e: Exception) {
        e.printStackTrace()
      }
    }
    return sender?.let {
      ChatContestCardMessage(
        message,
        it,
        null,
        contestCard,
        queryObservable
      )
    }
  }

  /**
   * Decrypts and parses the team-share card, then attaches the current `team_share_enabled` config
   * value and the fetch function for the card's live data.
   */
  private fun createTeamShareCardMessage(message: UserMessage): TeamShareCardMessage? {
    val sender = message.sender?.let { getUserObject(it) }
    val decryptedData = dataProvider.getDevice().decrypt(message.data)
    var teamShareCardModel: TeamShareCardModel? = null
    if (decryptedData != null) {
      try {
        val teamShareCardJson = JSONObject(
          decryptedData
        ).getString(GroupChatMessageContractConstant.TEAM_SHARE_CARD_KEY)
        teamShareCardModel =
          gson.fromJson(teamShareCardJson, TeamShareCardModel::class.java)
        // Only the first character is upper-cased; for example a site value `abc` gives the tag
        // `Abc`.
        val siteTag = teamShareCardModel.match.site.replaceFirstChar { it.uppercaseChar() }
        teamShareCardModel.match.setSiteTag(siteTag)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    return sender?.let {
      TeamShareCardMessage(
        message,
        it,
        null,
        teamShareCardModel,
        isTeamShareInChatEnabled(),
        teamShareQueryObservable
      )
    }
  }

  private fun isTeamShareInChatEnabled(): Boolean {
    return serviceProvider.appService().config
      .getBoolean("team_share_enabled")
  }

  /**
   * Thin pass-through to the chat API; `queryObservable` calls it with fields from the contest
   * card.
   */
  fun getContestDynamicCardData(
    tourId: Int,
    matchId: Int,
    contestId: String,
    wlsSlug: String
  ): Observable<DynamicContestChatCardQuery.Data> = serviceProvider.getApiService()
    .getChatApi().getDynamicContestCard(wlsSlug, tourId, matchId, contestId)

  fun getQueryObservable() = queryObservable

  /**
   * The parent message text may be encrypted: a successful decrypt replaces it, otherwise the raw
   * string is deserialised. Any exception, including a missing key, yields null rather than an
   * error.
   */
  private fun extractReplyMessage(metaData: JSONObject): ReplyMessage? {
    return try {
      var messageValue: String =
        metaData.getString(GroupChatMessageContractConstant.PARENT_MESSAGE_MESSAGE_KEY)
      val decryptedData =
        dataProvider.getDevice().decrypt(messageValue)
      decryptedData?.let { messageValue = it }
      val parentReplyMessage =
        ChatFeatureContants.deserializeReplyMessageObject(messageValue)
      if (parentReplyMessage != null) {
        // A reply counts as supported when its parent custom type is in either supported list,
        // mirroring `isSupportedMessageType`.
        parentReplyMessage.isSupportedReplyMessage =
          ChatMessageTypeSupportHelper.isSupportedUserMessageCustomTypes(parentReplyMessage.getCustomType()) ||
          ChatMessageTypeSupportHelper.isSupportedFileMessageCustomTypes(parentReplyMessage.getCustomType())
      }
      parentReplyMessage
    } catch (exception: Exception) {
      null
    }
  }

  /**
   * Reads `automatedMessage.content` from the admin message data. Types starting with `rc` that
   * carry a `data` object become automatic contest cards; everything else becomes a template
   * message. Any parse exception keeps whatever fields were read before it and falls back to the
   * plain template result.
   */
  private fun createAdminTemplateMessageModel(adminMessage: AdminMessage): IAdminTemplateMessage {
    val data = adminMessage.data
    var sendPush = false
    var type: String? = null
    var title: String? = null
    var subTitle: String? = null
    var cta: AdminMessageCTA? = null
    var icon: String? = null
    try {
      if (data != null) {
        val dataObject = JSONObject(data).getJSONObject("automatedMessage").getJSONObject("content")

        type = if (dataObject.has("type")) dataObject.getString("type") else null
        title = if (dataObject.has("title")) {
          val titleObject = dataObject.getJSONObject("title")
          titleObject.getValueOrNull("text")
        } else {
          null
        }
        subTitle = if (dataObject.has("subTitle")) {
          val subTitleObject = dataObject.getJSONObject("subTitle")
          subTitleObject.getValueOrNull("text")
        } else {
          null
        }
        sendPush = if (dataObject.has("sendPush")) dataObject.getBoolean("sendPush") else false
        icon = if (dataObject.has("icon")) {
          val iconObject = dataObject.getJSONObject("icon")
          iconObject.getValueOrNull("iconUrl")
        } else {
          null
        }
        if (dataObject.has("cta")) {
          val ctaObject = dataObject.getJSONObject("cta")
          val android = ctaObject.getJSONObject("android")
          // A missing bound defaults to -1, which is passed as is to `isAppVersionEligible`.
          val minVersion = android.optInt("minVersion", -1)
          val maxVersion = android.optInt("maxVersion", -1)
          val text: String = ctaObject.getString("text")
          val uri: String = ctaObject.getString("path")
          val isShowAppUpdate: Boolean = ctaObject.optBoolean("shouldShowAppUpdateIfCTANotSupported", false)
          // An ineligible app version either gets an update call-to-action, when the payload asks
          // for one, or no call-to-action at all.
          cta = if (isAppVersionEligible(dataProvider.getDevice().getVersionCode(), minVersion, maxVersion)) {
            AdminMessageCTA(text, uri)
          } else {
            if (isShowAppUpdate) {
              AdminMessageCTA("Update App", "https://www.fieldstar.example/update-app")
            } else {
              null
            }
          }
        }
        if (dataObject.has("data")) {
          val dataNewObject = dataObject.getJSONObject("data")
          // Example: type `rc1` with a `data` object goes down the contest-card path, while type
          // `promo` with the same data skips it and ends at the plain template below.
          if (hasAutomaticContestCardInfo(type)) {
            val adminMessageTemplate =
              AdminMessageTemplate(title, subTitle, cta, icon, type)
            val decryptedData =
              dataProvider.getDevice().decrypt(dataNewObject.getString("text"))
            if (decryptedData != null) {
              val contestCardJson =
                JSONObject(decryptedData).getString(GroupChatMessageContractConstant.CONTEST_CARD_KEY)
              val contestCard: ChatContestCard =
                gson.fromJson(contestCardJson, ChatContestCard::class.java)
              // Only reached when decrypt and both parses succeed; a Gson or JSON failure here
              // jumps to the catch and the plain template.
              return ChatAutomaticContestCard(
                adminMessage,
                adminMessageTemplate,
                sendPush,
                contestCard,
                queryObservable
              )
            } else {
              // A decrypt failure still gives a template message, built with the extra `true`
              // argument that the fallback at the end leaves out.
              return ChatTemplateAdminMessage(
                adminMessage,
                AdminMessageTemplate(title, subTitle, cta, icon, type),
                sendPush,
                true
              )
            }
          }
        }
      }
    } catch (exception: Exception) {
      exception.printStackTrace()
    }
    return ChatTemplateAdminMessage(
      adminMessage,
      AdminMessageTemplate(title, subTitle, cta, icon, type),
      sendPush
    )
  }

  private fun hasAutomaticContestCardInfo(type: String?): Boolean {
    // Null and types not starting with `rc` are rejected; the check is case-sensitive.
    return type != null && type.startsWith("rc")
  }

  private fun createAdminMessageModel(message: AdminMessage): ChatAdminMessage {
    return ChatAdminMessage(message)
  }

  /**
   * Looks the user up in the cache first; on a miss it decrypts the profile URL and metadata,
   * builds a `ChatUser` and caches it, so later changes to that user are not seen until the entry
   * is evicted.
   */
  private fun getUserObject(user: User): IChatUser {
    return userMetaDataCache.get(user.userId) ?: kotlin.run {
      val encryptedProfileUrl = getDecryptedProfilePic(user)
      val isCurrentUser = isCurrentUser(user)
      // This is null when metadata is missing or not JSON, or when the metadata lacks "fn".
      val firstName = getDecryptedMetaData(user)?.let { getFirstNameFromMetaData(it) }
      val chatUser = ChatUser(user, firstName, encryptedProfileUrl, isCurrentUser)
      userMetaDataCache.put(user.userId, chatUser)
      chatUser
    }
  }

  override fun trackChatEvents(event: NewEvents) {
    trackEvent(event)
  }

  override fun trackChatEvents(trackable: AnalyticsEvent) {
    trackEvent(trackable)
  }

  override fun trackChatListLoadedEvent(
    screen: String,
    numberOfGroups: Int
  ) {
    // The same screen value is sent as both the screen and the source screen property.
    executeAsync {
      trackEvent(
        ChatListLoadedEvent(
          NotificationUnsubscribed(getFeature().isNotificationUnsubscribed),
          NumberOfGroupsProperty(numberOfGroups),
          ScreenProperty(screen),
          SourceScreenProperty(screen)
        )
      )
    }
  }

  /**
   * Builds the invite link by appending the group id as a query parameter; `getGroupUrl` returns
   * this same link.
   */
  override fun getGroupInviteLink(groupId: String): String {
    return "https://www.fieldstar.example/groups?groupId=$groupId"
  }

  override fun getGroupUrl(groupId: String): String {
    return getGroupInviteLink(groupId)
  }

  /**
   * Disconnects as soon as the stream is subscribed, then clears stored credentials on each item,
   * on error and on termination, so credentials end up cleared whether unregistering succeeds or
   * fails.
   */
  override fun logoutFromChat(): Observable<Boolean> {
    return unregisterForPush()
      .doOnSubscribe {
        disconnectChat(true)
      }
      .doOnNext {
        clearChatCredentials()
      }
      .doOnError {
        clearChatCredentials()
      }
      .doFinally {
        clearChatCredentials()
      }
  }

  override fun requestStoragePermission(): Observable<PermissionEnum> =
    platformServices.askForStorageWritePermission()

  @Throws(JSONException::class)
  override fun requestGroupCreate(
    groupName: String,
    description: String?,
    imagePath: String?,
    customType: String
  ): Observable<IChatChannel> {
    // The channel URL is a SHA-1 of the name, the current time and a random number, which makes
    // repeated names give different URLs; if hashing returns null the stream fails with the
    // default error.
    val url = dataProvider.getDevice()
      .getSha1(
        groupName + "+" + System.currentTimeMillis() + "+" + Math.random()
      )
      ?: return Observable.error(defaultErrorModel)

    // The creator becomes the only operator, and the description is stored as JSON in `data`; a
    // blank image path leaves no cover image.
    val groupChannelCreateParams = GroupChannelCreateParams().apply {
      isPublic = true
      isEphemeral = false
      isDistinct = false
      isSuper = true
      operatorUserIds = listOf(getUserId().toString())
      name = groupName
      channelUrl = url
      data = getDataInJson(description)
      this.customType = customType
      if (!imagePath.isNullOrEmptyOrBlankCheck()) {
        coverImage = getFileFromImagePath(imagePath)
      }
    }
    return createChannel(groupChannelCreateParams).map(this::getChatChannel)
  }

  @Throws(JSONException::class)
  override fun requestGroupUpdate(
    groupChannelUrl: String,
    groupName: String?,
    description: String?,
    imagePath: String?
  ): Observable<Boolean> {
    // Null name or description leaves that field unchanged. A blank image path sets `coverUrl` to
    // the empty string, a content URI is sent as `coverUrl`, and any other path is uploaded as a
    // file.
    val groupChannelUpdateParams = GroupChannelUpdateParams().apply {
      groupName?.let { name = groupName }
      description?.let {
        data = getDataInJson(description)
      }
      if (!imagePath.isNullOrEmptyOrBlankCheck()) {
        if (imagePath.isContentUri()) {
          coverUrl = imagePath
        } else {
          coverImage = getFileFromImagePath(imagePath)
        }
      } else {
        coverUrl = ""
      }
    }

    // The channel is fetched first because the update runs on a `GroupChannel` instance.
    return getRawGroupChannel(groupChannelUrl)
      .flatMap { groupChannel -> updateChannel(groupChannel, groupChannelUpdateParams) }
  }

  /**
   * An error is sent as `onError`; a non-null channel is emitted; completion is then signalled,
   * which RxJava ignores after an error.
   */
  private fun createChannel(groupChannelCreateParams: GroupChannelCreateParams):
    Observable<GroupChannel> {
    return Observable.create {
      GroupChannel.createChannel(groupChannelCreateParams) { channel, e ->
        if (e != null) {
          it.onError(mapToErrorModel(e))
        }
        if (channel != null) {
          it.onNext(channel)
        }
        it.onComplete()
      }
    }
  }

  /**
   * Emits `true` on success or the mapped error, and in both cases then pushes an `UPDATE` for the
   * channel so lists refresh.
   */
  private fun updateChannel(
    channel: GroupChannel,
    params: GroupChannelUpdateParams
  ): Observable<Boolean> {
    return Observable.create<Boolean> {
      channel.updateChannel(params) { _, e ->
        if (e != null) {
          it.onError(mapToErrorModel(e))
          it.onComplete()
        } else {
          it.onNext(true)
          it.onComplete()
        }
        this.notifyOnGroupUpdate(channel)
      }
    }
  }

  private fun getFileFromImagePath(imagePath: String?): File? {
    if (imagePath != null) {
      return File(imagePath)
    }
    return null
  }

  /**
   * Wraps the description under key `desc`; for example `Hi` becomes `{"desc":"Hi"}`, and a null
   * description gives null so the channel data is not set.
   */
  @Throws(JSONException::class)
  private fun getDataInJson(description: String?): String? {
    if (description != null) {
      val jsonObject = JSONObject().apply {
        put("desc", description)
      }
      return jsonObject.toString()
    }
    return null
  }

  override fun getUserInfo(chatUser: User): IChatUser = getUserObject(chatUser)

  override fun copyGroupInfo(groupInfo: String) {
    serviceProvider.platformService().copyToClipboard(groupInfo)
  }

  /**
   * Emits whether the app with that package id is installed, and starts the share only when it is;
   * the share's own result is not awaited.
   */
  override fun shareGroupOnWhatsApp(groupInfo: String): Observable<Boolean> {
    return Observable.just(
      serviceProvider.platformService().isAppInstalled("com.whatsapp")
    )
      .flatMap { installed ->
        if (installed) {
          serviceProvider.platformService().shareOnWhatsApp(groupInfo)
        }
        Observable.just(installed)
      }
  }

  override fun shareGroupInfo(groupInfo: String) {
    serviceProvider.platformService().shareText("Fieldstar Group", groupInfo)
  }

  override fun onMessageSent(groupChannel: BaseChannel) {
    if (groupChannel is GroupChannel) {
      channelDataSubject.onNext(
        ChannelData(
          listOf(
            getChatChannel(
              groupChannel
            )
          ), ChannelEvent.ON_NEW_MESSAGE
        )
      )
    }
  }

  /**
   * Unlike `getUserObject`, nothing is cached here, so each call decrypts the member's picture and
   * metadata again.
   */
  override fun getGroupUser(member: Member): IGroupUser {
    val encryptedProfileUrl = getDecryptedProfilePic(member as User)
    val isCurrentUser = isCurrentUser(member)

    val firstName = getDecryptedMetaData(member)?.let { getFirstNameFromMetaData(it) }
    return GroupUser(member, firstName, encryptedProfileUrl, isCurrentUser)
  }

  override fun getUserBanTime(): Long {
    return serviceProvider.appService().config
      .getLong("group_user_ban_time_in_seconds")
  }

  override fun onGroupMuteStatusChanged(groupChannel: BaseChannel) {
    notifyOnGroupUpdate(groupChannel)
  }

  override fun mapErrorFromSendbird(throwable: Throwable): ErrorModel {
    return mapToErrorModel(throwable)
  }

  /**
   * Known Sendbird codes get message text plus numeric and string codes; for example code 900400
   * gives the group-limit message, `httpCode` 900400 and `code` "900400". Unknown Sendbird codes
   * get codes only, and non-Sendbird throwables give an empty `ErrorModel`.
   */
  fun mapToErrorModel(throwable: Throwable): ErrorModel =
    if (throwable is SendbirdException && errorMap.containsKey(throwable.code)) {
      ErrorModel().apply {
        error.msgText = errorMap[throwable.code]
        error.message = errorMap[throwable.code]
        error.httpCode = throwable.code
        error.code = throwable.code.toString()
      }
    } else {
      ErrorModel().apply {
        if (throwable is SendbirdException) {
          error.httpCode = throwable.code
          error.code = throwable.code.toString()
        }
      }
    }

  override fun onMessageRead(groupChannel: BaseChannel) {
    if (groupChannel is GroupChannel) {
      channelDataSubject.onNext(
        ChannelData(
          listOf(
            getChatChannel(
              groupChannel
            )
          ), ChannelEvent.MESSAGES_READ
        )
      )
    }
  }

  private fun getDecryptedProfilePic(user: User): String? {
    return dataProvider.getDevice().decrypt(user.profileUrl)
  }

  /**
   * Decrypts the user's metadata and parses it as JSON; any failure, such as missing metadata or
   * invalid JSON, returns null rather than throwing.
   */
  private fun getDecryptedMetaData(user: User): JSONObject? {
    return try {
      val metadataStr =
        dataProvider.getDevice().decryptMetaData(getUserMetaData(user))
      JSONObject(metadataStr)
    } catch (e: Exception) {
      null
    }
  }

  /**
   * With a null fallback, a missing `fn` key gives null instead of an empty string.
   */
  private fun getFirstNameFromMetaData(metaData: JSONObject): String? = metaData.optString("fn", null)

  /**
   * Every group channel passes through this helper, which decides the `IChatChannel` type; the
   * casts in `getGroupChannelById` and `getOneOnChannelById` depend on that choice.
   */
  private fun getChatChannel(groupChannel: GroupChannel): IChatChannel {
    return ChatFeatureContants.getChannelFromGroupChannel(groupChannel, this)
  }

  /**
   * The config value is clamped to 0–100; for example 150 becomes 100, -5 becomes 0, and 80 stays
   * 80.
   */
  private fun getCompressionPercentage(): Int {
    val compressionPercentage =
      serviceProvider.appService().config.getLong("image_compression_quality")
        .toInt()

    return when {
      compressionPercentage > 100 -> 100
      compressionPercentage < 0 -> 0
      else -> compressionPercentage
    }
  }

  override fun compressImage(
    filePath: String,
    maxHeight: Int,
    maxWidth: Int
  ) = serviceProvider.platformService().compressImage(
    filePath,
    maxHeight,
    maxWidth,
    getCompressionPercentage()
  )

  override fun deleteCompressedFile(filePath: String): Boolean {
    return serviceProvider.platformService().deleteFile(File(filePath))
  }

  /**
   * Missing keys come back as the empty-string default.
   */
  override fun getStringFromStorage(key: String): String {
    return storage.getString(key, "")
  }

  override fun setStringToStorage(key: String, value: String) {
    storage.put(key, value)
  }

  override fun getMessageReportReasonListing(entityType: EntityType) =
    serviceProvider.getApiService()
      .getChatApi().getReportAbuseReasons(entityType)

  override fun getCommunityGuidelinesUrl() = serviceProvider
    .appService().config
    .getString("community_guidelines_url")

  override fun getGroupLeaderboardUrl() = serviceProvider
    .appService().config
    .getString("group_leaderborad_url")

  override fun reportAbuseMessage(
    reportedUserId: Int,
    reportedMessageId: Int,
    reason: String,
    userComments: String,
    channelUrl: String,
    messageId: String
  ) = serviceProvider.getApiService()
    .getChatApi().reportMessage(
      reportedUserId,
      reportedMessageId,
      reason,
      userComments,
      channelUrl,
      messageId
    )

  override fun getReportProfileReasonListing() =
    serviceProvider.getApiService()
      .getChatApi().getReportAbuseReasons(EntityType.PROFILE_PICTURE)

  override fun showToastAtCenterOfScreen(message: String) {
    serviceProvider.platformService().showToastAtCenter(message)
  }

  override fun getEncryptedData(plainText: String): String? {
    return dataProvider.getDevice().encrypt(plainText)
  }

  override fun isUserBannedFromChat(): Observable<IsUserBannedFromChatQuery.Data> {
    return serviceProvider.getApiService()
      .getChatApi()
      .isUserBannedFromChat(getUserId())
  }

  override fun isReportMessageEnableInDM() =
    serviceProvider.appService().config
      .getBoolean("enable_report_message_in_dm")

  override fun getMappedChatForContest(contestId: String) =
    serviceProvider.getApiService()
      .getChatApi().getMappedChatOfContest(contestId)

  override fun getUnreadCountOfAGroup(groupId: String) =
    serviceProvider.getApiService().getChatApi().fetchUnreadCountOfAGroup(groupId)
      .map {
        // A missing count becomes a stream error instead of a zero.
        it.channelUnreadMessageCount?.toInt()
          ?: throw Exception("Unread count not present")
      }

  /**
   * These fixed codes also key `errorMap`, so errors carrying them get the mapped text.
   */
  override fun getAckTimeoutErrorCode(): Int {
    return 800120
  }

  override fun getFloodProtectionErrorCode(): Int {
    return 900200
  }

  override fun getRequestFailedErrorCode(): Int {
    return 800220
  }

  override fun getResourceNotFoundErrorCode(): Int {
    return 400201
  }
}

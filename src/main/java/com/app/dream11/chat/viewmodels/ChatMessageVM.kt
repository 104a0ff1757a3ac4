/*
 * Wraps one chat message for data binding and routes every tap, long press, double tap, link
 * click, reaction and card action to the optional messageHandler, doing nothing while it is unset.
 * At construction it checks the concrete message interface and builds only the matching child view
 * model: a contest card, a team share card, a URL preview or reactions, plus a lazily built
 * GIF/sticker or admin template model. Those children are handed lambdas and listeners defined
 * here, so their gestures flow back through this class to the handler. The children are built from
 * the message present at construction and are not rebuilt when iMessage is later replaced.
 */
package com.app.dream11.chat.viewmodels

import android.animation.Animator
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm
import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.ChatReactionsVM
import com.app.dream11.chat.reaction.IReactionListener
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.ui.LinkableCustomTextView
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.giphy.sdk.ui.GPHContentType
import common.GifMediaVM
import app.ResourceProvider
import common.disposeSafely
import o.DateTimeHelper
import common.getCurrentTimeInMillis
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import java.util.concurrent.TimeUnit

class ChatMessageVM(
  message: IMessage,
  private val resourceProvider: ResourceProvider
) : BaseObservable(), Comparable<ChatMessageVM>, UrlPreviewVM.URLPreviewClickListener, ReplyToMessageVM.ReplyMessageHandler, GifMediaVM.PlayPauseListener {

  /**
   * Replacing the message calls notifyChange, which refreshes every binding on this object, but
   * fields derived from the old message keep their values.
   */
  var iMessage: IMessage = message
    set(value) {
      field = value
      notifyChange()
    }

  var isSentBySelf: Boolean = false
  var messageHandler: IMessageHandler? = null

  /**
   * Passed to both contest card variants as their join callback, so joins from ordinary and
   * automatic cards reach the same handler method.
   */
  private fun onJoinRequest(chatContestCard: ChatContestCard) {
      messageHandler?.onContestJoinRequested(chatContestCard)
  }

  @get:Bindable
  var showProfilePic: Boolean = false
    set(value) {
      field = value
      notifyPropertyChanged(BR.showProfilePic)
    }

  @get:Bindable
  var showUserTeamName: Boolean = false
    set(value) {
      field = value
      notifyPropertyChanged(BR.showUserTeamName)
    }

  /**
   * Acts as a one-shot trigger: only setting true notifies the binding, and the reset to false 400
   * ms later does not notify, so the next true fires again.
   */
  @get:Bindable
  var isMessageHighLightNeeded: Boolean = false
    set(value) {
      field = value
      if (value) {
        notifyPropertyChanged(BR.messageHighLightNeeded)
        // clear the flag shortly after the highlight has been requested
        AndroidSchedulers.mainThread().scheduleDirect({ isMessageHighLightNeeded = false }, 400, TimeUnit.MILLISECONDS)
      }
    }

  /**
   * Starts as SENT; callers move it to other states to drive the delivery status shown by the
   * binding.
   */
  var messageState = ObservableField<ChatMessageState>(ChatMessageState.SENT)
  /**
   * Created only when the initial message carries a link preview; this VM is passed as the click
   * listener so preview gestures come back to the overrides below.
   */
  var urlPreviewVM: UrlPreviewVM? = iMessage.linkPreview?.let { UrlPreviewVM(it, this) }
  var parentMessageVM: ReplyToMessageVM? = null
  /**
   * Ordinary contest cards report clicks through onContestCardClicked, while automatic cards use
   * onGlCardClicked below, so the handler can tell the two apart.
   */
  private val onLeagueCardClicked: ((chatContestCard: ChatContestCard, matchStatus: MatchStatus) -> Unit) = { chatContestCard: ChatContestCard, matchStatus: MatchStatus ->
    messageHandler?.onContestCardClicked(chatContestCard, matchStatus)
  }
  private val onGlCardClicked: ((chatContestCard: ChatContestCard, matchStatus: MatchStatus) -> Unit) = { chatContestCard: ChatContestCard, matchStatus: MatchStatus ->
    messageHandler?.onGlContestCardClicked(chatContestCard, matchStatus)
  }

  private val onMessageCardLongClicked: ((MotionEvent) -> Unit) = { motionEvent: MotionEvent -> messageHandler?.onMessageLongClicked(this, motionEvent)}
  private val onStrInfoButtonClicked: ((String, String) -> Unit) = {contestId, description -> messageHandler?.onStrInfoIconClicked(contestId, description)}
  private val onMessageCardDoubleTapped: ((MotionEvent) -> Unit) = {motionEvent: MotionEvent -> messageHandler?.onMessageDoubleTapped(this, motionEvent)}

  /**
   * Picks the card type by message interface: an IContestCardMessage gives a card only when its
   * contestCard is non-null, an IAutomaticContestCard always gives one, and any other message
   * gives null. Each card gets the current time at construction as its server time.
   */
  val chatDynamicContestCard: DynamicChatContestCardVM? = when (iMessage) {
      is IContestCardMessage -> (iMessage as IContestCardMessage)
          .contestCard
          ?.let {
          DynamicChatContestCardVM(it,
              onJoinRequest = this::onJoinRequest, onLeagueCardClicked = onLeagueCardClicked,
              currentServerTime =  Date(getCurrentTimeInMillis()),
              resourceProvider = resourceProvider,
              queryObservable = (iMessage as IContestCardMessage).queryObservable,
              onLeagueCardLongClicked = onMessageCardLongClicked,
              onLeagueCardDoubleTapped = onMessageCardDoubleTapped,
              onStrInfoButtonClicked = onStrInfoButtonClicked
          )
        }
      is IAutomaticContestCard -> DynamicChatContestCardVM(
          chatContestCard = (iMessage as IAutomaticContestCard).contestCard,
          onLeagueCardClicked = onGlCardClicked, currentServerTime =  Date(getCurrentTimeInMillis()),
          resourceProvider = resourceProvider,
          queryObservable = (iMessage as IAutomaticContestCard).queryObservable,
          onJoinRequest = this::onJoinRequest,
          onLeagueCardLongClicked = onMessageCardLongClicked,
          onLeagueCardDoubleTapped = onMessageCardDoubleTapped,
          onStrInfoButtonClicked = onStrInfoButtonClicked
      )
    else -> null
  }

  /**
   * Non-null only for a TeamShareCardMessage that has a teamShareCard; its fetchDataOp routes back
   * into fetchDynamicMatchData with the message's own query.
   */
  val dynamicTeamShareCard =
    (iMessage as? TeamShareCardMessage)
      ?.let { teamShareMessage ->
        teamShareMessage.teamShareCard
          ?.let {
            TeamShareCardVm(
              message = iMessage.message,
              teamShareCardModel = it,
              onTeamCardClicked = { onTeamShareCardClicked() },
              onGetTeamClicked = { onGetSharedTeamClicked() },
              fetchDataOp = {
                fetchDynamicMatchData(it as TeamShareCardVm, teamShareMessage.queryObservable)
              },
              resourceProvider = resourceProvider,
              isTeamShareInChatEnabled = teamShareMessage.isTeamShareEnabled,
              onCardLongClicked = onMessageCardLongClicked,
              onCardDoubleTapped = onMessageCardDoubleTapped
            )
          }
      }

  /**
   * Built on first access and kept afterwards. Height is derived from the GIF or sticker dimension
   * divided by the aspect ratio, e.g. width 300 and ratio 1.5 give 200, then capped at the maximum
   * height. A ratio of 0 or missing gives -1, which never exceeds the cap and so passes through
   * unchanged.
   */
  val gifMediaVM by lazy {
    val gifMessage = (iMessage as? IGifStickerMediaMessage)
    val mediaUrl = gifMessage?.mediaUrl ?: ""
    val mediaId = gifMessage?.mediaId ?: null
    val aspectRatio = (iMessage as? IGifStickerMediaMessage)?.aspectRatio ?: 0f
    // Any media type other than the GIF content type name, including a null one, is treated as a
    // sticker.
    val isGif = gifMessage?.mediaType == GPHContentType.gif.name
    val width = if(isGif){
      resourceProvider.getDimension(R.dimen.media_pane_gifHeight)
    } else {
      resourceProvider.getDimension(R.dimen.media_pane_stickerHeight)
    }
    val height = if(aspectRatio > 0) (width / aspectRatio).toInt() else -1

    val maxHeight = (resourceProvider.getDimension(2131165584)).toInt()
    val mediaHeight = if(height > maxHeight) maxHeight else height
    val mediaType = gifMessage?.mediaType
    GifMediaVM(
      mediaUrl = mediaUrl,
      mediaId = mediaId,
      mediaHeight = mediaHeight,
      isGif = isGif,
      mediaType = mediaType,
      clickHandler = this,
      mediaListner = object : IGifMediaListener{
        override fun onMediaResponse(mediaId: String, throwable: Throwable?) {
          messageHandler?.onGIFLoadingResponse(mediaId, throwable)
        }
      },
      msgLongTapObservable = onMessageCardLongClicked,
      msgDoubleTapObservable = onMessageCardDoubleTapped
    )
  }

  /**
   * Highlight state for the bound view; objectAnimator tracks the running animation through
   * animatorListener so it can be referred to while it plays.
   */
  val isMessageHighlight = ObservableBoolean(false)
  var objectAnimator: Animator? = null
  val messageHighlightDuration: Long = 5000L
  val animatorListener = object : Animator.AnimatorListener{
    override fun onAnimationStart(animation: Animator) {
      objectAnimator = animation
    }

    // Listeners are removed first so this animator instance does not call back into this VM after
    // finishing.
    override fun onAnimationEnd(animation: Animator) {
      animation.removeAllListeners()
      objectAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
      animation.removeAllListeners()
      objectAnimator = animation
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
  }

  val hightlightDrawble = R.drawable.bg_message_long_press_highlight

  /**
   * On attach the contest card starts its updates and refreshes its dynamic data; on detach it
   * only stops them. It does nothing for messages without a contest card.
   */
  val viewAttachedCallbackFun = { isAttached: Boolean ->
    if (isAttached) {
      chatDynamicContestCard?.onAttached()
      chatDynamicContestCard?.fetchDynamicData()
    } else
      chatDynamicContestCard?.onDetached()
  }

  val viewLongPressListener: IMessageViewTouchListener = object : IMessageViewTouchListener {
    override fun onMessageLongPressed(event: MotionEvent) {
      messageHandler?.onMessageLongClicked(this@ChatMessageVM, event)
    }

    override fun onMessageDoubleTapped(event: MotionEvent) {
      messageHandler?.onMessageDoubleTapped(this@ChatMessageVM, event)
    }
  }

  /**
   * Differs from viewLongPressListener only by handling single taps, which open the shared file
   * URL through onChatImageClicked.
   */
  val imageViewLongPressListener: IMessageViewTouchListener = object : IMessageViewTouchListener {
    override fun onMessageLongPressed(event: MotionEvent) {
      messageHandler?.onMessageLongClicked(this@ChatMessageVM, event)
    }

    override fun onMessageDoubleTapped(event: MotionEvent) {
      messageHandler?.onMessageDoubleTapped(this@ChatMessageVM, event)
    }

    override fun onMessageSingleClicked(event: MotionEvent) {
      messageHandler?.onChatImageClicked(shareImageUrl, iMessage)
    }

  }

  val tagID = R.id.reactionTag


  val reactionListener = object : IReactionListener {
    override fun onReactionClicked(view: View, chatReactionItemVM: ChatReactionItemVM) {
      // Unsupported messages ignore reaction taps entirely, with no haptic feedback and no handler
      // call. Feedback is forced even when the system setting disables it.
      if (iMessage !is IUnsupportedMessages) {
        view.performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        messageHandler?.onMessageReactionClicked(this@ChatMessageVM, chatReactionItemVM)
      }
    }

    override fun onReactionLongClicked(): Boolean {
      messageHandler?.openReactionBottomSheet(this@ChatMessageVM)
      // Returning true consumes the long press so it does not also trigger a normal click.
      return true
    }
  }

  /**
   * Seeded once from the message's reaction data; if that data is null the list stays as
   * ChatReactionsVM starts it.
   */
  val reactions = ChatReactionsVM(reactionListener).also {
    iMessage.getReactionData(iMessage.sendbirdBaseMessage)?.let { reactions -> it.setList(reactions) }
  }
  val senderId: String?
    get() = iMessage.senderId

  /**
   * Orders by message timestamp only, so two messages with the same timestamp compare as 0
   * whatever their content or sender.
   */
  override fun compareTo(other: ChatMessageVM): Int {
    // older messages are ordered first
    return when {
      iMessage.messageTimestamp > other.iMessage.messageTimestamp -> 1
      iMessage.messageTimestamp < other.iMessage.messageTimestamp -> -1
      else -> 0
    }
  }

  /**
   * Two null sender ids count as the same sender.
   */
  fun isSameSender(message: ChatMessageVM): Boolean {
    return message.senderId == senderId
  }


  /**
   * True only when the text is non-null, a preview exists and the text has no "****"; e.g. "see
   * ****" with a preview gives false, and any message without text gives false.
   */
  fun isUrlPreviewToBeShown(): Boolean {
    return iMessage.message?.let { message ->
      urlPreviewVM?.let { !message.contains("****") } ?: false
    } ?: false
  }

  override fun onUrlPreviewClicked(url: String, urlPreview: UrlPreviewVM) {
    messageHandler?.onLinkClicked(url)
  }

  override fun onUrlPreviewDoubleTapped(event: MotionEvent) {
    messageHandler?.onMessageDoubleTapped(this, event)
  }

  override fun onUrlPreviewLongClick(event: MotionEvent) {
    messageHandler?.onMessageLongClicked(this, event)
  }

  /**
   * Own messages show the localized "me" string; others show the sender team name, or an empty
   * string if that is null.
   */
  fun getSenderName(): String {
    var userName = ""
    if (isSentBySelf) {
      userName = resourceProvider.getString(R.string.me)
    } else {
      iMessage.senderTeamName?.let { userName = it }
    }
    return userName
  }

  val onLinkClickListener = object : LinkableCustomTextView.OnLinkClickListener {
    override fun onUrlLinkClicked(urlLink: String) {
      messageHandler?.onLinkClicked(urlLink)
    }

    override fun onUrlLinkLongClicked(urlLink: String) {
      messageHandler?.onLinkLongClicked(urlLink)
    }
  }

  /**
   * Disposes any earlier subscription first so a card never has two fetches in flight. Loading is
   * set when subscribed, on the caller's thread; results are handled on the main thread. On
   * success the match data is stored and the match status raw value is copied into the card model
   * before the load is tracked. On error the card is marked not loaded and not loading.
   */
  private fun fetchDynamicMatchData(vm:TeamShareCardVm, queryObservable: (TeamShareCardModel) -> Observable<DynamicTeamShareChatCardQuery.Data>) {
    vm.disposable?.disposeSafely()
    vm.disposable = queryObservable(vm.teamShareCardModel)
      .doOnSubscribe {
        vm.setDynamicDataLoading(true)
      }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          vm.matchData.set(it)
          vm.teamShareCardModel.match.matchStatus = it.match?.status?.rawValue
          messageHandler?.trackTeamCardLoaded(iMessage, isSentBySelf)
        },
        {
          vm.setDataLoaded(false)
          vm.setDynamicDataLoading(false)
        }
      )
  }

  private fun onTeamShareCardClicked(){
    // Formats the timestamp as day, full month name, then 12-hour time with a marker, for the
    // handler to display.
    val messageTime = DateTimeHelper.formatDate(Date(iMessage.messageTimestamp), "dd MMMM, hh:mm aaa")
    messageHandler?.onTeamShareCardClicked(
      message = iMessage,
      messageTime = messageTime,
      isMySentTeam = isSentBySelf
    )
  }

  private fun onGetSharedTeamClicked(){
    messageHandler?.onGetSharedTeamClicked(
      message = iMessage,
      clickFrom = "TeamCard"
    )
  }

  /**
   * Reads the constructor argument rather than iMessage, and is built once on first access;
   * non-admin messages give null.
   */
  val adminMessageTemplate by lazy {
    val adminMessage = (message as? IAdminTemplateMessage)
    if (adminMessage == null){
      null
    } else {
      AdminMessageTemplateVM(resourceProvider,
        adminMessage.isAutomaticContestAdminMessage,
        adminMessage.adminMessageTemplateMessage,
        { url: String ->
          messageHandler?.onAdminMessageCTAClicked(url, adminMessage.adminMessageTemplateMessage.type)
        })
    }
  }

  /**
   * Computed once from the initial message text; it is true when that text is neither null nor
   * empty.
   */
  var fileCommentMessageVisibility = !iMessage.message.isNullOrEmpty()

  /**
   * Derived on each read from shareImageUrl, so it is true for any non-empty file URL.
   */
  @get:Bindable
  val isFileExits: Boolean
    get() = shareImageUrl.isNotEmpty()

  @get:Bindable
  var shareImageUrl = (iMessage as? FileMessage)?.fileUrl ?: ""
    set(url) {
      field = url
      notifyPropertyChanged(BR.shareImageUrl)
    }

  override fun onReplyMessageClicked() {
    // Nothing is reported when this message is not a reply, that is when parentMessageVM is null.
    parentMessageVM?.let {
      messageHandler?.onReplyMessageClicked(iMessage.customType, it.replyToMessage)
    }
  }

  override fun onReplyLongClicked(motionEvent: MotionEvent) {
    messageHandler?.onMessageLongClicked(this, motionEvent)
  }

  override fun onReplyDoubleTapped(motionEvent: MotionEvent) {
    messageHandler?.onMessageDoubleTapped(this, motionEvent)
  }

  override fun onGifPlayPauseToggle(gifState: String, gifMediaUrl: String?, mediaAssetUrl: String?) {
    messageHandler?.onGifPlayToggle(gifState, gifMediaUrl, mediaAssetUrl)
  }
}

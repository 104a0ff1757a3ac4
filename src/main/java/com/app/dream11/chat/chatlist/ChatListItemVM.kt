package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11Pro.R
import common.AnimationEndListener
import o.DateTimeHelper

/**
 * One chat of the chat list (adapter_chat_list_item): the channel's picture, name, last message
 * and unread count, its typing status, and the head-to-head and leaderboard bands under it. A tap
 * on the row goes to the handler.
 */
class ChatListItemVM(
    chatChannel: IChatChannel,
    val handler: ChatListItemListener?,
    val canShowH2HBand: Boolean = false,
    val canShowGLBand: Boolean = false
) : BaseObservable() {

  var group: IChatChannel = chatChannel
    set(value) {
      field = value
      lastMessage = value.getLastMessage()
      setUnreadCount(value.getUnreadMessageCount())
      notifyChange()
    }

  var lastMessage: IMessage? = chatChannel.getLastMessage()
    private set

  val coverPic: String
    get() = group.getChannelProfileUrl()

  val defaultProfilePic = R.drawable.ic_one_to_one_default_profile

  val groupName: String
    @Bindable get() = group.getChannelName()

  @Bindable
  fun getLastMessageText(): String? = lastMessage?.getMessage()

  @Bindable
  fun getLastMessageSenderName(): String? = lastMessage?.getSenderName()

  @Bindable
  fun getLastMessageTime(): String {
    return lastMessage?.let { DateTimeHelper.formatSmart(it.messageTimestamp) } ?: ""
  }

  /**
   * An icon drawn before the last message's text; none by default.
   */
  @get:Bindable
  var messageDrawable: Int? = null
    set(value) {
      field = value
      notifyChange()
    }

  val isMuted: Boolean
    @Bindable get() = !group.isPushEnabled()

  val isUnreadCountToBeShown = ObservableField(chatChannel.getUnreadMessageCount() > 0)
  val unreadCountText = ObservableField("${chatChannel.getUnreadMessageCount()}")

  /**
   * Shows the count and fades it in when it changes to a positive one.
   */
  fun setUnreadCount(count: Int) {
    isUnreadCountToBeShown.set(count > 0)
    unreadCountText.set("$count")
    if (count > 0) shouldShowAnimation.set(true)
  }

  val shouldShowTypingStatus = ObservableField(false)
  val typingIndicatorText = ObservableField<String>()

  fun setTypingIndicator(text: String?) {
    typingIndicatorText.set(text)
    shouldShowTypingStatus.set(!text.isNullOrEmpty())
  }

  val fadeInAnimation = R.anim.fade_in_animation
  val shouldShowAnimation = ObservableBoolean(false)
  val animStartOffset = ObservableLong(0L)
  val animListener: AnimationEndListener = object : AnimationEndListener {
    override fun onAnimationEnd() {
      shouldShowAnimation.set(false)
    }
  }

  /**
   * Told when the row is attached (true) or detached; nothing by default.
   */
  var viewAttachedCallbackFun: (Boolean) -> Unit = {}

  val userGlBandVm = ChatListUserGLBandVM()
  val userH2HBandVM = ChatListH2HBandVM()
  val isBandShimmerLoading = ObservableField(false)

  interface ChatListItemListener {
    fun onChatListItemClick(item: ChatListItemVM)
  }
}

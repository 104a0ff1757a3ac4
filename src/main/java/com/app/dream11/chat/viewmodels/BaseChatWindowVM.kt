/*
 * Observable state for a chat window: channel readiness, header data, typing and unread
 * indicators, pagination, error and empty states, and the reaction overlay. Messages live in a
 * ChatSectionMap keyed by ChatMessageSectionKey and are exposed to the list as an observable list
 * of sections. chatMessageItemBinding asks getBindingPair for a binding variable id and a layout
 * for each ChatMessageVM. User actions such as retry, scroll to bottom, choosing a reaction or
 * dismissing the overlay are forwarded to the optional IChatWindowHandler and are ignored when it
 * is null.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList

import com.app.dream11.chat.chatReactionMap
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.interfaces.IAdminMessage
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IFileMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.chat.reaction.IChatReactionOverlayListener
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.giphy.sdk.ui.GPHContentType
import o.ChatReaction
import o.ChatSection
import o.ChatSectionMap
import me.tatarka.bindingcollectionadapter2.ItemBinding

class BaseChatWindowVM(
    val chatWindowHandler: IChatWindowHandler?,
    val scrollListener: DreamRecyclerView.ScrollListener? = null
) : BaseObservable() {

    /**
     * Only code in the same module can assign this. Assigning null marks the channel as not ready.
     * notifyChange refreshes every bindable property, not just this one.
     */
    var chatChannel: IChatChannel? = null
        internal set(value) {
            field = value
            isChannelReady.set(value != null)
            notifyChange()
        }
    val groupName: ObservableField<String> = ObservableField("")
    val coverUrl: ObservableField<String> = ObservableField("")

    @get:Bindable
    var numberOfParticipants: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.numberOfParticipants)
        }
    val isConnectedWithSendbird: RxObservableField<Boolean> = RxObservableField(true)
    val messages = ChatSectionMap<ChatMessageSectionKey, ChatMessageVM>()

    @get:Bindable
    var showTypingIndicator: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showTypingIndicator)
        }

    @get:Bindable
    var showUnreadCount: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showUnreadCount)
        }

    @get:Bindable
    var typingIndicatorText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.typingIndicatorText)
            // Null or blank text hides the typing indicator: "  " gives false and "typing…" gives
            // true. The flag is set after the text is notified, so the two stay in step.
            showTypingIndicator = field?.let { !it.isBlank() } ?: false
        }

    @get:Bindable
    var unreadCountString: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.unreadCountString)
            // This follows the same rule as the typing text: the unread badge is shown only when
            // the string is non-null and not blank.
            showUnreadCount = field?.let { !it.isBlank() } ?: false
        }

    @get:Bindable
    var showProfilePic: Boolean = true

    val isChannelReady = RxObservableField(false)

    fun listOfSections(): ObservableList<ChatSection<ChatMessageSectionKey, ChatMessageVM>> {
        return messages.values()
    }
    fun clearMessages() {
        messages.clear()
    }

    fun getLastMessage(): ChatMessageVM? {
        return messages.lastMessage()
    }

    fun getSection(chatMessageSectionKey: ChatMessageSectionKey) = messages.get(chatMessageSectionKey)

    val onScrollToBottomClicked = {
        chatWindowHandler?.onScrollBottomButtonClick()
    }

    /**
     * The library calls this for each item as it binds it, and it sets that item's variable id and
     * layout from getBindingPair.
     */
    val chatMessageItemBinding: ItemBinding<ChatMessageVM> = ItemBinding.of { itemBinding, i, item ->
        val resPair = getBindingPair(item)
        itemBinding[resPair.first] = resPair.second
    }

    // Binding variable id 1 is used by the admin and automatic contest layouts
    fun getBindingPair(message: ChatMessageVM): Pair<Int, Int> {
        // The checks run in order, and a message that implements several interfaces gets the first
        // match. Unsupported messages win over automatic contest cards, then admin templates, then
        // admin messages, and only after that does the sender decide.
        if (message.iMessage is IUnsupportedMessages) {
            return Pair(BR.unsupportedViewModel, R.layout.chat_support_unsupported_msg)
        } else if (message.iMessage is IAutomaticContestCard) {
            return Pair(1, R.layout.chat_support_automatic_contest_card)
        }
        else if (message.iMessage is IAdminTemplateMessage) {
            return Pair(1, R.layout.chat_support_admin_message_template)
        }
        else {
            return when {
                message.iMessage is IAdminMessage -> {
                    getAdminMessageBindingPairs(message.iMessage as IAdminMessage)
                }
                message.isSentBySelf -> {
                    getSelfMessagesBindingPairs(message)
                }
                else -> {
                    getOtherMessageBindingPairs(message)
                }
            }
        }
    }

    /**
     * The sign of messageType picks the style: positive gives the normal layout, negative the
     * danger layout and zero the highlight layout. For example, -1 gives the danger layout.
     */
    private fun getAdminMessageBindingPairs(message: IAdminMessage): Pair<Int, Int> {
        return when {
            message.messageType > 0 -> Pair(
                1,
                R.layout.chat_normal_system_admin_message
            )
            message.messageType < 0 -> Pair(
                1,
                R.layout.chat_danger_system_admin_message
            )
            else -> Pair(1, R.layout.chat_highlight_system_admin_message)
        }
    }

    /**
     * Non-file messages are tried as a team share card, then a contest card, then a reply
     * (parentMessageVM is non-null), then a URL preview, and otherwise fall back to the plain
     * layout. Among file messages, GIF or sticker media is split by mediaType, and any other file
     * gets the image layout.
     */
    private fun getSelfMessagesBindingPairs(vm: ChatMessageVM): Pair<Int, Int> {
        return when {
            (vm.iMessage is IFileMessage).not() -> {
                when {
                    vm.iMessage is TeamShareCardMessage -> Pair(
                        BR.baseViewModel,
                        R.layout.dynamic_chat_share_team_card_me
                    )
                    vm.iMessage is IContestCardMessage -> Pair(
                        BR.baseViewModel,
                        R.layout.chat_self_message_share_contest_card
                    )
                    vm.parentMessageVM != null -> Pair(
                        BR.baseViewModel,
                        R.layout.chat_reply_self_message
                    )
                    vm.isUrlPreviewToBeShown() -> Pair(
                        BR.baseViewModel,
                        R.layout.chat_self_message_url_preview
                    )
                    else -> Pair(BR.baseViewModel, R.layout.chat_self_message)
                }
            }
            vm.iMessage is IGifStickerMediaMessage -> {
                // Only a mediaType equal to the name of the gif content type selects the GIF
                // layout. Any other value selects the mp4 layout.
                if ((vm.iMessage as IGifStickerMediaMessage).mediaType == GPHContentType.gif.name) {
                    Pair(
                        BR.baseViewModel,
                        R.layout.chat_gif_or_sticker_self_message
                    )
                } else {
                    Pair(
                        BR.baseViewModel,
                        R.layout.chat_mp4_self_message
                    )
                }
            }
            else -> {
                Pair(BR.baseViewModel, R.layout.chat_image_self_message)
            }
        }
    }

    /**
     * The file check comes first here too. Unlike the self-message order, reply and URL preview
     * are checked before team share and contest cards, so a team share card with a parent message
     * gets the reply layout.
     */
    private fun getOtherMessageBindingPairs(vm: ChatMessageVM): Pair<Int, Int> {
        return when {
            vm.iMessage is IFileMessage -> {
                if (vm.iMessage is IGifStickerMediaMessage) {
                    if ((vm.iMessage as IGifStickerMediaMessage).mediaType == GPHContentType.gif.name) {
                        Pair(
                            BR.baseViewModel,
                            R.layout.chat_gif_or_sticker_other_user_message
                        )
                    } else {
                        Pair(
                            BR.baseViewModel,
                            R.layout.chat_mp4_other_user_message
                        )
                    }
                } else {
                    Pair(BR.baseViewModel, R.layout.chat_image_other_message)
                }
            }
            vm.parentMessageVM != null -> Pair(
                BR.baseViewModel,
                R.layout.chat_reply_other_user_message
            )
            vm.isUrlPreviewToBeShown() -> Pair(
                BR.baseViewModel,
                R.layout.chat_other_user_message_url_preview
            )
            vm.iMessage is TeamShareCardMessage -> Pair(
                BR.baseViewModel,
                R.layout.dynamic_chat_share_team_card_other
            )
            vm.iMessage is IContestCardMessage -> Pair(
                BR.baseViewModel,
                R.layout.chat_other_message_share_contest_card
            )
            else -> {
                Pair(
                    BR.baseViewModel,
                    R.layout.chat_other_user_message
                )
            }
        }
    }

    val shouldShowExitAndContinueBtn = ObservableField(false)

    val shouldShowErrorState = ObservableField(false)

    /**
     * Retry is forwarded to the handler, and nothing happens when no handler was given.
     */
    fun onRetryClicked() {
        chatWindowHandler?.onRetryClick()
    }

    val canShowScrollBottomButton = ObservableField(false)

    val emptyStateResourceId: Int
        get() = R.drawable.chat_empty_state

    val exitOrContinueGroupVM = ObservableField<ExitOrContinueGroupVM?>()

    /**
     * Top and bottom pagination keep separate state, so loading older and newer messages can be
     * tracked on their own.
     */
    val topPaginationVM = PaginationVM()

    val bottomPaginationVM = PaginationVM()

    //Reaction
    val reactions = ObservableArrayList<ChatReaction>()
    /**
     * The reaction list is filled once during construction, with one ChatReaction for each
     * chatReactionMap entry in the map's iteration order.
     */
    init {
        chatReactionMap.forEach { (key, icon) -> reactions.add(ChatReaction(key, icon)) }
    }
    val shouldShowReaction = ObservableBoolean(false)
    /**
     * Both overlay events are passed straight to the handler, including whether a reaction was
     * selected when the overlay closed.
     */
    val reactionOverlayListener = object : IChatReactionOverlayListener {
        override fun onOverlayDismissed(isReactionSelected: Boolean) {
            chatWindowHandler?.onReactionOverlayDismissed(isReactionSelected)
        }

        override fun userReacted(chatReaction: ChatReaction) {
            chatWindowHandler?.onReactionSelected(chatReaction)
        }

    }
    val longPressOption = ObservableField<ReactionViewPositionData?>()

}

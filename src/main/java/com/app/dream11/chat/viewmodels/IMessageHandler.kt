package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.core.service.graphql.api.type.MatchStatus

/**
 * What a chat message's view model asks of the chat window: taps, long presses and double taps on
 * the message and its parts (sender, links, cards, reactions, replies, GIFs), and the team card's
 * load event.
 */
interface IMessageHandler {
  fun onUserProfileRequested(userId: String, userTeamName: String)

  fun onMessageLongClicked(messageVM: ChatMessageVM, event: MotionEvent)

  fun onMessageDoubleTapped(messageVM: ChatMessageVM, event: MotionEvent)

  fun onChatImageClicked(imageUrl: String, message: IMessage)

  fun onLinkClicked(url: String)

  fun onLinkLongClicked(url: String)

  fun onContestJoinRequested(chatContestCard: ChatContestCard)

  fun onContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus)

  fun onGlContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus)

  fun onStrInfoIconClicked(contestId: String, description: String)

  fun onMessageReactionClicked(messageVM: ChatMessageVM, chatReactionItemVM: ChatReactionItemVM)

  fun openReactionBottomSheet(messageVM: ChatMessageVM)

  fun onReplyMessageClicked(customType: String?, replyToMessage: ReplyMessage)

  fun onAdminMessageCTAClicked(url: String, type: String?)

  fun onTeamShareCardClicked(message: IMessage, messageTime: String, isMySentTeam: Boolean)

  fun onGetSharedTeamClicked(message: IMessage, clickFrom: String)

  fun trackTeamCardLoaded(message: IMessage, isSentBySelf: Boolean)

  fun onGIFLoadingResponse(mediaId: String, throwable: Throwable?)

  fun onGifPlayToggle(gifState: String, gifMediaUrl: String?, mediaAssetUrl: String?)
}

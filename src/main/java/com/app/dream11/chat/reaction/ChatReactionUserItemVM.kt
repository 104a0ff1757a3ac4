/*
 * View model for one row in the list of reacting users: it derives visibility flags from its
 * inputs and builds click lambdas that forward to the handler.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import com.app.dream11.chat.chatReactionMap
import com.app.dream11Pro.R

class ChatReactionUserItemVM(
  val userId: Int?,
  val userGuid: String?,
  val profilePicUrl: String?,
  val teamName: String?,
  val teamNameText: String,
  val name: String?,
  val isSelfUser: Boolean,
  val reactionKey: String?,
  val reactionFeatureEnabled: Boolean,
  hasReacted: Boolean,
  handler: IChatReactionUserItemHandler?
) :
  BaseObservable() {

  /**
   * Null when there is no key, and a key missing from chatReactionMap falls back to the trophy
   * drawable.
   */
  val reactionDrawable: Int? =
    reactionKey?.let { chatReactionMap[reactionKey] ?: R.drawable.ic_chat_reaction_trophy }
  val messageButtonClickHandler: () -> Unit = { handler?.onMessageCTAClicked(this) }
  val tapToRemoveClick: () -> Unit = { handler?.onTapToRemoveClicked(this) }
  /**
   * Taps on the user's own row are ignored.
   */
  val profileClick: () -> Unit = { if (!isSelfUser) handler?.onProfileClicked(userId) }

  val reactionVisibility = !reactionKey.isNullOrBlank() && hasReacted
  val nameVisibility = !name.isNullOrBlank() && !isSelfUser
  /**
   * Self rows never show the message button, and only self rows with the feature enabled show
   * tap-to-remove.
   */
  val messageCTAVisibility = !isSelfUser && !hasReacted
  val tapToRemoveVisibility = isSelfUser && reactionFeatureEnabled
}

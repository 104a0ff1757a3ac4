package com.app.dream11.chat.reaction

/**
 * Taps on one row of a message's reactions list: the message button, removing the user's own
 * reaction, and another user's profile.
 */
interface IChatReactionUserItemHandler {
  fun onMessageCTAClicked(itemVM: ChatReactionUserItemVM)

  fun onTapToRemoveClicked(itemVM: ChatReactionUserItemVM)

  fun onProfileClicked(userId: Int?)
}

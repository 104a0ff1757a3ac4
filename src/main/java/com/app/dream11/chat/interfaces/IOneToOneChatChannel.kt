package com.app.dream11.chat.interfaces

/** A one-to-one channel: the other member and both sides' invitation state. */
interface IOneToOneChatChannel : IChatChannel {
  fun getOpponent(): IGroupUser?

  fun amInInvitedState(): Boolean

  fun amInJoinedState(): Boolean

  fun isOpponentInInvitedState(): Boolean

  fun isOpponentInJoinedState(): Boolean

  fun isDM(): Boolean

  fun isGhostChannel(): Boolean
}

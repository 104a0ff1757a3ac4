package com.app.dream11.chat.interfaces

/** A group chat channel. */
interface IGroupChatChannel : IChatChannel {
  /** The member who added the user to the group; null where the user made or joined it. */
  fun getInviter(): IChatUser?
}

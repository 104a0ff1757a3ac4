package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableInt
import o.RecommendedProfileCallback

/**
 * The suggested-people row under the chat list: the profiles' callback and the number of chats
 * above it.
 */
class ChatListSuggestedPeopleVM(val callback: RecommendedProfileCallback) : BaseObservable() {
  val chatListSize = ObservableInt(0)
}

package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.model.ErrorModel
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.Member
import com.sendbird.android.user.User

/**
 * What a chat channel asks of the chat feature: turning chat server messages and users into app
 * models, mapping chat errors, hearing of sends, reads and mute changes, drafts in storage, and
 * encrypting reply payloads.
 */
interface ISendbirdDataExtractor {
  fun getMessage(message: BaseMessage?): IMessage?

  fun getUserInfo(chatUser: User): IChatUser

  fun getGroupUser(member: Member): IGroupUser

  fun mapErrorFromSendbird(throwable: Throwable): ErrorModel

  fun onMessageSent(groupChannel: BaseChannel)

  fun onMessageRead(groupChannel: BaseChannel)

  fun onGroupMuteStatusChanged(groupChannel: BaseChannel)

  fun getStringFromStorage(key: String): String

  fun setStringToStorage(key: String, value: String)

  fun getEncryptedData(plainText: String): String?

  fun getGroupUrl(groupId: String): String
}

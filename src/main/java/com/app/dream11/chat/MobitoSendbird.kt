/*
 * Rebuilds Sendbird SDK objects from JSON records held by SendbirdMockProvider. Each record is
 * turned into a string, passed through toBase64, and handed to the SDK's buildFromSerializedData.
 * The results are wrapped as needed: the user in ChatUser, and channel list entries in
 * Dream11OneToOneChatChannel or Dream11GroupChatChannel with dataExtractor. Messages are returned
 * as plain BaseMessage objects.
 */
package com.app.dream11.chat

import android.util.Base64
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.models.ChatUser
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.Dream11OneToOneChatChannel
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.User
import o.SendbirdMockProvider
import java.nio.charset.Charset

/**
 * Rebuilds the user, channels and messages from records kept in SendbirdMockProvider.
 */
class MobitoSendbird(
    private val mobitoSendbird: SendbirdMockProvider,
    private val dataExtractor: ISendbirdDataExtractor,
) {

    public fun getUser(): IChatUser {
        var chatUser: ChatUser? = null
        // chatUser stays null when there is no "user" record or when the SDK returns null for it.
        SendbirdMockProvider.lookup("user")?.let { b -> chatUser = User.buildFromSerializedData(toBase64(b.toString()))?.let { ChatUser(it, null, null, false) } }
        // Fallback user when no stored user can be read
        return chatUser ?: object : IChatUser {}
    }

    /**
     * Base64-encodes the UTF-8 bytes of the string, then XORs each output byte with its index
     * masked to 0–255; for example, the byte at index 257 is XORed with 1.
     */
    private fun toBase64(b: String): ByteArray {
        val charset = Charset.forName("UTF-8")
        val fromBase64 = Base64.encode(b.toByteArray(charset), Base64.DEFAULT)
        val length = fromBase64.size

        for (index in 0 until length) {
            val index2 = index and 255
            val i = index2
            fromBase64[index] = (fromBase64[index].toInt() xor i).toByte()
        }
        return fromBase64
    }

    fun getChannelInfo(key: String): BaseChannel? {
        // Uses lookupOrThrow rather than the nullable lookup in getUser; the returned channel can
        // still be null if the SDK cannot rebuild it.
        val b = SendbirdMockProvider.lookupOrThrow(key)
        return BaseChannel.buildFromSerializedData(toBase64(b.toString()))
    }

    /**
     * Messages the SDK returns as null are skipped, so the list can be shorter than the stored
     * array; an element that is not a JSON object throws at asJsonObject.
     */
    fun getChatMessages(key: String): List<BaseMessage> {
        val hashSet = SendbirdMockProvider.lookupValue(key)

        val listOfMessages = mutableListOf<BaseMessage>()

        for (index in 0 until hashSet.size()) {
            val b = hashSet.get(index).asJsonObject
            val message = BaseMessage.buildFromSerializedData(toBase64(b.toString()))
            message?.let {
                listOfMessages.add(it)
            }
        }
        return listOfMessages
    }

    fun getChatList(): List<IChatChannel> {
        val hashSet = SendbirdMockProvider.lookupValue("chat_list")
        val listOfChatChannels = mutableListOf<IChatChannel>()

        for (index in 0 until hashSet.size()) {
            val b = hashSet.get(index).asJsonObject

            // A record without channel_url throws here, because asString is called on a null
            // element.
            val channelUrl = b.get("channel_url").asString
            // URLs containing "sendbird_group_channel" become Dream11OneToOneChatChannel and all
            // others become Dream11GroupChatChannel; both branches cast to GroupChannel, which
            // throws if the SDK builds another channel type.
            if (channelUrl.contains("sendbird_group_channel")) {
                val baseMessage = BaseChannel.buildFromSerializedData(toBase64(b.toString())) as GroupChannel
                listOfChatChannels.add(
                    Dream11OneToOneChatChannel(
                        baseMessage,
                        dataExtractor,
                    ),
                )
            } else {
                // Serializes the array element directly, which yields the same JSON text as b.
                val baseMessage = BaseChannel.buildFromSerializedData(toBase64(hashSet.get(index).toString())) as GroupChannel
                listOfChatChannels.add(
                    Dream11GroupChatChannel(
                        baseMessage,
                        dataExtractor,
                    ),
                )
            }
        }

        return listOfChatChannels
    }
}

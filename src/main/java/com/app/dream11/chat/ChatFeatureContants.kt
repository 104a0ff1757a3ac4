package com.app.dream11.chat

import com.app.dream11.chat.models.GroupChatMessageConstants
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.sendbird.BaseChatChannel
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.Dream11OneToOneChatChannel
import com.google.gson.Gson
import com.sendbird.android.channel.GroupChannel
import org.json.JSONObject

/**
 * Helpers for turning Sendbird group channels and chat message payloads into app models; every
 * parser here returns an empty string or null instead of throwing.
 */
object ChatFeatureContants {
    const val REPLY_MESSSAGE_SERIALIZATION_VERSION = 1

    private val gson by lazy {
        Gson()
    }

    /**
     * Channels that pass either one-on-one check, including the ghost variant, become one-to-one
     * channels; all others are treated as group chats.
     */
    @JvmStatic
    fun getChannelFromGroupChannel(channel: GroupChannel, dataExtractor: ISendbirdDataExtractor): BaseChatChannel =
        if (isOneOnOneChat(channel) || isOnOnOneGhostChannel(channel)) {
            Dream11OneToOneChatChannel(channel, dataExtractor)
        } else {
            Dream11GroupChatChannel(channel, dataExtractor)
        }

    /**
     * Extracts file caption from a message string
     */
    @JvmStatic
    fun extractFileMessageCaption(messageData: String, customType: String): String =
        when (customType) {
            "FILE_IMAGE" ->
                messageData
            else ->
                try {
                    extractFileMessageCaption(JSONObject(messageData))
                } catch (error: Exception) {
                    ""
                }
        }

    /**
     * Extracts caption key from file contract
     */
    @JvmStatic
    fun extractFileMessageCaption(jsonObject: JSONObject): String =
        try {
            // A missing caption key makes getString throw, so files without a caption yield an
            // empty string.
            jsonObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.FILE_CAPTION_KEY)
        } catch (error: Exception) {
            ""
        }

    /**
     * Utility to find the Media type for a GIF sticker
     */
    @JvmStatic
    fun extractGIFMessageMediaType(messageData: String): String {
        // Both malformed JSON and a missing sticker or media type key end up in the catch and
        // return an empty string.
        try {
            val jsonObject = JSONObject(messageData)
            return jsonObject
                .getJSONObject(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_KEY)
                .getString(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY)
        } catch (error: Exception) {
            return ""
        }
    }

    /**
     * Serializes a reply message to a json string
     *
     * @param messageData reply item to be serialized
     * @return json string, or null if serialization fails
     */
    @JvmStatic
    fun serializeReplyMessage(messageData: ReplyMessage): String? {
        // Returns null rather than throwing, so callers must handle a missing serialized reply.
        return try {
            val serializedData = gson.toJson(messageData)
            serializedData
        } catch (error: Exception) {
            null
        }
    }

    /**
     * Decodes a reply message from a json string
     *
     * @param data json string of a reply message
     * @return ReplyMessage object, or null if decoding fails
     */
    @JvmStatic
    fun deserializeReplyMessageObject(data: String): ReplyMessage? =
        try {
            // Malformed JSON returns null, but a literal "null" input also makes Gson return null
            // without throwing.
            gson.fromJson(data, ReplyMessage::class.java)
        } catch (error: Exception) {
            null
        }

}

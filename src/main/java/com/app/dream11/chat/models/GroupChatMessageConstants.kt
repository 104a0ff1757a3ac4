/*
 * Key names only, grouped in one nested object. Each is a compile-time string constant, so code
 * reading or writing a message's data JSON matches fields by these exact names.
 */
package com.app.dream11.chat.models

/** Keys of the JSON that chat messages carry in their data. */
object GroupChatMessageConstants {
  object GroupChatMessageContractConstant {
    const val FILE_CAPTION_KEY = "caption"
    const val GIF_STICKER_KEY = "gifSticker"
    const val GIF_STICKER_MEDIA_ID_KEY = "mediaId"
    const val GIF_STICKER_MEDIA_TYPE_KEY = "mediaType"
    const val GIF_STICKER_MEDIA_URL_KEY = "mediaUrl"
    /**
     * Height and width are separate keys, read apart from the media id, type and url keys.
     */
    const val GIF_STICKER_HEIGHT = "height"
    const val GIF_STICKER_WIDTH = "width"
    const val CONTEST_CARD_KEY = "contestCard"
    const val TEAM_SHARE_CARD_KEY = "teamShareCard"
    const val PARENT_MESSAGE_MESSAGE_KEY = "parentMessage"
    const val IS_REPLY_MESSAGE_ENCRYPTED = "isReplyMessageEncrypted"
  }
}

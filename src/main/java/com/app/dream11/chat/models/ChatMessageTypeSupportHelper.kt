package com.app.dream11.chat.models

/**
 * The message custom types this app version can show. A plain text message has no custom type;
 * anything not listed is shown as an unsupported message.
 */
class ChatMessageTypeSupportHelper {
  companion object {
    private val supportedUserMessageCustomTypes =
      setOf("", "REPLY_MESSAGE", "CONTEST_CARD_MESSAGE", "TEAM_SHARE_CARD_MESSAGE")

    private val supportedFileMessageCustomTypes =
      setOf("FILE_IMAGE", "FILE_IMAGE_REPLY_MESSAGE", "GIF_STICKER_MESSAGE")

    fun isSupportedUserMessageCustomTypes(customType: String?): Boolean =
      (customType ?: "") in supportedUserMessageCustomTypes

    fun isSupportedFileMessageCustomTypes(customType: String?): Boolean =
      customType in supportedFileMessageCustomTypes
  }
}

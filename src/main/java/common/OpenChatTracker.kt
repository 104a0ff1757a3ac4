package common

/**
 * The chat the user has open on screen, if any. A new message of that chat raises no
 * notification while the app is in the foreground; every other chat's messages do.
 */
object OpenChatTracker {
  @Volatile
  @JvmStatic
  var openChatId: String? = null

  @JvmStatic
  fun shouldNotify(chatId: String): Boolean = chatId != openChatId
}

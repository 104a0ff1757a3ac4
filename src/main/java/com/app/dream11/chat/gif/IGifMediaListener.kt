package com.app.dream11.chat.gif

/**
 * Told when a GIF or sticker has loaded (a null throwable) or failed to load.
 */
interface IGifMediaListener {
  fun onMediaResponse(mediaId: String, throwable: Throwable?)
}

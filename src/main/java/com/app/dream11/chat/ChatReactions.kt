package com.app.dream11.chat

/**
 * The icon of each reaction key. The keys the chat server sends and their icons are not part of
 * this source, so no key is mapped: callers fall back to their placeholder icons.
 */
val chatReactionMap: Map<String, Int> = emptyMap()

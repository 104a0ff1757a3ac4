// Stand-in for the chat SDK's message types (the SDK's core is not in this source): the kinds of
// message the chat service sends, by the code its messages and socket commands carry.
package com.sendbird.android.internal.message

enum class MessageType(val value: String) {
  USER_MESSAGE("MESG"),
  FILE_MESSAGE("FILE"),
  ADMIN_MESSAGE("ADMM");

  companion object {
    /** The type with this code (or name); null for any other. */
    fun from(value: String): MessageType? = values().firstOrNull { it.value == value || it.name == value }
  }
}

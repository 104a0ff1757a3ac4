// Stand-in for Sendbird's message sender (SDK not served): the user who sent a message, as the
// chat service's message description names it, with the role the user had in the channel.
package com.sendbird.android.user

import com.google.gson.JsonObject
import com.sendbird.android.channel.Role
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getStringOrDefault

class Sender private constructor(user: User, val role: Role) : User(user.userId, user.nickname, user.profileUrl, user.metaData) {
  internal constructor(context: SendbirdContext, json: JsonObject) :
    this(User(context, json), if (json.getStringOrDefault("role", "") == "operator") Role.OPERATOR else Role.NONE)

  /** The sender's description in a message (what the chat service's messages carry under "user"). */
  internal fun toJson(): JsonObject = JsonObject().apply {
    addProperty("user_id", userId)
    addProperty("nickname", nickname)
    addProperty("profile_url", profileUrl)
    addProperty("role", if (role == Role.OPERATOR) "operator" else "")
    add("metadata", JsonObject().apply { metaData.forEach { (k, v) -> addProperty(k, v) } })
  }

  companion object {
    /** The user as the sender of a message in a channel where it has the role; null for no user. */
    @JvmName("toSender\$sendbird_release")
    internal fun toSender(user: User?, role: Role): Sender? = user?.let { Sender(it, role) }
  }
}

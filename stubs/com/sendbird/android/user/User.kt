// Stand-in for Sendbird's chat user (SDK not served): the fields the app reads, or that a login
// answer gives.
package com.sendbird.android.user

import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.utils.getStringOrDefault

open class User(
  val userId: String,
  nickname: String = "",
  profileUrl: String = "",
  metaData: Map<String, String> = emptyMap()
) {
  var nickname: String = nickname
    private set

  var profileUrl: String = profileUrl
    private set

  var metaData: Map<String, String> = metaData
    private set

  /** Takes the name, picture and metadata the other description of the same user gives. */
  internal fun updateProperties(user: User) {
    if (user.userId != userId) return
    nickname = user.nickname
    profileUrl = user.profileUrl
    metaData = user.metaData
  }

  /** The user a login answer names (its user_id, nickname, profile_url and metadata). */
  internal constructor(context: SendbirdContext, json: JsonObject) : this(
    json.getStringOrDefault("user_id", ""),
    json.getStringOrDefault("nickname", ""),
    json.getStringOrDefault("profile_url", ""),
    json.getJsonObjectOrNull("metadata")?.entrySet()?.associate { (k, v) -> k to v.asString }.orEmpty()
  )

  companion object {
    /** The SDK's serialized form isn't known to this stand-in: nothing can be rebuilt from it. */
    @JvmStatic
    fun buildFromSerializedData(data: ByteArray?): User? = null
  }
}

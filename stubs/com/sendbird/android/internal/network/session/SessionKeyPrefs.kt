// Stand-in for the chat SDK's stored session key (the SDK's core is not in this source): the last
// session's user, key and the services it is for, kept in the device's preferences (as the
// tree's SessionKeyInfo JSON) so that a later start finds it.
package com.sendbird.android.internal.network.session

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser

internal class SessionKeyPrefs(context: Context) {
  private val preferences = context.getSharedPreferences("com.sendbird.sdk.session", Context.MODE_PRIVATE)

  @Synchronized
  fun saveSessionKey(userId: String, sessionKeyInfo: SessionKeyInfo) {
    preferences.edit().putString(KEY_USER_ID, userId).putString(KEY_SESSION, sessionKeyInfo.toJson().toString()).apply()
  }

  /** The key saved for the user; null when the last one saved was another user's. */
  @Synchronized
  fun decryptedSessionKey(userId: String): SessionKeyInfo? =
    if (preferences.getString(KEY_USER_ID, null) == userId) savedKey() else null

  @Synchronized
  fun savedKey(): SessionKeyInfo? =
    preferences.getString(KEY_SESSION, null)?.let { SessionKeyInfo.fromJson(JsonParser.parseString(it) as JsonObject) }

  @Synchronized
  fun clearAll() = preferences.edit().clear().apply()

  private companion object {
    const val KEY_USER_ID = "user_id"
    const val KEY_SESSION = "session_key_info"
  }
}
